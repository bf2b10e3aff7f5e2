/*
 * Backs a ListView of banji items. Each row has a label showing the item's enroll year and a
 * checkbox whose state is written straight into the item through setTrue. Rows are inflated once
 * and then reused through a holder kept in the view's tag. The string passed to the constructor
 * picks the mode: "dan" hides the checkbox and any other value shows it. The adapter keeps the
 * caller's list itself, so the caller finds the choices in that same list.
 */
package com.yu.teachers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.yu.teachers.R;
import com.yu.teachers.bean.banji;

import java.util.List;

public class XuanzeBanjiListAdapter extends BaseAdapter {
    private List<banji> datas;
    private Context context;
    private String tag;

    public XuanzeBanjiListAdapter(Context context, List<banji> datas, String tag) {
        this.datas = datas;
        this.context = context;
        this.tag=tag;
    }

    @Override
    public Object getItem(int arg0) {
        return datas.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        // The row index is used as the id.
        return arg0;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give zero rows.
        if (this.datas != null && datas.size() > 0) {
            return this.datas.size();
        }
        return 0;
    }

    @Override
    public View getView(final int index, View view, ViewGroup arg2) {
        TitleViewHolder holder = null;
        if (view == null) {
            // Inflated with a null parent, so layout_ attributes on the XML root are not applied.
            view = LayoutInflater.from(context).inflate(R.layout.xuanze_xueke_item, null);
            holder = new TitleViewHolder();
            holder.citem_banji=view.findViewById(R.id.xueke_zname);
            holder.checkBox1=view.findViewById(R.id.checkBox1);
            view.setTag(holder);
        } else {
            holder = (TitleViewHolder) view.getTag();
        }
        // Visibility is set on every bind from the constructor's string; with "dan" the box is
        // gone but still holds the item's state.
        if(tag.equals("dan")){
            holder.checkBox1.setVisibility(View.GONE);
        }else{
            holder.checkBox1.setVisibility(View.VISIBLE);
        }
        // A new listener is set on every bind so a reused row writes to the item at the index it
        // shows now; then the box shows that item's choice.
        holder.checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if(isChecked){
                    datas.get(index).setTrue(true);
                }else{
                    datas.get(index).setTrue(false);
                }

            }
        });
        // Set after the listener swap. The old listener still pointed at the row's previous index
        // and would have copied this item's state onto that item; the new one only writes the same
        // value back.
        holder.checkBox1.setChecked(datas.get(index).isTrue());
        holder.citem_banji.setText(datas.get(index).getEnrollYear());
        return view;
    }

    class TitleViewHolder {
        TextView citem_banji;
        CheckBox checkBox1;
    }

}

/*
 * Backs a ListView of kemu items, each row a name label and a checkbox that is always shown;
 * checking or unchecking writes the flag into the item through setTrue. Rows are inflated once and
 * then reused with the holder stored in the view's tag. The constructor keeps the caller's list
 * itself, so the caller sees the choices in that same list.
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
import com.yu.teachers.bean.kemu;

import java.util.List;

public class XuanzeKemuListAdapter extends BaseAdapter {
    private List<kemu> datas;
    private Context context;


    public XuanzeKemuListAdapter(Context context, List<kemu> datas) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public Object getItem(int arg0) {
        return datas.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        // The position serves as the id.
        return arg0;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give a count of zero.
        if (this.datas != null && datas.size() > 0) {
            return this.datas.size();
        }
        return 0;
    }

    @Override
    public View getView(final int index, View view, ViewGroup arg2) {
        TitleViewHolder holder = null;
        if (view == null) {
            // Inflated without a parent, so layout_ attributes on the XML root are not applied.
            view = LayoutInflater.from(context).inflate(R.layout.xuanze_xueke_item, null);
            holder = new TitleViewHolder();
            holder.xueke_zname=view.findViewById(R.id.xueke_zname);
            holder.checkBox1=view.findViewById(R.id.checkBox1);
            view.setTag(holder);
        } else {
            holder = (TitleViewHolder) view.getTag();
        }
        // Replaced on each bind so a reused row updates the item at its current index, not the one
        // it showed before; then the box shows that item's choice.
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
        // Comes after the listener is replaced. The previous listener pointed at the row's old
        // index and would have written this item's state into that item; the new one just writes
        // the same value back.
        holder.checkBox1.setChecked(datas.get(index).isTrue());
        holder.xueke_zname.setText(datas.get(index).getName());
        return view;
    }

    class TitleViewHolder {
        TextView xueke_zname;
        CheckBox checkBox1;

    }

}

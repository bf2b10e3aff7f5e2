/*
 * A BaseAdapter for the nested comment list that PingYuRvAdapter builds, showing each
 * VScommentModel's comment text, author name and formatted ctime. Rows reuse convertView through a
 * TitleViewHolder stored as the view tag.
 */
package com.yu.teachers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yu.teachers.R;
import com.yu.teachers.bean.VScommentModel;
import com.yu.teachers.utils.DateUtils;

import java.util.List;

public class QinZiListViewAdapter extends BaseAdapter {
    private Context context;//上下文对象
    private List<VScommentModel> list;//适配器内部持有一个列表的引用

    /**
     * 构造器
     * @param context
     * @param list
     */
    public QinZiListViewAdapter(Context context, List<VScommentModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null or empty list is reported as zero rows, so getView is never called for it.
        if (list != null && list.size() > 0) {
            return list.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // getView reads list directly and does not go through getItem or getItemId.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View converView, ViewGroup parent) {
       TitleViewHolder viewHolder;

        if (converView == null) {
            // Inflated with a null parent, so the layout params on pingyu_list_item's root are not
            // applied.
            converView = LayoutInflater.from(context).inflate(R.layout.pingyu_list_item, null);
            viewHolder = new TitleViewHolder();
            viewHolder.neirong = converView.findViewById(R.id.pingyu_neirong);
            viewHolder.shijian = converView.findViewById(R.id.pingyu_shijian);
            viewHolder.renwu = converView.findViewById(R.id.pingyu_teacher);
            converView.setTag(viewHolder);
        } else {
            viewHolder = (TitleViewHolder) converView.getTag();
        }

        viewHolder.neirong.setText(list.get(position).getComment());
        viewHolder.renwu.setText(list.get(position).getName());

        try {
            // A null or non-numeric ctime is logged and leaves pingyu_shijian with whatever text
            // the reused row last showed.
            viewHolder.shijian.setText(DateUtils.t2sMDHM(Long.parseLong(list.get(position).getCtime()) ));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return converView;
    }


    /**
     * This is a non-static inner class, so each holder keeps a reference to its adapter.
     */
    class TitleViewHolder {
        TextView neirong;
        TextView shijian;
        TextView renwu;
    }

}

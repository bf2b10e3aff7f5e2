/*
 * Binds VScommentNewModel rows. Each row shows a student name and a nested OrderListView whose
 * rows come from a new QinZiListViewAdapter over the item's getPingYus list.
 */
package com.yu.teachers.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yu.teachers.R;
import com.yu.teachers.bean.VScommentNewModel;
import com.yu.teachers.weight.OrderListView;

public class PingYuRvAdapter extends  BaseQuickAdapter<VScommentNewModel,BaseViewHolder> {
    private Context mc;

    @Override
    protected void convert(BaseViewHolder helper, VScommentNewModel item) {
        helper.setText(R.id.pingyu_name,item.getSname());

        OrderListView listView=helper.getView(R.id.teacher_list);
        listView.setDividerHeight(0);
        // A new inner adapter is built and set on every bind, which replaces the previous one, so
        // a recycled row does not keep the previous item's comments.
        QinZiListViewAdapter listViewAdapter=new QinZiListViewAdapter(mc,item.getPingYus());
        listView.setAdapter(listViewAdapter);
    }

    public PingYuRvAdapter(int layoutResId, Context mc) {
        super(layoutResId);
        this.mc=mc;
    }
}

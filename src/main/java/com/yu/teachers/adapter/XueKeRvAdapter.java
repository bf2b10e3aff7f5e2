/*
 * Shows each VcourseModel in a row of a caller-supplied layout, with the model's name as the only
 * bound value.
 */
package com.yu.teachers.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yu.teachers.R;
import com.yu.teachers.bean.VcourseModel;

public class XueKeRvAdapter extends BaseQuickAdapter<VcourseModel,BaseViewHolder> {
    private Context mc;
    public XueKeRvAdapter(int layoutResId, Context mc) {
        super(layoutResId);
        this.mc=mc;
    }

    @Override
    protected void convert(BaseViewHolder holder, VcourseModel item) {
        holder.setText(R.id.xueke_name,item.getName());
    }
}

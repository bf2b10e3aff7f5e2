/*
 * Lists VLeaveTimeModel slots, showing the start and end strings joined by a hyphen in time_name;
 * for example, "08:00" and "12:00" give "08:00-12:00".
 */
package com.yu.teachers.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yu.teachers.R;
import com.yu.teachers.bean.VLeaveTimeModel;

public class LeaveTimeRvAdapter extends BaseQuickAdapter<VLeaveTimeModel,BaseViewHolder>{

    private Context mc;
    @Override
    protected void convert(BaseViewHolder helper, VLeaveTimeModel item) {
        helper.setText(R.id.time_name,item.getStartTime()+"-"+item.getEndTime());
    }

    public LeaveTimeRvAdapter(int layoutResId,Context mc) {
        super(layoutResId);
        this.mc=mc;
    }
}

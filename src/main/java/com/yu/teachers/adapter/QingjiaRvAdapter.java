/*
 * Binds VteacherLeaveModel leave requests. A status image and an edit button follow the verify
 * status text, the start and end dates are formatted by DateUtils.t2SYMD with labels, and the
 * number of leave days is shown. The edit button is a child click target that the host handles.
 */
package com.yu.teachers.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yu.teachers.R;
import com.yu.teachers.bean.VteacherLeaveModel;
import com.yu.teachers.utils.DateUtils;

public class QingjiaRvAdapter extends  BaseQuickAdapter<VteacherLeaveModel,BaseViewHolder> {

    private Context mc;

    @Override
    protected void convert(BaseViewHolder helper, VteacherLeaveModel item) {
        ImageView img=helper.getView(R.id.qingjia_flag);
        ImageView editImg=helper.getView(R.id.qingjia_bianji);
        // The click target is registered on every row, but the button is visible only while the
        // request is pending, so it can only be tapped then.
        helper.addOnClickListener(R.id.qingjia_bianji);

        // Statuses are matched as exact strings: "待审批" (pending) keeps the edit button, "通过"
        // (approved) hides it, and any other text is shown as not approved.
        if  (item.getVerifyStatus().equals("待审批")){
            editImg.setVisibility(View.VISIBLE);
            img.setImageResource(R.drawable.daishenhe);
        }
        else if (item.getVerifyStatus().equals("通过")){
            editImg.setVisibility(View.GONE);
            img.setImageResource(R.drawable.tongguo);
        }
        else {
            editImg.setVisibility(View.GONE);
            img.setImageResource(R.drawable.weitongguo);
        }

        try {
            // The start and end dates are parsed in separate try blocks, so a bad start date does
            // not stop the end date from being set.
            helper.setText(R.id.qingjia_kaishi, "开始:"+DateUtils.t2SYMD( Long.parseLong(item.getStartDate())));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            helper.setText(R.id.qingjia_jieshu, "结束:"+DateUtils.t2SYMD( Long.parseLong(item.getEndDate())));
        } catch (Exception e) {
            e.printStackTrace();
        }

        helper.setText(R.id.qingjia_title,"请假天数: "+item.getLeaveDay());
    }

    public QingjiaRvAdapter(int layoutResId, Context mc) {
        super(layoutResId);
        this.mc=mc;
    }
}

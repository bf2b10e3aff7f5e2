/*
 * Binds VStudentLeaveModel rows with the leave date and time span, the student name, and whether
 * the parent has confirmed, including the confirm time when they have.
 */
package com.yu.teachers.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yu.teachers.R;
import com.yu.teachers.bean.VStudentLeaveModel;
import com.yu.teachers.utils.DateUtils;

public class QjRvAdapter extends  BaseQuickAdapter<VStudentLeaveModel,BaseViewHolder> {
    private Context mc;

    @Override
    protected void convert(BaseViewHolder helper, VStudentLeaveModel item) {
        // The text is the date, two spaces, then start-end; for example, "5-1" with "8:00" and
        // "9:00" gives "请假时间:5-1  8:00-9:00".
        helper.setText(R.id.qj_time,"请假时间:"+item.getStarttime()+"  "+item.getTimekaishi()+"-"+item.getTimejieshu());
        // A pconfirm of "1" marks the leave as confirmed and fills queren_time. Otherwise
        // queren_time is emptied.
        if (item.getPconfirm().equals("1")) {
            helper.setText(R.id.qj_istrue,"家长已确认");

            try {
                // A non-numeric confirmtime is logged and leaves queren_time unchanged.
                helper.setText(R.id.queren_time,"确认时间:"+ DateUtils.t2sYMDHM(Long.parseLong(item.getConfirmtime())));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            helper.setText(R.id.qj_istrue,"家长未确认");
            // Clearing the text matters because a recycled row may still hold a confirmed item's
            // time.
            helper.setText(R.id.queren_time,"");
        }
        helper.setText(R.id.qj_name,item.getSname());
    }

    public QjRvAdapter(int layoutResId, Context mc) {
        super(layoutResId);
        this.mc=mc;
    }
}

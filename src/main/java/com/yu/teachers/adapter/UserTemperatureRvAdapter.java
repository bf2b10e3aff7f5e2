/*
 * Binds each UserTempteratureMode to a row of a caller-chosen layout, showing its name, its number
 * and three values. Each of the three value views is filled through NumberUtils.setContent and
 * registered as a child click target. Taps on those views therefore reach the adapter's item-child
 * click listener together with the row position.
 */
package com.yu.teachers.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yu.teachers.R;
import com.yu.teachers.bean.UserTempteratureMode;
import com.yu.teachers.utils.NumberUtils;

public class UserTemperatureRvAdapter extends BaseQuickAdapter<UserTempteratureMode,BaseViewHolder> {
    private Context mc;
    public UserTemperatureRvAdapter(int layoutResId, Context mc) {
        super(layoutResId);
        this.mc=mc;
    }

    @Override
    protected void convert(BaseViewHolder holder, UserTempteratureMode item) {
        holder.setText(R.id.xuesheng_name,item.getsName());
        holder.setText(R.id.xuesheng_card,item.getSno());
        TextView student_tv_one=holder.getView(R.id.student_tv_one);
        TextView student_tv_two=holder.getView(R.id.student_tv_two);
        TextView student_tv_three=holder.getView(R.id.student_tv_three);
        NumberUtils.setContent(student_tv_one,item.gettOne());
        NumberUtils.setContent(student_tv_two,item.gettTwo());
        NumberUtils.setContent(student_tv_three,item.gettThree());
        // Registration runs on every convert, so recycled rows also forward taps on these three
        // views.
        holder.addOnClickListener(R.id.student_tv_one);
        holder.addOnClickListener(R.id.student_tv_two);
        holder.addOnClickListener(R.id.student_tv_three);
    }
}

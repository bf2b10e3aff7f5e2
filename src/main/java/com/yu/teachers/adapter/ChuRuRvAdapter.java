/*
 * Binds an in/out record to a row. The row shows the student name (its taps go to the adapter's
 * child-click listener), card number, colored state, school name and formatted record time.
 */
package com.yu.teachers.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yu.teachers.R;
import com.yu.teachers.bean.VinoutRecordModel;
import com.yu.teachers.utils.DateUtils;

public class ChuRuRvAdapter extends BaseQuickAdapter<VinoutRecordModel, BaseViewHolder> {

	private Context mc;

	public ChuRuRvAdapter(int layoutResId, Context mc) {
		super(layoutResId);
		this.mc = mc;

	}

	@SuppressLint("ResourceAsColor")
	@Override
	protected void convert(BaseViewHolder helper, VinoutRecordModel item) {
		TextView viewById = helper.getView(R.id.xuesheng_name);
		viewById.setText(item.getSname());
		helper.addOnClickListener(R.id.xuesheng_name);
		helper.setText(R.id.xuesheng_card, item.getCardno());
		TextView huesheng_zhuangtai = helper.getView(R.id.xuesheng_zhuangtai);
		// State "入校" is drawn in pink and every other state in grey. The color is set on every
		// bind so a recycled row never keeps the previous one. A null state throws.
		if (item.getrState().equals("入校")) {
			huesheng_zhuangtai.setTextColor(Color.parseColor("#ff196a"));
		} else {
			huesheng_zhuangtai.setTextColor(Color.parseColor("#808080"));

		}
		huesheng_zhuangtai.setText(item.getrState());
		helper.setText(R.id.xuesheng_jiazhang, item.getSchoolname());
		// If recordtime is not numeric, the time view is emptied and the stack trace is printed.
		try {
			helper.setText(R.id.xuesheng_time, DateUtils.t2sMDHM(Long.parseLong(item.getRecordtime())));
		} catch (Exception e) {
			helper.setText(R.id.xuesheng_time, "");
			e.printStackTrace();
		}
	}

}

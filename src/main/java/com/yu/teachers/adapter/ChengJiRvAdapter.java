/*
 * Binds a VscoreModel to an exam row: title, subject, and a time line whose label stays even when
 * the item has no time.
 */
package com.yu.teachers.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yu.teachers.R;
import com.yu.teachers.bean.VscoreModel;

public class ChengJiRvAdapter extends BaseQuickAdapter<VscoreModel, BaseViewHolder> {

	private Context mc;

	public ChengJiRvAdapter(int layoutResId, Context mc) {
		super(layoutResId);
		this.mc = mc;
	}

	@Override
	protected void convert(BaseViewHolder helper, VscoreModel item) {
		helper.setText(R.id.cj_title, item.getName());
		helper.setText(R.id.cj_kemu, item.getCname());
		// Without this check, a null shijian would be appended as the literal text "null".
		if (item.getShijian() != null) {
			helper.setText(R.id.cj_time, "考试时间: " + item.getShijian());
		} else {
			helper.setText(R.id.cj_time, "考试时间: ");
		}
	}

}

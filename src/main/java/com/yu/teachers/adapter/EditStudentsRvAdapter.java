/*
 * Binds one PScoreDetailModel per row to an editable score field and a name label.
 */
package com.yu.teachers.adapter;

import android.content.Context;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yu.teachers.R;
import com.yu.teachers.bean.PScoreDetailModel;
import com.yu.teachers.utils.WorkUtils;

public class EditStudentsRvAdapter extends BaseQuickAdapter<PScoreDetailModel, BaseViewHolder> {

	private Context mc;

	public EditStudentsRvAdapter(int layoutResId, Context mc) {
		super(layoutResId);
		this.mc = mc;
	}

	/**
	 * The item supplies the name and the score field's text, under the field's hint.
	 */
	@Override
	protected void convert(BaseViewHolder helper, PScoreDetailModel item) {
		EditText edit_score = helper.getView(R.id.edit_score);
		// The hint is set at size 12 on every bind. setText then replaces whatever text the
		// recycled field still held with this item's score.
		WorkUtils.setEditTextHintSize(edit_score, "请输入考试分数", 12);
		edit_score.setText(item.getScore());
		helper.setText(R.id.edit_name, item.getName());

	}
}

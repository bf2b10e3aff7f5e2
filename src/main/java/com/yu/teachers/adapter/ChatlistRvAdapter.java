/*
 * Fills one chat-list row from a VcomXiaoXiLieBiaoModel: the contact name with the student's name
 * in brackets, a last-message preview, its time and an unread-count badge.
 */
package com.yu.teachers.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yu.teachers.R;
import com.yu.teachers.bean.VcomXiaoXiLieBiaoModel;
import com.yu.teachers.utils.DateUtils;

public class ChatlistRvAdapter extends BaseQuickAdapter<VcomXiaoXiLieBiaoModel, BaseViewHolder> {

	private Context mc;

	public ChatlistRvAdapter(int layoutResId, Context mc) {
		super(layoutResId);
		this.mc = mc;

	}

	@SuppressLint("SetTextI18n")
	@Override
	protected void convert(BaseViewHolder helper, VcomXiaoXiLieBiaoModel item) {
		helper.setText(R.id.teachers_name, item.getContactsName() + "(" + item.getSname() + "家长)");
		String contact = item.getDetail();
		// Any detail containing "jp" is shown as the fixed image label instead of its raw text. A
		// null detail throws.
		if (!contact.contains("jp")) {
			helper.setText(R.id.liaotian_content, contact);
		} else {
			helper.setText(R.id.liaotian_content, "[图片]");

		}
		// A non-numeric addtime only prints the stack trace, so the time view keeps whatever text
		// the recycled row already held.
		try {
			helper.setText(R.id.liaotian_time, DateUtils.t2sMDHM(Long.parseLong(item.getAddtime())));
		} catch (Exception e) {
			e.printStackTrace();
		}
		TextView cweidu_text = helper.getView(R.id.cweidu_text);
		// num must parse as an int. For example, 5 shows "5", 150 shows "99+", and 0 or below
		// hides the badge.
		if (Integer.parseInt(item.getNum()) > 0) {
			cweidu_text.setVisibility(View.VISIBLE);
			if (Integer.parseInt(item.getNum()) < 100) {
				cweidu_text.setText(item.getNum());
			} else {
				cweidu_text.setText("99+");
			}
		} else {
			cweidu_text.setVisibility(View.GONE);
		}
	}

}

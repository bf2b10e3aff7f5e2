/*
 * Binds each JiaZhang contact to a list row with its name, call and phone text. Taps on the edit
 * and delete buttons are routed to the adapter's item-child click listener. The isshow string,
 * fixed at construction, decides whether the edit area is shown.
 */
package com.yu.teachers.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yu.teachers.R;
import com.yu.teachers.bean.JiaZhang;

public class AddjiazhangRvAdapter extends BaseQuickAdapter<JiaZhang, BaseViewHolder> {
	private Context mc;
	private String isshow;

	public AddjiazhangRvAdapter(String isshow, int layoutResId, Context mc) {
		super(layoutResId);
		this.mc = mc;
		this.isshow = isshow;
	}

	@Override
	protected void convert(BaseViewHolder helper, JiaZhang item) {
		helper.setText(R.id.jiazhangxm, item.getContactsName());
		helper.setText(R.id.jiazhangnc, item.getContactsCall());
		helper.setText(R.id.jiazhangdh, item.getContactsPhone());

		helper.addOnClickListener(R.id.me_bianji);
		helper.addOnClickListener(R.id.me_shanchu);
		RelativeLayout rela_edit = helper.getView(R.id.rela_edit);
		// Only the exact string "gone" hides the edit area, and any other value shows it. A null
		// isshow throws here, on every bind.
		if (isshow.equals("gone")) {
			rela_edit.setVisibility(View.GONE);
		} else {
			rela_edit.setVisibility(View.VISIBLE);

		}
	}
}

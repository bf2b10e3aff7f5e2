/*
 * Backs a ListView of the teacher's classes with selectable rows. Each row shows the enrollment
 * year with the class name, plus the school name from SPUtils' member info. Checkbox changes are
 * written straight into the model objects of the list passed in, so the selection is read back
 * from that same list. When the tag is "qiehuan" the checkboxes are hidden, leaving plain rows.
 */
package com.yu.teachers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.yu.teachers.R;
import com.yu.teachers.bean.VTeachergclassModel;
import com.yu.teachers.utils.SPUtils;

import java.util.List;

public class ChooseClassListAdapter extends BaseAdapter {
	private Context context;
	private List<VTeachergclassModel> datas;
	private String tag;

	public ChooseClassListAdapter(Context context, List<VTeachergclassModel> datas, String tag) {
		this.datas = datas;
		this.context = context;
		this.tag = tag;
	}

	@Override
	public int getCount() {

		// A null list and an empty list both give zero rows.
		return (datas != null && datas.size() > 0) ? datas.size() : 0;
	}

	@Override
	public Object getItem(int arg0) {

		return datas.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {

		return arg0;
	}

	@Override
	public View getView(final int index, View v, ViewGroup parent) {
		TitleViewHolder holder = null;
		if (v == null) {
			v = LayoutInflater.from(context).inflate(R.layout.choose_class_item, null);
			holder = new TitleViewHolder();
			holder.citem_banji = v.findViewById(R.id.citem_banji);
			holder.citem_school = v.findViewById(R.id.citem_school);
			holder.checkBox1 = v.findViewById(R.id.checkBox1);
			v.setTag(holder);

		} else {
			holder = (TitleViewHolder) v.getTag();
		}
		// The tag is checked on every bind because a recycled row may come from either mode's
		// visibility. A null tag throws here.
		if (tag.equals("qiehuan")) {
			holder.checkBox1.setVisibility(View.GONE);
		} else {
			holder.checkBox1.setVisibility(View.VISIBLE);

		}
		// Reassigned on every bind, so a recycled checkbox updates the item at this row's index
		// rather than the one it was first inflated for; then the box shows that item's choice.
		holder.checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

				if (isChecked) {
					datas.get(index).setTrue(true);
				} else {
					datas.get(index).setTrue(false);
				}
			}
		});
		// The listener is attached before this call, so setChecked fires it for the same index and
		// writes back the value just read, leaving the model unchanged.
		holder.checkBox1.setChecked(datas.get(index).isTrue());
		// For example, enrollYear "2018" and name "一班" show as "2018级一班".
		holder.citem_banji.setText(datas.get(index).getEnrollYear() + "级" + datas.get(index).getName());
		holder.citem_school.setText(SPUtils.getMemberInfo().getSchoolname());
		return v;
	}

	/**
	 * Holds the row's three views on the row's tag, so recycled rows skip findViewById.
	 */
	class TitleViewHolder {
		TextView citem_banji;
		TextView citem_school;
		CheckBox checkBox1;
	}
}

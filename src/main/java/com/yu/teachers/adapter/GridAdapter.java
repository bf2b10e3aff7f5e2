/*
 * Fills a grid of feature tiles from VperModel entries. Each tile's label comes from pername and
 * its icon from a fixed switch on perid. Each inflated cell owns one QBadgeView bound to its icon
 * for counts, plus a separate cweidu text used only at position 0. Ids with no case keep whatever
 * icon the reused cell last showed.
 */
package com.yu.teachers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yu.teachers.R;
import com.yu.teachers.bean.VperModel;

import java.util.List;

import q.rorbin.badgeview.QBadgeView;

public class GridAdapter extends BaseAdapter {
	private Context context;
	private List<VperModel> datas;

	public GridAdapter(Context context, List<VperModel> datas) {
		this.context = context;
		this.datas = datas;
	}

	@Override
	public int getCount() {
		// A null list gives zero cells.
		return datas != null ? datas.size() : 0;
	}

	@Override
	public Object getItem(int i) {
		return datas.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		Holder hd;
		if (convertView == null) {
			hd = new Holder();
			convertView = LayoutInflater.from(context).inflate(R.layout.work_grid_item, null);
			hd.iv = convertView.findViewById(R.id.sdv_item_img);
			hd.tv = convertView.findViewById(R.id.sdv_item_text);
			hd.cweidu = convertView.findViewById(R.id.cweidu);
			// The badge is created once per inflated cell and bound to its icon, then reused
			// through the holder.
			hd.badge = new QBadgeView(context);
			hd.badge.bindTarget(hd.iv);
			convertView.setTag(hd);
		} else {
			hd = (Holder) convertView.getTag();
		}
		// Only position 0 may show the cweidu badge; other positions hide it. number must parse
		// as an int.
		if (i == 0) {
			if (Integer.parseInt(datas.get(i).getNumber()) > 0) {
				hd.cweidu.setVisibility(View.VISIBLE);
				hd.cweidu.setText(datas.get(i).getNumber());
			} else {
				hd.cweidu.setVisibility(View.GONE);
			}
		} else {
			hd.cweidu.setVisibility(View.GONE);
		}
		hd.tv.setText(datas.get(i).getPername());
		String id = datas.get(i).getPerid();
		// This must run before the switch, because the count cases can only raise the badge, never
		// clear it.
		hd.badge.setBadgeNumber(0);
		// A null perid throws here.
		switch (id) {
			case "9":
				hd.iv.setImageResource(R.drawable.xueshengguanli);
				break;
			case "16":
				hd.iv.setImageResource(R.drawable.churuxiao);
				break;
			case "20":
				hd.iv.setImageResource(R.drawable.fabuchengji);
				break;
			// For ids "1", "29" and "48", a positive number shows on the cell's one QBadgeView;
			// every other bind hides it.
			case "1": {
				// For example, number "3" shows a badge of 3 and "0" leaves it cleared.
				// Non-numeric text throws NumberFormatException.
				int numbers = Integer.parseInt(datas.get(i).getNumber());
				if (numbers > 0) {
					hd.badge.setBadgeNumber(numbers);
				}
				hd.iv.setImageResource(R.drawable.xiaozhangtongzhi);
				break;
			}
			// Id "22" also replaces the pername label with fixed text.
			case "22":
				hd.iv.setImageResource(R.drawable.temperature);
				hd.tv.setText("今日体温");
				break;
			case "26":
				hd.iv.setImageResource(R.drawable.buzhizuoye);
				break;
			case "29": {
				int numbers = Integer.parseInt(datas.get(i).getNumber());
				if (numbers > 0) {
					hd.badge.setBadgeNumber(numbers);
				}
				hd.iv.setImageResource(R.drawable.banjihuodong);
				break;
			}
			case "35":
				hd.iv.setImageResource(R.drawable.xueqipingyu);
				break;
			case "48": {
				int numbers = Integer.parseInt(datas.get(i).getNumber());
				if (numbers > 0) {
					hd.badge.setBadgeNumber(numbers);
				}
				hd.iv.setImageResource(R.drawable.qingjiaguanli);
				break;
			}

		}
		return convertView;
	}

	/**
	 * Caches the cell's views and its badge on the cell's tag.
	 */
	class Holder {
		ImageView iv;
		TextView tv;
		TextView cweidu;
		QBadgeView badge;
	}
}

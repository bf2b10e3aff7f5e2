/*
 * Shows VhomeworkModel entries, putting each item's title and its formatted add time into the row
 * layout passed to the constructor.
 */
package com.yu.teachers.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yu.teachers.R;
import com.yu.teachers.bean.VhomeworkModel;
import com.yu.teachers.utils.DateUtils;

public class HomeWorkRvAdapter extends BaseQuickAdapter<VhomeworkModel,BaseViewHolder>{
    private Context mc;
    @Override
    protected void convert(BaseViewHolder helper, VhomeworkModel item) {
        helper.setText(R.id.work_title,item.getTitle());
        try {
            // If addtime cannot be parsed as a long, the exception is logged and work_time keeps
            // its previous text.
            helper.setText(R.id.work_time, DateUtils.t2sMDHM(Long.parseLong(item.getAddtime()) ));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public HomeWorkRvAdapter(int layoutResId, Context mc) {
        super(layoutResId);
        this.mc=mc;
    }
}

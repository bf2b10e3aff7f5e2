/*
 * Binds XiaoZhangTongZhi items to rows, showing the title in a colour that depends on isloke, plus
 * the add time formatted by DateUtils.t2sMDHM.
 */
package com.yu.teachers.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yu.teachers.R;
import com.yu.teachers.bean.XiaoZhangTongZhi;
import com.yu.teachers.utils.DateUtils;

public class MyXiaoRvAdapter extends BaseQuickAdapter<XiaoZhangTongZhi,BaseViewHolder>{
    private Context mc;
    @Override
    protected void convert(BaseViewHolder helper, XiaoZhangTongZhi item) {
        TextView title=helper.getView(R.id.myxiao_title);
        title.setText(item.getTitle());
        // "0" gives black; every other isloke value, not just "1", gives grey (#808080).
        if(item.getIsloke().equals("0")) {
            title.setTextColor(Color.parseColor("#000000"));
        }else {
            title.setTextColor(Color.parseColor("#808080"));
        }
        try {
            // The time comes from getTimeAdd. A parse failure is logged and leaves myxiao_time
            // unchanged.
            helper.setText(R.id.myxiao_time, DateUtils.t2sMDHM( Long.parseLong(item.getTimeAdd())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public MyXiaoRvAdapter(int layoutResId,Context mc) {
        super(layoutResId);
        this.mc=mc;
    }
}

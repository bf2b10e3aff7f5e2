/*
 * Binds VBanjiHuoDongModel entries to rows: it sets the time and title, shows an icon for entries
 * whose verify state is "0", and greys the title once the entry is read. The icon is registered as
 * a child click target, so the host's item-child click listener receives taps on it.
 */
package com.yu.teachers.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yu.teachers.R;
import com.yu.teachers.bean.VBanjiHuoDongModel;
import com.yu.teachers.utils.DateUtils;

public class HuoDongRvAdapter extends  BaseQuickAdapter<VBanjiHuoDongModel,BaseViewHolder> {
    private Context mc;
    private String liuyanName;
    @Override
    protected void convert(BaseViewHolder helper, VBanjiHuoDongModel item) {

        try {
            helper.setText(R.id.mainrv_time, DateUtils.t2sMDHM(Long.parseLong(item.getAddtime()) ));
        } catch (Exception e) {
            e.printStackTrace();
        }

        helper.setText(R.id.mainrv_title,item.getTitle());

        //判断是否审核
        ImageView daishenheimg=helper.getView(R.id.daishenhe);
        // Only the exact string "0" shows the icon; any other state hides it with GONE, so it
        // takes no space.
        if(item.getVerifyState().equals("0")){
            daishenheimg.setVisibility(View.VISIBLE);
        }else {
            daishenheimg.setVisibility(View.GONE);
        }

        TextView textView=helper.getView(R.id.mainrv_title);
        // A bRead of "1" gives light grey text; any other value gives black.
        if(item.getbRead().equals("1")){
            textView.setTextColor(Color.parseColor("#D3D3D3"));
        }else {
            textView.setTextColor(Color.parseColor("#000000"));
        }


        helper.addOnClickListener(R.id.daishenhe);
    }

    public HuoDongRvAdapter(int layoutResId, Context mc) {
        super(layoutResId);
        this.mc=mc;
    }
}

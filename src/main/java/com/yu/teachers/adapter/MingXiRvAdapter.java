/*
 * Lists VJiFengModel entries: each row shows the formatted add time, the number with a plus sign
 * in front, and a title chosen from the entry's type code.
 */
package com.yu.teachers.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yu.teachers.R;
import com.yu.teachers.bean.VJiFengModel;
import com.yu.teachers.utils.DateUtils;

public class MingXiRvAdapter extends  BaseQuickAdapter<VJiFengModel,BaseViewHolder> {
    private Context mc;
    private String liuyanName;
    @Override
    protected void convert(BaseViewHolder helper, VJiFengModel item) {

        try {
            // This adapter formats with DateUtils.timestamps2String. A non-numeric addtime is
            // logged and leaves mingxi_time unchanged.
            helper.setText(R.id.mingxi_time, DateUtils.timestamps2String(Long.parseLong(item.getAddtime())));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The number is joined as-is after "+", so 10 becomes "+10".
        helper.setText(R.id.mingxi_jifen,"+"+item.getNumber());
        //设置标题
        switch (item.getType()){
            // Codes "1" to "10" map to sign-in, publishing an activity, reading an article,
            // honour, adding a student, publishing grades, student leave, assigning homework,
            // adding a comment and adding leave, and "-1" maps to redemption. Any other code
            // leaves the title as it was.
            case "1":
                helper.setText(R.id.mingxi_title,"签到");
                break;
            case "2":
                helper.setText(R.id.mingxi_title,"发布活动");
                break;
            case "3":
                helper.setText(R.id.mingxi_title,"浏览文章");
                break;
            case "4":
                helper.setText(R.id.mingxi_title,"荣誉");
                break;
            case "5":
                helper.setText(R.id.mingxi_title,"添加学生");
                break;
            case "6":
                helper.setText(R.id.mingxi_title,"发布成绩");
                break;
            case "7":
                helper.setText(R.id.mingxi_title,"学生请假");
                break;
            case "8":
                helper.setText(R.id.mingxi_title,"布置作业");
                break;
            case "9":
                helper.setText(R.id.mingxi_title,"添加评语");
                break;
            case "10":
                helper.setText(R.id.mingxi_title,"添加请假");
                break;
            case "-1":
                helper.setText(R.id.mingxi_title,"兑换");
                break;
        }
    }

    public MingXiRvAdapter(int layoutResId, Context mc) {
        super(layoutResId);
        this.mc=mc;
    }
}

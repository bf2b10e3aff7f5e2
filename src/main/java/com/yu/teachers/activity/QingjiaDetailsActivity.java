/*
 * Binds a header and six text views from activity_qingjia_details, the leave-detail screen (请假详情).
 * init sets none of them, so the screen shows only the layout's own text, and tapping the back
 * image closes the activity.
 */
package com.yu.teachers.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yu.teachers.R;
import com.yu.teachers.base.NewBaseActivity;

//请假详情
public class QingjiaDetailsActivity extends NewBaseActivity{

    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.kaishishijian)
    TextView kaishishijian;
    @BindView(R.id.jieshushijian)
    TextView jieshushijian;
    @BindView(R.id.tianshu)
    TextView tianshu;
    @BindView(R.id.et_shiyou)
    TextView etShiyou;
    @BindView(R.id.neirong)
    TextView neirong;
    @BindView(R.id.zhuangtai)
    TextView zhuangtai;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_qingjia_details;
    }

    @Override
    public void init() {

    }

    /**
     * ButterKnife binds this to the back image's click, and finish returns to the previous screen.
     */
    @OnClick(R.id.card_back_img)
    public void onViewClicked() {
        finish();
    }

}

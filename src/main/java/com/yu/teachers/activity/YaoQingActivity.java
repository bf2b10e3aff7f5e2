/*
 * Collects an invitation code, checks it with the server and, when it is valid, moves on to
 * ZhuceLaoshiActivity carrying the returned VYaoQingMaModel. The next-step button checks that the
 * field is not empty, URL-encodes the text and sends request 0. onSucess opens the next screen on
 * result code 0 and otherwise shows the server message. The screen closes itself when the EventBus
 * flag "tianjaichenggong" arrives.
 */
package com.yu.teachers.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.yu.teachers.R;
import com.yu.teachers.base.NewBaseActivity;
import com.yu.teachers.bean.BaseFlag;
import com.yu.teachers.bean.ObjectResultOfVYaoQingMaModel;
import com.yu.teachers.bean.VYaoQingMaModel;
import com.yu.teachers.net.HTTP;
import com.yu.teachers.net.HttpRequest;
import com.yu.teachers.net.OnRequestListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class YaoQingActivity extends NewBaseActivity implements OnRequestListener {


    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.et_yaoqingma)
    EditText etYaoqingma;
    @BindView(R.id.xiayibu)
    TextView xiayibu;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yao_qing;
    }

    @Override
    public void init() {
        // Pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("填写邀请码");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(BaseFlag mBaseFlag) {
        // Only this flag closes the screen; any other flag is ignored.
        if (mBaseFlag.getFlag().equals("tianjaichenggong")) {
            finish();
        }
    }

    @OnClick({R.id.card_back_img, R.id.xiayibu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_back_img:
                finish();
                break;
            case R.id.xiayibu:
                // An empty field stops here with a prompt and sends no request.
                if (TextUtils.isEmpty(etYaoqingma.getText().toString())) {
                    disPlay("请填写邀请码");
                    return;
                }
                String code;
                try {
                    // Encoded with UTF-8 so that spaces and non-ASCII characters survive in the
                    // query string; "a b" becomes a+b.
                    code = URLEncoder.encode(etYaoqingma.getText().toString(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    code = etYaoqingma.getText().toString();
                }
                HttpRequest.intance().getRequest(this, HTTP.GET, 0, "https://api.school.example:7081/api/User/Yangzheng?yaoqingma="+code,  this);
                break;
        }
    }

    @Override
    public void onSucess(int whichRequest, int resultCode, String result) {
        if (whichRequest == 0) {
            System.out.println("yaoqing22222222========" + result);
            ObjectResultOfVYaoQingMaModel yzm = JSON.parseObject(result, ObjectResultOfVYaoQingMaModel.class);
            // The model is kept in the data field and is also passed to the next screen as the
            // "data" extra.
            if (yzm.getResultCode() == 0) {
                data=yzm.getData();
                Intent intent=new Intent(YaoQingActivity.this,ZhuceLaoshiActivity.class);
                intent.putExtra("data",data);
                startActivity(intent);
            } else {
                disPlay(yzm.getResultMessage() + "");
            }
        }
    }

    /**
     * Last verified code model, written only by a successful reply 0.
     */
    private VYaoQingMaModel data;
    @Override
    public void onFail(int whichRequest, int resultCode, String result) {

    }
}

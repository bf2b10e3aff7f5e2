/*
 * Drives a two-step phone verification screen. A tap on the code button sends the entered phone
 * number as request 0. A tap on the login button sends the phone, the typed code and the message
 * saved from request 0 as request 1. Both replies come back through onSucess and onFail, told
 * apart by request code 0 or 1, while validata carries state from the first step to the second and
 * a DownTimer keeps the code button disabled with a seconds countdown after request 0 succeeds.
 */
package com.yu.teachers.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.yu.teachers.R;
import com.yu.teachers.base.NewBaseActivity;
import com.yu.teachers.bean.BaseResult;
import com.yu.teachers.net.HTTP;
import com.yu.teachers.net.HttpRequest;
import com.yu.teachers.net.OnRequestListener;

public class ChongZhiPassActivity extends NewBaseActivity implements OnRequestListener{

    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.get_auth_btn)
    TextView getAuthBtn;
    @BindView(R.id.login)
    Button login;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    /**
     * Counts down after a code is sent; a new instance is created on every request-0 reply,
     * successful or not.
     */
    private DownTimer timer;
    /**
     * Holds the result message of a successful request 0; stays null until then and is sent as a
     * parameter in request 1.
     */
    private String validata;

    @Override
    public void init() {
        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("重置密码");
      // Pre-fills the number only when the opening intent carries a "phone" extra; otherwise the
      // field keeps its layout content.
      if (getIntent().getStringExtra("phone")!=null){
          phone.setText(getIntent().getStringExtra("phone"));
      }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chong_zhi_pass;
    }

    @OnClick({R.id.card_back_img, R.id.get_auth_btn, R.id.login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_back_img:
                finish();
                break;
            case R.id.get_auth_btn:
                // Disabled before the request so repeated taps cannot send a second one; an empty
                // phone, an error reply, a failure or the timer's end re-enables it.
                getAuthBtn.setEnabled(false);
                getAuthCode();
                break;
            case R.id.login:
                chongzhi();
                break;
        }
    }

    /**
     * Checks the phone first, then the code, and returns after showing one message on the first
     * empty field; whitespace counts as content because only emptiness is tested.
     */
    private void chongzhi() {
        if (TextUtils.isEmpty(phone.getText().toString())){
            disPlay("手机号不能为空");
            return;
        }else if (TextUtils.isEmpty(password.getText().toString())){
            disPlay("验证码不能为空");
            return;
        }
        HttpRequest.intance().setParameter("phone",phone.getText().toString());
        HttpRequest.intance().setParameter("yanzhangma",password.getText().toString());
        HttpRequest.intance().setParameter("yanzhengmamessage",validata);
        // Request code 1 routes the reply to the second branch of onSucess.
        HttpRequest.intance().getRequest(this, HTTP.GET,1,"https://api.school.example:7081/api/User/ChongZhipwd",this);
    }

    private void getAuthCode() {
        if (TextUtils.isEmpty(phone.getText().toString())){
            getAuthBtn.setEnabled(true);
            getAuthBtn.setText("获取验证码");
            return;
        }
        // The phone number is appended to the query string as typed, and request code 0 marks the
        // reply as a code request.
        HttpRequest.intance().getRequest(this, HTTP.GET,0,"https://api.school.example:7081/api/User/Valicode?phone="+phone.getText().toString(),this);

    }

    @Override
    public void onSucess(int requestCode, int statusCode, String response) {
        if (requestCode==0){
            //倒计时
            timer = new DownTimer(60 * 1000, 1000);
            System.out.println("chongzhi========"+response);
            BaseResult baseResult = JSON.parseObject(response, BaseResult.class);
            // Result code 0 means success: the message is kept for request 1 and the countdown
            // starts; any other code cancels the timer, shows the server message and frees the
            // button for another try.
            if (baseResult.getResultCode()==0){
               validata = baseResult.getResultMessage();
                timer.start();
            }else {
                timer.cancel();
                disPlay(""+baseResult.getResultMessage());
                getAuthBtn.setEnabled(true);
            }
        }
        if (requestCode==1){
            System.out.println("chongzhi22222222========"+response);
            BaseResult baseResult = JSON.parseObject(response, BaseResult.class);
            // On result code 0 a long toast is shown and the screen closes; any other code shows
            // the server message and leaves the screen open for a retry.
            if (baseResult.getResultCode()==0){
                Toast.makeText(this,"重置成功，初始密码为gdxx123",Toast.LENGTH_LONG).show();
                finish();
            }else {
                disPlay(""+baseResult.getResultMessage());
            }
        }
    }

    @Override
    public void onFail(int requestCode, int statusCode, String response) {
        // Only a failed code request re-enables the button, because request 1 never disables it;
        // every failure shows the raw response text.
        if (requestCode == 0) {
            getAuthBtn.setEnabled(true);
        }
        disPlay("" + response);
    }
    /**
     * 自定义倒计时
     *
     */
    private class DownTimer extends CountDownTimer {
        /**
         * Passes the total and the tick interval straight to CountDownTimer; onSucess uses 60 000
         * ms and 1 000 ms, giving about one tick per second for a minute.
         */
        public DownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the remaining time, so 45 300 ms left shows "45"; the button
            // is also disabled again on every tick.
            getAuthBtn.setText(""+ millisUntilFinished / 1000);
            getAuthBtn.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // Restores the button label and enables it once the full time has run out.
            getAuthBtn.setEnabled(true);
            getAuthBtn.setText("获取验证码");
        }
    }
}

/*
 * Signs a user in through two chained requests that both report back to this activity, with the
 * request code telling the steps apart. A password-grant token request (code 0) stores the
 * returned token fields in SPUtils and then asks for user info (code 1). A resultCode of 0 on the
 * user info saves the member data and the login flag, then calls loginSucess. loginSucess stores
 * or clears the remembered phone and then opens either ResetPassActivity or MainActivity,
 * depending on whether the password passes RegexUtils.checkPwd.
 */
package com.yu.teachers.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.yu.teachers.MainActivity;
import com.yu.teachers.R;
import com.yu.teachers.Receiver.BindService;
import com.yu.teachers.base.NewBaseActivity;
import com.yu.teachers.bean.LoginPojo;
import com.yu.teachers.bean.ObjectResultOfVUserModel;
import com.yu.teachers.net.HTTP;
import com.yu.teachers.net.HttpRequest;
import com.yu.teachers.net.OnRequestListener;
import com.yu.teachers.utils.NetworkUtil;
import com.yu.teachers.utils.RegexUtils;
import com.yu.teachers.utils.SPUtils;

import java.util.UUID;

public class LoginActivity extends NewBaseActivity implements OnRequestListener {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.login)
    TextView login;

    @BindView(R.id.forget)
    TextView forget;
    @BindView(R.id.tv_zhuce)
    TextView tv_zhuce;
    @BindView(R.id.radio_jizhu)
    CheckBox radio_jizhu;

    /**
     * Mirrors the remember checkbox as "true"/"false". It starts as "true" and changes only when
     * the box is toggled.
     */
    private String jizhuTag="true";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void init() {
        // BindService is started each time init runs.
        startService(new Intent(this, BindService.class));

        // Prefills the phone field from the stored "userName" value, or leaves it empty.
        etPhone.setText(SPUtils.getZhanghaoString(this,"userName",""));
        radio_jizhu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean b) {
                if (b){
                    jizhuTag="true";
                }else{
                    jizhuTag="false";
                }
            }
        });

        forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(LoginActivity.this, ChongZhiPassActivity.class);
                // The reset screen receives whatever phone text is currently typed.
                intent.putExtra("phone",etPhone.getText().toString());
                startActivity(intent);
            }
        });
        tv_zhuce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(LoginActivity.this, YaoQingActivity.class);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.login})
    public void onViewClicked() {
        // The network check runs before any field validation, so an offline user never sees the
        // empty-field messages.
        if (NetworkUtil.isNetworkAvailable(this)) {
            loginAction();
        } else {
            disPlay("请检查网络");
        }
    }

    private void loginAction() {
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            disPlay("手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(etPass.getText().toString())) {
            disPlay("密码不能为空");
            return;
        }
        // Parameters go onto the shared HttpRequest instance one by one and must all be set before
        // getRequest is called.
        HttpRequest.intance().setParameter("grant_type", "password");
        HttpRequest.intance().setParameter("client_id", "YOUR_CLIENT_ID");
        HttpRequest.intance().setParameter("client_secret", "YOUR_CLIENT_SECRET");
        HttpRequest.intance().setParameter("username", etPhone.getText().toString());
        HttpRequest.intance().setParameter("password", etPass.getText().toString());
        HttpRequest.intance().setParameter("type", "2");

        // A new random UUID is generated for every login attempt.
        String uuid = UUID.randomUUID().toString();
        HttpRequest.intance().setParameter("uuid", uuid);

        // Request code 0 marks this as the token step in onSucess.
        HttpRequest.intance().getRequest(this, HTTP.POST, 0, "https://school-api.example:7081/OAuth/Token", this);
    }


    @Override
    public void onSucess(int requestCode, int extra, String response) {
        // The two ifs are independent. Code 0 stores the token fields before issuing request 1
        // with this same listener.
        if (requestCode == 0) {
            LoginPojo pojo = JSON.parseObject(response, LoginPojo.class);
            SPUtils.setString(this,"access_token",pojo.getAccess_token());
            SPUtils.setString(this,"token_type",pojo.getToken_type());
            SPUtils.setString(this,"expires_in",pojo.getExpires_in());
            SPUtils.setString(this,"refresh_token",pojo.getRefresh_token());
            HttpRequest.intance().getRequest(this, HTTP.GET, 1, "https://school-api.example:7081/api/User/Userinfo", this);
        }
        if (requestCode == 1) {
            System.out.println("88888888888888888 =========================" + response);
            ObjectResultOfVUserModel pojo = JSON.parseObject(response, ObjectResultOfVUserModel.class);
            if (pojo!=null){
                // Only resultCode 0 completes the login. Otherwise the server's message is shown,
                // and a null parse result does nothing.
                if (pojo.getResultCode()==0){
                    SPUtils.setMemberInfo(this,pojo.getData());
                    SPUtils.setBoolen(this,"islogin",true);
                    loginSucess();
                }else{
                    disPlay(""+pojo.getResultMessage());
                }

            }
        }
    }

    @Override
    public void onFail(int requestCode, int extra, String response) {
        // Every failure, from either step, shows the same wrong-credentials message.
        disPlay("用户名密码不正确");

    }

    private void loginSucess() {
        // The typed password is stored before the remember choice is applied.
        SPUtils.setCurrentPwd("pwd", etPass.getText().toString());

        if (jizhuTag.equals("true")){
            SPUtils.setZhanghaoString("userName", etPhone.getText().toString().trim());
        }else{
            SPUtils.clearphone(this);
        }

        // A password failing checkPwd sets "validate" to false and opens ResetPassActivity without
        // finishing this screen. A passing one sets it to true, broadcasts the
        // "com.bingding.jpush" action, opens MainActivity and finishes.
        if (!RegexUtils.checkPwd(etPass.getText().toString())) {
            disPlay("需要将密码修改为8-16位字母数字的组合");
            dismissWaitingDialog();
            SPUtils.setValidateFlag("validate", false);
            Intent tt = new Intent(getApplicationContext(), ResetPassActivity.class);
            startActivity(tt);
        } else {
            dismissWaitingDialog();
            SPUtils.setValidateFlag("validate", true);
            disPlay("登录成功");
            Intent tagIntent = new Intent();
            tagIntent.setAction("com.bingding.jpush");
            sendBroadcast(tagIntent);

            Intent intent = new Intent(this, MainActivity.class);
            // MainActivity receives "mainTag" with value "ActivityWelcome".
            intent.putExtra("mainTag", "ActivityWelcome");
            startActivity(intent);
            finish();
        }
    }
}

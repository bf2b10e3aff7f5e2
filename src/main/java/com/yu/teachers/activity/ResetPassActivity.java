/*
 * Lets the user change their password. The two masked fields are checked in order for emptiness,
 * for equality and against RegexUtils.checkPwd, and only then is the first field's text posted as
 * "pwd" with request id 0. In onSucess a result code of 0 wipes the stored member data and
 * preferences, calls App.resetpush and opens LoginActivity as the only screen in a new task. Any
 * other code shows the server's message. Each eye check box switches only its own field between
 * masked and plain text.
 */
package com.yu.teachers.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.yu.teachers.R;
import com.yu.teachers.app.App;
import com.yu.teachers.base.NewBaseActivity;
import com.yu.teachers.bean.BaseResult;
import com.yu.teachers.net.HTTP;
import com.yu.teachers.net.HttpRequest;
import com.yu.teachers.net.OnRequestListener;
import com.yu.teachers.utils.RegexUtils;
import com.yu.teachers.utils.SPUtils;
import com.yu.teachers.weight.PayPsdInputView;

public class ResetPassActivity extends NewBaseActivity implements OnRequestListener {


    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.et_pass)
    PayPsdInputView etPass;
    @BindView(R.id.baocun)
    TextView baocun;
    @BindView(R.id.pwd_new1)
    EditText pwd1;
    @BindView(R.id.pwd_new2)
    EditText pwd2;
    @BindView(R.id.eye1)
    CheckBox eye1;
    @BindView(R.id.eye2)
    CheckBox eye2;

    /**
     * Both fields start masked, which is the same state onCheckedChanged restores when an eye box
     * is cleared.
     */
    @Override
    public void init() {
        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("修改密码");
        pwd1.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏
        pwd2.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_pass;
    }


    @Override
    public void onSucess(int requestId, int subId, String response) {
        // The save button issues request id 0, the only id this screen sends, so replies with any
        // other id are ignored.
        if (requestId == 0) {
            System.out.println("pwdpwdpwd===============" + response);
            BaseResult resultModel = JSON.parseObject(response, BaseResult.class);
            if (resultModel.getResultCode() == 0) {

                disPlay("修改密码成功,请重新登录");
                // Member info, then all preferences, then push state are reset before the login
                // screen starts, so the user must log in again with the new password.
                SPUtils.clearMemberInfo(getApplicationContext());
                SPUtils.clear(getApplicationContext());
                App.resetpush();
                Intent intent = new Intent(ResetPassActivity.this, LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK drops every activity below the new one, so
                // Back from the login screen cannot return to the signed-in screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();

            } else {
                // Prefixing "" turns a null message into the text "null" instead of throwing.
                disPlay("" + resultModel.getResultMessage());
            }
        }
    }

    @Override
    public void onFail(int requestId, int subId, String response) {
        disPlay("" + response);
    }

    @OnClick({R.id.card_back_img, R.id.baocun})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_back_img:
                finish();
                break;
            case R.id.baocun:
                // The checks run in a fixed order, and each failure shows one message and stops.
                // Example: "abc" and "abd" are both non-empty, so the mismatch message appears and
                // the format check never runs.
                if (!TextUtils.isEmpty(pwd1.getText().toString()) && !TextUtils.isEmpty(pwd2.getText().toString())) {
                    if (pwd1.getText().toString().equals(pwd2.getText().toString())) {
                        // By this point pwd1 equals pwd2, so checking pwd2 gives the same result
                        // as checking pwd1.
                        if (RegexUtils.checkPwd(pwd2.getText().toString())) {
                            // The parameter is set on the shared instance returned by intance()
                            // just before the POST that uses it.
                            HttpRequest.intance().setParameter("pwd", pwd1.getText().toString());
                            HttpRequest.intance().getRequest(ResetPassActivity.this, HTTP.POST, 0, "https://school-api.example:7081/api/User/Upadatepwd", this);
                        } else {
                            disPlay("需要将密码修改为8-16位字母数字的组合");
                        }
                    } else {
                        disPlay("两次输入的密码不一致");
                    }
                } else {
                    disPlay("密码不能为空。");
                }


                break;
        }
    }

    /**
     * A checked eye box shows its field as plain text through HideReturnsTransformationMethod, and
     * an unchecked one masks it again. The other field is never touched.
     */
    @OnCheckedChanged({R.id.eye1, R.id.eye2})
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (button.getId()) {
            case R.id.eye1:
                if (isChecked) {
                    pwd1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    pwd1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.eye2:
                if (isChecked) {
                    pwd2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    pwd2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
        }
    }
}

/*
 * Posts a term comment for one student. Tapping rela_xueshneg opens ChooseStudentsActivity, and an
 * "xueshengid" BaseFlag sets studentId and its label. The fabu_pingyu button sends studentId and
 * the typed text as request 0. A result code of 0 shows a success message, posts a "fabupingyu"
 * BaseFlag and finishes; any other code shows the server's message. The EventBus registration made
 * in init is undone in onDestroy.
 */
package com.yu.teachers.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.yu.teachers.R;
import com.yu.teachers.base.NewBaseActivity;
import com.yu.teachers.bean.BaseFlag;
import com.yu.teachers.bean.BaseResult;
import com.yu.teachers.net.HTTP;
import com.yu.teachers.net.HttpRequest;
import com.yu.teachers.net.OnRequestListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FaBuPingActivity extends NewBaseActivity implements OnRequestListener {

    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.rela_xueshneg)
    RelativeLayout relaXueshneg;
    @BindView(R.id.xuanzexuesheng)
    TextView xuanzexuesheng;
    @BindView(R.id.et_pingyu)
    EditText etPingyu;
    @BindView(R.id.fabu_pingyu)
    TextView fabuPingyu;
    /**
     * Starts as "" so that TextUtils.isEmpty treats it as not chosen until an event sets it.
     */
    String studentId ="";

    @Override
    public void init() {
        EventBus.getDefault().register(this);
        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("学期评语");
    }

    @Subscribe
    public void getEventBus(BaseFlag baseFlag){
        // Other flags are ignored. getFlag() must be non-null, because equals is called on it.
        if (baseFlag.getFlag().equals("xueshengid")) {
            studentId = baseFlag.getData1();
            xuanzexuesheng.setText(baseFlag.getData2());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fa_bu_ping;
    }

    @OnClick({R.id.card_back_img, R.id.rela_xueshneg, R.id.fabu_pingyu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_back_img:
                finish();
                break;
            case R.id.rela_xueshneg:
                startActivity(new Intent(this, ChooseStudentsActivity.class));
                break;
            case R.id.fabu_pingyu:
               fabu();
                break;
        }
    }

    private void fabu() {
        // Checks the student first, then the text. The first one missing shows its prompt and
        // nothing is sent.
        if(TextUtils.isEmpty(studentId)) {
            disPlay("请选择学生");
            return;
        }
        if(TextUtils.isEmpty(etPingyu.getText().toString())) {
            disPlay("请填写评语内容");
            return;
        }
        //studentid（学生id）   neirong（评语内容）
        HttpRequest.intance().setParameter("neirong",etPingyu.getText().toString());
        // Both parameters are set on the HttpRequest instance before getRequest is called with id
        // 0, which is the id onSucess checks.
        HttpRequest.intance().setParameter("studentid",studentId);
        HttpRequest.intance().getRequest(this, HTTP.GET, 0,
                "https://school.example:7081/api/Index/Addscomment",this);
    }

    @Override
    public void onSucess(int requestId, int status, String result) {
            if (requestId == 0) {

                System.out.println("qingjia11111111111111======================" + result);
                BaseResult baseResult = JSON.parseObject(result, BaseResult.class);
                // Only on a result code of 0 does this screen report success, notify subscribers
                // through "fabupingyu" and close. On any other code it stays open.
                if (baseResult.getResultCode() == 0) {
                    dismissWaitingDialog();
                    disPlay("发布成功");
                    BaseFlag baseFlag = new BaseFlag();
                    baseFlag.setFlag("fabupingyu");
                    EventBus.getDefault().post(baseFlag);

                    finish();
                }
                else disPlay(baseResult.getResultMessage());
            }
    }

    @Override
    public void onFail(int requestId, int status, String msg) {
        // A failure only shows the message; the screen stays open so the user can send again.
        disPlay("" + msg);
    }
}

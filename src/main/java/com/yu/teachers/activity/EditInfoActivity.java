/*
 * Shows the stored user's name, birthday and sex in an editable form, and shows a point total.
 * init fills the form from the member info in SPUtils, tracks the chosen sex in a field, prepares
 * the date callback and requests the points with request id 5. Saving sends a GET with id 0. Both
 * replies arrive in onSucess, which tells them apart by request id. A successful save writes the
 * edited values back to SPUtils, posts the string "editinfo" on EventBus and closes the screen.
 */
package com.yu.teachers.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.yu.teachers.R;
import com.yu.teachers.base.NewBaseActivity;
import com.yu.teachers.bean.BaseResult;
import com.yu.teachers.bean.VUserModel;
import com.yu.teachers.net.HTTP;
import com.yu.teachers.net.HttpRequest;
import com.yu.teachers.net.OnRequestListener;
import com.yu.teachers.utils.DateUtils;
import com.yu.teachers.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;

public class EditInfoActivity extends NewBaseActivity implements OnRequestListener {


    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.zhanghao)
    EditText zhanghao;
    @BindView(R.id.xingming)
    EditText xingming;
    @BindView(R.id.shengri)
    TextView shengri;
    @BindView(R.id.baocun)
    TextView baocun;
    @BindView(R.id.radio0)
    RadioButton radio0;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radioGroup1)
    RadioGroup radioGroup1;
    /**
     * Mirrors the checked radio button: 0 for radio0, 1 for radio1. It is sent as the sex
     * parameter and stored back into the member info after a save.
     */
    private int sex = 0;
    /**
     * Set by getDate during init; the picker built on each birthday click uses it as its callback.
     */
    OnDateSetListener listener;
    TimePickerDialog mDialogYearMonthDay;
    /**
     * Years are counted as 365 days. The L suffix makes the whole product a long: 50 * 365 *
     * 86,400,000 is about 1.58e12, which would overflow an int.
     */
    long fiftyYears = 50L * 365 * 1000 * 60 * 60 * 24;
    long hundredYears = 100L * 365 * 1000 * 60 * 60 * 24;
    @BindView(R.id.rela_jifen)
    RelativeLayout rela_jifen;
    @BindView(R.id.jifen)
    TextView jifen;

    @Override
    public void init() {
        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("个人信息");
        setView();
        // A checked id that matches neither button leaves sex unchanged.
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (radio0.getId() == checkedId) {
                    sex = 0;
                }
                if (radio1.getId() == checkedId) {
                    sex = 1;
                }
            }
        });
        // Assigns listener, which the birthday picker needs as its callback.
        getDate();
        getJifenData();
    }


    /**
     * The reply arrives in onSucess under request id 5.
     */
    private void getJifenData() {
        //用户积分
        HttpRequest.intance().getRequest(this, HTTP.GET, 5, "https://school.example:7081/api/User/Jifeng", this);
    }

    private void setView() {
        xingming.setText(SPUtils.getMemberInfo().getName());
        shengri.setText(SPUtils.getMemberInfo().getBirthday());
        // Any stored sex other than "0" selects radio1 and sets sex to 1.
        if (SPUtils.getMemberInfo().getSex().equals("0")) {
            radio0.setChecked(true);
            sex = 0;
        } else {
            radio1.setChecked(true);
            sex = 1;
        }
    }


    private void getDate() {
        listener = new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                // The picked milliseconds are formatted by DateUtils and shown as text. On save
                // the birthday is read back from this text; it is not kept as a number.
                shengri.setText(DateUtils.getDateToString(millseconds));
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_info;
    }

    @OnClick({R.id.card_back_img, R.id.shengri, R.id.baocun, R.id.rela_jifen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_back_img:
                finish();
                break;
            case R.id.shengri:
                // A new dialog is built on each click. Its range runs from 100 years before to 50
                // years after the moment of the click.
                mDialogYearMonthDay = new TimePickerDialog.Builder()
                        .setType(Type.YEAR_MONTH_DAY)
                        .setCallBack(listener)
                        .setTitleStringId("选择时间")
                        .setMinMillseconds(System.currentTimeMillis() - hundredYears)
                        .setMaxMillseconds(System.currentTimeMillis() + fiftyYears)
                        .setThemeColor(getResources().getColor(R.color.blue))
                        .build();
                mDialogYearMonthDay.show(getSupportFragmentManager(), "year_month_day");
                break;
            case R.id.baocun:
                baocun();
                break;
            case R.id.rela_jifen:
                startActivity(new Intent(this, MingXiActivity.class));
                break;
            default:
                break;
        }
    }

    private void baocun() {
        // Parameters are set on the shared HttpRequest instance before the request that carries
        // them; tno is always "000".
        HttpRequest.intance().setParameter("tno", "000");
        HttpRequest.intance().setParameter("name", xingming.getText().toString());
        HttpRequest.intance().setParameter("sex", sex + "");
        HttpRequest.intance().setParameter("birthday", shengri.getText().toString() + "");
        // The reply is handled in onSucess under request id 0.
        HttpRequest.intance().getRequest(this, HTTP.GET, 0, "https://school.example:7081/api/User/UpadateUser", this);


    }


    @Override
    public void onSucess(int requestId, int status, String response) {
        System.out.println("edittttttttttttttt=============" + response);
        // Ids 0 (save) and 5 (points) come from baocun and getJifenData; any other id is ignored.
        if (requestId == 0) {
            System.out.println("edittttttttttttttt=============" + SPUtils.getMemberInfo());
            BaseResult baseResult = JSON.parseObject(response, BaseResult.class);
            // A resultCode of 0 means success; any other value shows the server's resultMessage.
            if (baseResult.getResultCode() == 0) {
                disPlay("修改成功");
                // Takes the stored member info, copies the three edited fields from the form and
                // writes it back, so setView on a later visit shows the new values.
                VUserModel vUserModel = SPUtils.getMemberInfo();
                vUserModel.setName(xingming.getText().toString());
                vUserModel.setBirthday(shengri.getText().toString());
                vUserModel.setSex(sex + "");
                SPUtils.setMemberInfo(this, vUserModel);
                // Subscribers receive the plain string "editinfo" as the event.
                EventBus.getDefault().post("editinfo");
                finish();
            } else {
                disPlay(baseResult.getResultMessage() + "");
            }
        }
        if (requestId == 5) {
            BaseResult baseResult = JSON.parseObject(response, BaseResult.class);
            if (baseResult.getResultCode() == 0) {
                // If resultDate1 is null, the points text is left as it was.
                if (baseResult.getResultDate1() != null) {
                    jifen.setText(baseResult.getResultDate1());
                }
            } else {
                disPlay(baseResult.getResultMessage() + "");
            }
        }
    }

    @Override
    public void onFail(int requestId, int status, String response) {
        // A failed request of either kind only shows the response text; after a failed save the
        // screen stays open.
        disPlay(response + "");
    }
}

/*
 * Collects a new teacher's name, sex, phone number, birthday, subject, tutor class and teaching
 * classes, and sends them to the server as one PsTeacheModelNew. The school and its subject and
 * class lists come from the VYaoQingMaModel passed in the intent under "data". Subject and class
 * choices are made on separate screens and come back as BaseFlag events, so the activity registers
 * with EventBus in init and unregisters in onDestroy. The birthday comes from a TimePickerDialog
 * that reports to the listener built in getDate. When the server replies with result code 0, the
 * activity posts a "tianjaichenggong" flag and finishes.
 */
package com.yu.teachers.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.yu.teachers.R;
import com.yu.teachers.base.NewBaseActivity;
import com.yu.teachers.bean.BaseFlag;
import com.yu.teachers.bean.BaseResult;
import com.yu.teachers.bean.PsTeacheModelNew;
import com.yu.teachers.bean.VYaoQingMaModel;
import com.yu.teachers.net.HTTP;
import com.yu.teachers.net.HttpRequest;
import com.yu.teachers.net.OnRequestListener;
import com.yu.teachers.utils.DateUtils;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ZhuceLaoshiActivity extends NewBaseActivity implements OnRequestListener {


    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.xingming)
    EditText xingming;
    @BindView(R.id.radio0)
    RadioButton radio0;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radioGroup1)
    RadioGroup radioGroup1;
    @BindView(R.id.zhanghao)
    EditText zhanghao;
    @BindView(R.id.shengri)
    TextView shengri;
    @BindView(R.id.xuexiao)
    TextView xuexiao;
    @BindView(R.id.rela_xuexiao)
    RelativeLayout relaXuexiao;
    @BindView(R.id.kemu)
    TextView kemu;
    @BindView(R.id.rela_kemu)
    RelativeLayout relaKemu;
    @BindView(R.id.fudaobanji)
    TextView fudaobanji;
    @BindView(R.id.rela_fbanji)
    RelativeLayout relaFbanji;
    @BindView(R.id.shoukebanji)
    TextView shoukebanji;
    @BindView(R.id.rela_sbanji)
    RelativeLayout relaSbanji;
    @BindView(R.id.baocun)
    TextView baocun;
    @BindView(R.id.rela_shengri)
    RelativeLayout rela_shengri;

    /**
     * Set only by getEventBus. courseId must be non-empty before baodun submits; tutorId and
     * teachersId are not checked and are sent even when still null.
     */
    private String courseId;
    private String tutorId;
    private String teachersId;

    /**
     * Read once in init. It supplies the school name and id and the subject and class lists handed
     * to the pickers.
     */
    VYaoQingMaModel data;
    /**
     * Built by getDate during init and reused by each birthday dialog, so it has to exist before
     * the first click on rela_shengri.
     */
    OnDateSetListener listener;
    TimePickerDialog mDialogYearMonthDay;
    /**
     * 50 * 365 * 86400000 = 1,576,800,000,000 ms with no leap days. The L suffix makes the
     * multiplication run in long.
     */
    long fiftyYears = 50 * 365 * 86400000L; //50年的毫秒数
    /**
     * 100 * 365 * 86400000 = 3,153,600,000,000 ms. Together with fiftyYears this bounds the birthday
     * picker from now minus 100 years to now plus 50 years.
     */
    long hundredYears = 100 * 365 * 86400000L; //100年的毫秒数

    @Override
    public void init() {
        // Registering here means selections posted while a picker screen is open are delivered. It
        // must be paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("填写信息");
        data = (VYaoQingMaModel) getIntent().getSerializableExtra("data");
        xuexiao.setText(data.getSchoolname());
        // radio0 maps to sex 0 and radio1 to sex 1. If the user never touches the group, sex keeps
        // its initial value of 0.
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
        getDate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Dispatches on the flag string. "xuanzexueke" sets the subject, "tuto" sets the tutor class
     * and "duo" sets the teaching classes. In each case data1 is stored as the id and data2 is
     * shown as the label. Other flags are ignored.
     */
    @Subscribe
    public void getEventBus(BaseFlag bf) {
        if (bf.getFlag().equals("xuanzexueke")) {
            System.out.println("zhucelaoshi============" + bf.getData1());
            courseId = bf.getData1();
            kemu.setText(bf.getData2());
        }
        if (bf.getFlag().equals("tuto")) {
            System.out.println("zhucelaoshi============" + bf.getData1());
            tutorId = bf.getData1();
            fudaobanji.setText(bf.getData2());
        }
        if (bf.getFlag().equals("duo")) {
            System.out.println("zhucelaoshi============" + bf.getData1());
            teachersId = bf.getData1();
            shoukebanji.setText(bf.getData2());
        }
    }


    /**
     * Only creates the date callback. The dialog itself is built again on each click in
     * onViewClicked.
     */
    private void getDate() {
        listener = new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {

                // This formatted text is what baodun sends as the birthday. Its emptiness is also
                // what the birthday check tests.
                shengri.setText(DateUtils.getDateToString(millseconds));
            }
        };

    }

    /**
     * 0 or 1 as set by the radio group listener. It is sent as a string.
     */
    private int sex = 0;

    @OnClick({R.id.card_back_img, R.id.rela_shengri, R.id.rela_kemu, R.id.rela_fbanji, R.id.rela_sbanji, R.id.baocun})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.baocun:
                baodun();
                break;
            case R.id.card_back_img:
                finish();
                break;
            case R.id.rela_shengri:
                // The min and max bounds are computed from the current time at each click, so the
                // allowed range runs from 100 years back to 50 years ahead of the moment the
                // dialog opens.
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
            case R.id.rela_kemu:
                intent = new Intent(this, XuanzeKemuActivity.class);
                // putExtra needs a Serializable, so the list is cast. If the runtime list type is
                // not Serializable, the cast throws ClassCastException.
                intent.putExtra("data", (Serializable) data.getKemus());
                startActivity(intent);
                break;
            case R.id.rela_fbanji:
                intent = new Intent(this, XuanzeBanjiActivity.class);
                // The tag is the only difference between the two class pickers; both get the same
                // class list. "duo" matches the flag that getEventBus reads back for the teaching
                // classes.
                intent.putExtra("tag", "dan");
                intent.putExtra("data", (Serializable) data.getBanjis());
                startActivity(intent);
                break;
            case R.id.rela_sbanji:
                intent = new Intent(this, XuanzeBanjiActivity.class);
                intent.putExtra("tag", "duo");
                intent.putExtra("data", (Serializable) data.getBanjis());
                startActivity(intent);
                break;
        }
    }

    /**
     * Checks name, birthday, phone and subject in that order. The first empty one shows its
     * message and stops the submit. The class fields are not checked.
     */
    private void baodun() {
        if (TextUtils.isEmpty(xingming.getText().toString())) {
            disPlay("请输入老师姓名");
            return;
        }
        if (TextUtils.isEmpty(shengri.getText().toString())) {
            disPlay("请选择生日日期");
            return;
        }
        if (TextUtils.isEmpty(zhanghao.getText().toString())) {
            disPlay("请输入电话号码");
            return;
        }

        if (TextUtils.isEmpty(courseId)) {
            disPlay("请输选择科目");
            return;
        }
        PsTeacheModelNew ptmn = new PsTeacheModelNew();
        ptmn.setBirthday(shengri.getText().toString());
        ptmn.setName(xingming.getText().toString());
        ptmn.setPhone(zhanghao.getText().toString());
        // Concatenating with "" turns the int 0 or 1 into the string "0" or "1".
        ptmn.setSex(sex + "");
        ptmn.setCourseId(courseId);
        ptmn.setTeachclass(teachersId);
        ptmn.setTutorclassId(tutorId);
        ptmn.setSid(data.getSchoolid());
        // The model is handed over through setObject rather than as an argument to the HTTP.OBJECT
        // request, so these two calls must stay in this order.
        HttpRequest.intance().setObject(ptmn);
        // Request id 0 is the id that onSucess checks before handling the reply.
        HttpRequest.intance().getRequest(this, HTTP.OBJECT, 0, "https://teachers.example:7081/api/User/AddTeacherZhuCe", this);
    }


    /**
     * Handles only request id 0. The JSON is parsed into a BaseResult, and a result code of 0
     * counts as success; any other code, or a null parse, shows the server message instead.
     */
    @Override
    public void onSucess(int requestID, int returnCode, String json) {
        if (requestID == 0) {
            System.out.println("99999992222222=========================" + json);
            BaseResult baseResult = JSON.parseObject(json, BaseResult.class);
            if (baseResult != null && baseResult.getResultCode() == 0) {
                Toast.makeText(this,"添加成功,您的初始密码为gdxx123，用户名是的电话号码",Toast.LENGTH_LONG).show();
                BaseFlag bf = new BaseFlag();
                bf.setFlag("tianjaichenggong");
                EventBus.getDefault().post(bf);
                finish();
            } else {
                // A null BaseResult shows an empty message. A null resultMessage is concatenated
                // with "" and so shows the text "null".
                disPlay(baseResult == null ? "" : baseResult.getResultMessage() + "");
            }
        }

    }

    @Override
    public void onFail(int requestID, int returnCode, String msg) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhuce_laoshi;
    }
}

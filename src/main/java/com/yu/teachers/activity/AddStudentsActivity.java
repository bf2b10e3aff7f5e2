/*
 * Shows a form that either creates a student record or edits an existing one, depending on whether
 * the launching intent's "tag" extra equals "edit". In edit mode the fields are prefilled from the
 * serialized VstudentModel. In both modes the class choice and the parent list arrive later as
 * EventBus BaseFlag events, so the activity registers in init and unregisters in onDestroy. Saving
 * validates the inputs and packs them into a PstudentModelNew, which is set on the shared
 * HttpRequest instance just before the request call. onSucess then parses a BaseResult, posts a
 * success flag and closes the screen.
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
import com.yu.teachers.bean.JiaZhang;
import com.yu.teachers.bean.PstudentModelNew;
import com.yu.teachers.bean.VstudentModel;
import com.yu.teachers.net.HTTP;
import com.yu.teachers.net.HttpRequest;
import com.yu.teachers.net.OnRequestListener;
import com.yu.teachers.utils.DateUtils;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own OnRequestListener, so create and save replies both come back to onSucess and
 * onFail, told apart only by request id.
 */
public class AddStudentsActivity extends NewBaseActivity implements OnRequestListener {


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
    @BindView(R.id.jiazhang)
    TextView jiazhang;
    @BindView(R.id.baocun)
    TextView baocun;
    @BindView(R.id.banji)
    TextView banji;
    @BindView(R.id.rela_banji)
    RelativeLayout relaBanji;
    /**
     * Holds 0 or 1, set by radioGroup1 or by the edit data, and sent to the server as the string
     * "0" or "1".
     */
    private int sex = 0;
    private int isStype = 0;//0走读  1住宿
    /**
     * Stays null until edit data or an "addjiazhang" event fills it; baocun refuses to send while
     * it is null or empty.
     */
    private List<JiaZhang> jiazhangDatas;
    @BindView(R.id.head_right)
    TextView headRightImg;
    @BindView(R.id.radiozoudu)
    RadioButton radiozoudu;
    @BindView(R.id.radiozhuxiao)
    RadioButton radiozhuxiao;
    @BindView(R.id.radioGroup2)
    RadioGroup radioGroup2;
    /**
     * Set only in edit mode; the head_right click and the edit save read its id.
     */
    VstudentModel data;
    /**
     * Comes from the class event's data1 or from the edit record, and is sent unchanged as the
     * class id on save.
     */
    String classid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_students;
    }

    /**
     * Pairs with the register call in init, so a closed screen no longer receives events.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Handles two flags. "AddStudentsActivity" carries the class id in data1 and its display text
     * in data2. "addjiazhang" replaces the whole parent list, and the label shows only its size,
     * e.g. three parents gives "3".
     */
    @Subscribe
    public void getEventBus(BaseFlag flag) {
        if (flag.getFlag().equals("AddStudentsActivity")) {
            classid = flag.getData1();
            banji.setText(flag.getData2());
        }
        if (flag.getFlag().equals("addjiazhang")) {
            jiazhangDatas = flag.getDatas();
            jiazhang.setText(jiazhangDatas.size() + "");
            System.out.println("1111datasdatasdatasdatas====" + jiazhangDatas.size());
        }
    }


    /**
     * Registers with EventBus before anything else, so events posted by the class and parent
     * screens it opens are received.
     */
    @Override
    public void init() {

        EventBus.getDefault().register(this);
        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("添加信息");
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
        radioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (radiozoudu.getId() == checkedId) {
                    isStype = 0;
                }
                if (radiozhuxiao.getId() == checkedId) {
                    isStype = 1;
                }
            }
        });


        // Any tag value other than "edit" is treated as creating a new student.
        if (getIntent().getStringExtra("tag").equals("edit")) {
            headRightImg.setVisibility(View.VISIBLE);
            headRightImg.setText("成长记录");
            baocun.setText("保 存");
            data = (VstudentModel) getIntent().getSerializableExtra("data");
            // Any sex value other than "0", such as "1", checks radio1 and sets sex to 1.
            if (data.getSex().equals("0")) {
                radio0.setChecked(true);
                sex = 0;
            } else {
                radio1.setChecked(true);
                sex = 1;
            }

            // A null stype leaves isStype at its default of 0.
            if (data.getStype() != null) {
                if (data.getStype().equals("0")) {
                    radiozoudu.setChecked(true);
                    isStype = 0;
                } else {
                    radiozhuxiao.setChecked(true);
                    isStype = 1;
                }
            }

            // The shown count and the list used on save both start from the record's parents.
            jiazhangDatas = data.getParents();
            jiazhang.setText(data.getParents().size() + "");
            classid = data.getClassId();
            xingming.setText(data.getSname());
            zhanghao.setText(data.getSno());
            shengri.setText(data.getBirthday());
            // The class label joins enroll year, "级" and name, so 2018 and "A" give "2018级A".
            banji.setText(data.getEnrollYear() + "级" + data.getName());

        }
        // Only the date listener is built here; the dialog itself is created fresh on each
        // birthday click.
        getDate();
    }

    TimePickerDialog mDialogYearMonthDay;
    OnDateSetListener listener;
    /**
     * The L suffix keeps the product in long: 1000L*60*60*24*365*50 = 1,576,800,000,000 ms, which
     * would overflow int. Leap days are ignored.
     */
    long fiftyYears = 1000L * 60 * 60 * 24 * 365 * 50;//50年
    long hundredYears = 1000L * 60 * 60 * 24 * 365 * 100;//100年

    /**
     * Creates the callback that the birthday dialog built in onViewClicked uses.
     */
    private void getDate() {
        listener = new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog dialog, long millseconds) {
                // The picked millisecond value is formatted by DateUtils.getDateToString, and that
                // text is what baocun later sends as the birthday.
                shengri.setText(DateUtils.getDateToString(millseconds));
            }
        };

    }


    /**
     * Click router for the six views listed here, wired through the binding class.
     */
    @OnClick({R.id.rela_jiazhang, R.id.card_back_img, R.id.shengri, R.id.baocun, R.id.rela_banji, R.id.head_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.baocun:
                baocun();
                break;
            case R.id.head_right:
                // head_right is only made visible in edit mode, and the null check also covers the
                // case where data was never set.
                if (data != null) {
                    Intent intent = new Intent(this, GrowthRecordActivity.class);
                    intent.putExtra("studentid", data.getId());
                    startActivity(intent);
                }
                break;
            case R.id.rela_banji:
                // Passes tag "AddStudentsActivity", which is the same flag getEventBus accepts for
                // a class choice.
                Intent intent = new Intent(this, QieHuanActivity.class);
                intent.putExtra("tag", "AddStudentsActivity");
                startActivity(intent);
                break;
            case R.id.rela_jiazhang:
                // In edit mode this passes data.getParents(), the list loaded with the record, not
                // jiazhangDatas.
                if (getIntent().getStringExtra("tag").equals("edit")) {
                    Intent intent1 = new Intent(this, AddJiazhangActivity.class);
                    // The cast compiles for any List, but putExtra needs the runtime list object
                    // to actually be Serializable.
                    intent1.putExtra("data", (Serializable) data.getParents());
                    intent1.putExtra("tag", "edit");
                    startActivity(intent1);
                } else {
                    Intent intent2 = new Intent(this, AddJiazhangActivity.class);
                    intent2.putExtra("tag", "new");
                    startActivity(intent2);
                }
                break;
            case R.id.card_back_img:
                finish();
                break;
            case R.id.shengri:
                // The allowed range is taken at click time, from now minus 100 years to now plus
                // 50 years.
                mDialogYearMonthDay = new TimePickerDialog.Builder().setType(Type.YEAR_MONTH_DAY)
                        .setCallBack(listener).setTitleStringId("选择时间")
                        .setMinMillseconds(System.currentTimeMillis() - hundredYears)//最小时间
                        .setMaxMillseconds(System.currentTimeMillis() + fiftyYears)//最大时间
                        .setThemeColor(getResources().getColor(R.color.blue)).build();
                mDialogYearMonthDay.show(getSupportFragmentManager(), "year_month_day");
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, showing one message. After that the model
     * is sent with request id 5 for an edit or 0 for a create.
     */
    private void baocun() {
        if (TextUtils.isEmpty(xingming.getText().toString())) {
            disPlay("请输入学生姓名");
            return;
        }
        if (TextUtils.isEmpty(zhanghao.getText().toString())) {
            disPlay("请输入身份证号码");
            return;
        }
        if (TextUtils.isEmpty(shengri.getText().toString())) {
            disPlay("请选择生日日期");
            return;
        }
        if (TextUtils.isEmpty(banji.getText().toString())) {
            disPlay("请选择班级");
            return;
        }
        // A null list and an empty list are rejected alike.
        if (jiazhangDatas == null || jiazhangDatas.size() <= 0) {
            disPlay("请添加家长信息");
            return;
        }
        PstudentModelNew pmn = new PstudentModelNew();
        pmn.setBirthday(shengri.getText().toString());
        pmn.setClassId(classid);
        // The int fields become "0" or "1" strings here.
        pmn.setSex(sex + "");
        pmn.setStype(isStype + "");
        pmn.setSno(zhanghao.getText().toString());
        pmn.setSname(xingming.getText().toString());
        pmn.setJiazhang(jiazhangDatas);
        if (getIntent().getStringExtra("tag").equals("edit")) {
            pmn.setId(data.getId());
            // The model is staged on the shared HttpRequest instance right before the HTTP.OBJECT
            // request is issued. The edit path also carries the record id.
            HttpRequest.intance().setObject(pmn);
            HttpRequest.intance().getRequest(this, HTTP.OBJECT, 5, "https://api.school.example:7081/api/Student/BaoCunStudentNew", this);
        } else {
            HttpRequest.intance().setObject(pmn);
            HttpRequest.intance().getRequest(this, HTTP.OBJECT, 0, "https://api.school.example:7081/api/Student/AddStudentNew", this);
        }
    }

    @Override
    public void onFail(int requestId, int code, String response) {

    }

    /**
     * Request id 0 is a create reply and 5 is a save reply. Both parse a BaseResult and treat
     * resultCode 0 as success. Any other code shows the server message, and a null message is
     * shown as "null" because of the string concatenation.
     */
    @Override
    public void onSucess(int requestId, int code, String response) {
        if (requestId == 0) {
            System.out.println("addstudent========" + response);
            BaseResult result = JSON.parseObject(response, BaseResult.class);
            if (result.getResultCode() == 0) {
                disPlay("添加学生成功");
                BaseFlag flag = new BaseFlag();
                flag.setFlag("AddStudentsActivitysuccess");
                // Posts "AddStudentsActivitysuccess" for any subscriber before finishing, so other
                // screens can react after this one closes.
                EventBus.getDefault().post(flag);
                finish();
            } else {
                disPlay("" + result.getResultMessage());
            }
        }
        if (requestId == 5) {
            System.out.println("addstudent2222222========" + response);
            BaseResult result = JSON.parseObject(response, BaseResult.class);
            if (result.getResultCode() == 0) {
                disPlay("保存成功");
                BaseFlag flag = new BaseFlag();
                flag.setFlag("AddStudentsActivitysuccess");
                EventBus.getDefault().post(flag);
                finish();
            } else {
                disPlay("" + result.getResultMessage());
            }
        }
    }
}

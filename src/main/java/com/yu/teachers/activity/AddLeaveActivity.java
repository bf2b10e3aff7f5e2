/*
 * Collects a student leave request and sends it to the server. The student and the time slot
 * arrive as BaseFlag events through EventBus into getEventBus, which stores their ids in studentId
 * and shijianId. The date comes from a year-month-day picker dialog. baocun checks every input,
 * builds a PstudentleaveModel and sends it with request code 0. On success, onSucess posts a
 * "xinzeng" BaseFlag and closes the screen. init registers with EventBus and onDestroy
 * unregisters, so events reach this screen only while it exists.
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
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.yu.teachers.R;
import com.yu.teachers.base.NewBaseActivity;
import com.yu.teachers.bean.BaseFlag;
import com.yu.teachers.bean.BaseResult;
import com.yu.teachers.bean.PstudentleaveModel;
import com.yu.teachers.net.HTTP;
import com.yu.teachers.net.HttpRequest;
import com.yu.teachers.net.OnRequestListener;
import com.yu.teachers.utils.DateUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddLeaveActivity extends NewBaseActivity implements OnRequestListener{
    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.xuanzexuesheng)
    TextView xuanzexuesheng;
    @BindView(R.id.rela_xueshneg)
    RelativeLayout relaXueshneg;
    @BindView(R.id.xuanzeriqi)
    TextView xuanzeriqi;
    @BindView(R.id.rela_riqi)
    RelativeLayout relaRiqi;
    @BindView(R.id.xuanzeshijian)
    TextView xuanzeshijian;
    @BindView(R.id.rela_shijian)
    RelativeLayout relaShijian;
    @BindView(R.id.cishu)
    EditText cishu;
    @BindView(R.id.et_shiyou)
    EditText etShiyou;
    @BindView(R.id.baocun)
    TextView baocun;
    /**
     * Both ids stay empty until their events arrive, and baocun refuses to save while either is
     * empty.
     */
    String shijianId="";
    String studentId="";
    /**
     * Rebuilt on every click of relaRiqi; listener writes the picked date into xuanzeriqi.
     */
    TimePickerDialog mDialogYearMonthDay;
    OnDateSetListener listener;
    /**
     * 1576800000000 ms = 50 × 365 × 86,400,000 ms, and hundredYears is twice that. Together they
     * bound the date picker relative to the current time.
     */
    long fiftyYears = 1576800000000L;
    long hundredYears = 3153600000000L;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, so EventBus stops delivering to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
    @Subscribe
    public void getEventBus(BaseFlag baseFlag){
        // The two flags carry their data in opposite order: "shijian" has the display text in
        // data1 and the id in data2, while "xueshengid" has the id in data1 and the name in data2.
        if(baseFlag.getFlag().equals("shijian")){
            xuanzeshijian.setText(baseFlag.getData1());
            shijianId=baseFlag.getData2();
        }
        if(baseFlag.getFlag().equals("xueshengid")){
            studentId=baseFlag.getData1();
            xuanzexuesheng.setText(baseFlag.getData2());
            System.out.println("xueshnegidddddddddddddddd222222==============="+studentId);
        }
    }
    @Override
    public void init() {
        // Registering here lets any BaseFlag posted while this activity lives reach getEventBus.
        EventBus.getDefault().register(this);
        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("新增请假");
        listener=new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                 // Only the formatted text is kept; baocun later reads it back from xuanzeriqi as
                 // the start time.
                 xuanzeriqi.setText(DateUtils.getDateToString(millseconds));
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_leave;
    }

    @OnClick({R.id.card_back_img, R.id.rela_xueshneg, R.id.rela_riqi, R.id.rela_shijian, R.id.baocun})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_back_img:
                finish();
                break;
            case R.id.rela_xueshneg:
                startActivity(new Intent(AddLeaveActivity.this,ChooseStudentsActivity.class));
                break;
            case R.id.rela_riqi:
                // Building the dialog anew recomputes its bounds from the current time: the range
                // runs from now minus hundredYears to now plus fiftyYears.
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
            case R.id.rela_shijian:
                startActivity(new Intent(AddLeaveActivity.this,ChooseLeaveTimeActivity.class));
                break;
            case R.id.baocun:
                baocun();
                break;
        }
    }

    private void baocun() {
        // Checks run in the order student, date, time slot, count, then reason. The first empty
        // one shows its prompt and stops, so nothing is sent until all five are filled.
        if(TextUtils.isEmpty(studentId)){
            disPlay("请选择学生");
            return;
        }
        if(TextUtils.isEmpty(xuanzeriqi.getText().toString())){
            disPlay("请选择请假日期");
            return;
        }
        if(TextUtils.isEmpty(shijianId)){
            disPlay("请选择请假时间");
            return;
        }
        if(TextUtils.isEmpty(cishu.getText().toString())){
            disPlay("请填写开卡次数");
            return;
        }
        if(TextUtils.isEmpty(etShiyou.getText().toString())){
            disPlay("请填写请假事由");
            return;
        }
        PstudentleaveModel pstudentleaveModel=new PstudentleaveModel();
        pstudentleaveModel.setLeaveReason(etShiyou.getText().toString());
        // The count is sent as the raw entered text, and nothing here checks that it is a number.
        pstudentleaveModel.setNumbers(cishu.getText().toString());
        pstudentleaveModel.setStarttime(xuanzeriqi.getText().toString());
        pstudentleaveModel.setTimeSlotid(shijianId);
        pstudentleaveModel.setStudentId(studentId);
        System.out.println("xueshnegidddddddddddddddd33333333==============="+studentId);
        // The model is handed to HttpRequest.intance() before getRequest is called with
        // HTTP.OBJECT and request code 0; that code comes back to onSucess and onFail.
        HttpRequest.intance().setObject(pstudentleaveModel);
        HttpRequest.intance().getRequest(this, HTTP.OBJECT,0, "https://school.example:7081/api/Index/AddLeave",this);

    }

    @Override
    public void onSucess(int requestCode, int status, String result) {
        // Only request code 0, the save sent by baocun, is handled.
        if(requestCode==0){
            System.out.println("qingjia11111111111111======================"+result);
           BaseResult b= JSON.parseObject(result,BaseResult.class);
           // A resultCode of 0 means the leave was saved: the "xinzeng" flag is posted for other
           // subscribers and the screen closes. Any other code shows the server's resultMessage
           // and leaves the form open.
           if(b.getResultCode()==0){
               dismissWaitingDialog();
               disPlay("发布成功");
               BaseFlag baseFlag=new BaseFlag();
               baseFlag.setFlag("xinzeng");
               EventBus.getDefault().post(baseFlag);
               finish();
           }else{
               disPlay(b.getResultMessage());
           }
        }
    }

    @Override
    public void onFail(int requestCode, int status, String result) {
        // Concatenating with "" turns a null result into the text "null" rather than failing.
        disPlay("" + result);
    }
}

/*
 * Shows a form for creating or editing a leave record with start date, end date, day count and
 * reason. init reads the intent's "tag" extra. With "tianjia" it shows an empty form; otherwise it
 * fills the form from the serialized VteacherLeaveModel "data" extra and shows head_right. Tapping
 * either date opens a year-month-day picker whose listener writes the date and recomputes tianshu
 * through dateDiff. tijiao checks the fields and sends a PteacherLeaveModel as request type 0
 * (add) or 1 (edit), and head_right confirms and sends request type 3. onSucess parses each reply
 * as BaseResult and, on code 0, posts an "addqingjia" BaseFlag on EventBus and finishes.
 */
package com.yu.teachers.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.yu.teachers.bean.PteacherLeaveModel;
import com.yu.teachers.bean.VteacherLeaveModel;
import com.yu.teachers.net.HTTP;
import com.yu.teachers.net.HttpRequest;
import com.yu.teachers.net.OnRequestListener;
import com.yu.teachers.utils.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements OnRequestListener so every HttpRequest call here can pass this activity as its
 * callback; the requestType argument tells the replies apart.
 */
public class AddQingjiaActivity extends NewBaseActivity implements OnRequestListener {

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
    @BindView(R.id.zhuangtai)
    TextView zhuangtai;
    @BindView(R.id.et_shiyou)
    EditText etShiyou;
    @BindView(R.id.fabu_qingjia)
    TextView fabuQingjia;
    @BindView(R.id.head_right)
    TextView head_right;
    /**
     * Set only in edit mode; cheixao and the edit branch of tijiao read its leave id.
     */
    private VteacherLeaveModel data;
    /**
     * Both listeners are created by getDate, which init calls last, so they exist before any
     * picker can be opened.
     */
    OnDateSetListener listener;
    OnDateSetListener listener2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_qingjia;
    }

    @Override
    public void init() {
        cardBackImg.setVisibility(View.VISIBLE);
        // Any tag other than "tianjia" counts as edit mode, which needs the "data" extra.
        if (getIntent().getStringExtra("tag").equals("tianjia")) {
            cardBackTitle.setText("添加请假");
            head_right.setVisibility(View.GONE);
        } else {
            head_right.setVisibility(View.VISIBLE);
            head_right.setText("撤销");
            cardBackTitle.setText("编辑请假");
            data = (VteacherLeaveModel) getIntent().getSerializableExtra("data");
            // The stored dates are epoch-millisecond strings; a value that fails Long.parseLong
            // leaves that field empty, and each date has its own try so one bad value doesn't skip
            // the other.
            try {
                kaishishijian.setText(DateUtils.t2SYMD(Long.parseLong(data.getStartDate())));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                jieshushijian.setText(DateUtils.t2SYMD(Long.parseLong(data.getEndDate())));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The stored leave day is shown as is; tianshu is recomputed only after a date is
            // picked.
            tianshu.setText(data.getLeaveDay());
            etShiyou.setText(data.getLeaveReason());
        }
        getDate();
    }

    private void getDate() {
        listener = new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                // The day count is parsed back from the displayed text, so it works only if
                // getDateToString writes the yyyy-MM-dd pattern; while the end date is still
                // empty, parsing fails and tianshu shows 0.
                kaishishijian.setText(DateUtils.getDateToString(millseconds));
                dateDiff(kaishishijian.getText().toString(), jieshushijian.getText().toString(), "yyyy-MM-dd");
                System.out.println("时间相差11111：===========" + dateDiff(kaishishijian.getText().toString(), jieshushijian.getText().toString(), "yyyy-MM-dd"));
                tianshu.setText(dateDiff(kaishishijian.getText().toString(), jieshushijian.getText().toString(), "yyyy-MM-dd") + "");
            }
        };

        listener2 = new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                // Mirrors the start listener: after setting the end date it recomputes tianshu
                // from both fields.
                jieshushijian.setText(DateUtils.getDateToString(millseconds));
                System.out.println("时间相差2222222：===========" + dateDiff(kaishishijian.getText().toString(), jieshushijian.getText().toString(), "yyyy-MM-dd"));
                tianshu.setText(dateDiff(kaishishijian.getText().toString(), jieshushijian.getText().toString(), "yyyy-MM-dd") + "");
            }
        };


    }

    /**
     * Picker bounds in milliseconds with 365-day years; the long operand makes the products long
     * before they pass the int range, giving 1,576,800,000,000 for fifty years and
     * 3,153,600,000,000 for a hundred.
     */
    long fiftyYears = 50 * 365 * 24 * 60 * 60 * 1000L;
    long hundredYears = 100L * 365 * 24 * 60 * 60 * 1000;
    TimePickerDialog mDialogYearMonthDay;

    @OnClick({R.id.card_back_img, R.id.kaishishijian, R.id.jieshushijian, R.id.fabu_qingjia, R.id.head_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_back_img:
                finish();
                break;
            case R.id.kaishishijian:
                // Each tap builds a new dialog allowing dates from a hundred years before to fifty
                // years after now; the two picker cases differ only in their callback.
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
            case R.id.jieshushijian:
                mDialogYearMonthDay = new TimePickerDialog.Builder()
                        .setType(Type.YEAR_MONTH_DAY)
                        .setCallBack(listener2)
                        .setTitleStringId("选择时间")
                        .setMinMillseconds(System.currentTimeMillis() - hundredYears)
                        .setMaxMillseconds(System.currentTimeMillis() + fiftyYears)
                        .setThemeColor(getResources().getColor(R.color.blue))
                        .build();
                mDialogYearMonthDay.show(getSupportFragmentManager(), "year_month_day");
                break;
            case R.id.fabu_qingjia:
                tijiao();
                break;
            case R.id.head_right:
                AlertDialog.Builder builder = new AlertDialog.Builder(AddQingjiaActivity.this);

                // Only the positive button sends the cancellation; the negative button does
                // nothing beyond closing the dialog.
                builder.setTitle("是否撤销请假？").setPositiveButton("撤销", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cheixao();
                        dialog.dismiss();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                builder.create().show();
                break;

        }
    }

    private void cheixao() {
        // Request type 3 routes this reply to the cancellation branch of onSucess; the leave id
        // goes in the query string.
        HttpRequest.intance().getRequest(
                AddQingjiaActivity.this, HTTP.POST, 3,
                "https://school.example:7081/api/Student/CheXiaoTeacherLeave?id=" + data.getLeaveId(), AddQingjiaActivity.this);
    }

    private void tijiao() {
        // Checks run in the order start, end, reason, and the first empty field stops submission
        // with a message; tianshu is not checked and is sent as displayed.
        if (TextUtils.isEmpty(kaishishijian.getText().toString())) {
            disPlay("请选择开始时间");
            return;
        }
        if (TextUtils.isEmpty(jieshushijian.getText().toString())) {
            disPlay("请选择结束时间");
            return;
        }
        if (TextUtils.isEmpty(etShiyou.getText().toString())) {
            disPlay("请输入请假事由");
            return;
        }
        PteacherLeaveModel model = new PteacherLeaveModel();
        // Dates go out as the displayed text, not as the epoch strings the edit extra carried.
        model.setStartDate(kaishishijian.getText().toString());
        model.setEndDate(jieshushijian.getText().toString());
        model.setLeaveDay(tianshu.getText().toString());
        model.setLeaveReason(etShiyou.getText().toString());
        if (getIntent().getStringExtra("tag").equals("tianjia")) {
            // The model is handed to setObject before getRequest is called with HTTP.OBJECT;
            // request type 0 marks an add.
            HttpRequest.intance().setObject(model);
            HttpRequest.intance().getRequest(
                    AddQingjiaActivity.this, HTTP.OBJECT, 0,
                    "https://school.example:7081/api/Student/AddTeacherLeave", AddQingjiaActivity.this);
        } else {
            // Edit mode carries over the leave id of the record being edited and uses request type
            // 1.
            model.setLeaveId(data.getLeaveId());
            HttpRequest.intance().setObject(model);
            HttpRequest.intance().getRequest(
                    AddQingjiaActivity.this, HTTP.OBJECT, 1,
                    "https://school.example:7081/api/Student/BaoCunTeacherLeave", AddQingjiaActivity.this);
        }
    }

    @Override
    public void onSucess(int requestType, int sequence, String response) {
        // Types 0, 1 and 3 are handled alike: code 0 shows a success message, posts the
        // "addqingjia" BaseFlag so EventBus subscribers can react, and closes the screen; any
        // other code shows the server's message and keeps the form open.
        if (requestType == 0) {
            System.out.println("senddddd===============" + response);
            BaseResult result = JSON.parseObject(response, BaseResult.class);
            if (result.getResultCode() == 0) {
                disPlay("提交成功");
                BaseFlag flag = new BaseFlag();
                flag.setFlag("addqingjia");
                EventBus.getDefault().post(flag);
                finish();
            } else {
                disPlay(result.getResultMessage() + "");
            }

        }
        if (requestType == 1) {
            System.out.println("senddddd2===============" + response);
            BaseResult result = JSON.parseObject(response, BaseResult.class);
            if (result.getResultCode() == 0) {
                disPlay("提交成功");
                BaseFlag flag = new BaseFlag();
                flag.setFlag("addqingjia");
                EventBus.getDefault().post(flag);
                finish();
            } else {
                disPlay(result.getResultMessage() + "");
            }

        }
        if (requestType == 3) {
            System.out.println("senddddd3333===============" + response);
            BaseResult result = JSON.parseObject(response, BaseResult.class);
            if (result.getResultCode() == 0) {
                disPlay("撤销成功");
                BaseFlag flag = new BaseFlag();
                flag.setFlag("addqingjia");
                EventBus.getDefault().post(flag);
                finish();
            } else {
                disPlay(result.getResultMessage() + "");
            }

        }
    }

    @Override
    public void onFail(int requestType, int sequence, String response) {

    }


    /**
     * 计算两个日期的时间差,如果开始时间超过结束时间返回为0,同一天返回为1.
     *
     * @param beginDate 开始时间
     * @param endDate   结束时间
     * @param pattern   日期格式
     * @return 0 -- 表示开始时间超过结束时间或日期无法解析
     */
    public long dateDiff(String beginDate, String endDate, String pattern) {
        long ret = 0L;
        long hourRange = 0L;
        long minuteRange = 0L;
        long secondRange = 0L;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            Date beginDateTemp = sdf.parse(beginDate);
            Date endDateTemp = sdf.parse(endDate);
            // temp is end minus start in milliseconds, and integer division by 86,400,000 gives
            // whole days: an end three days after the start gives 259,200,000, so ret is 3 and the
            // method returns 4.
            long temp = endDateTemp.getTime() - beginDateTemp.getTime();
            ret = temp / (24 * 60 * 60 * 1000);
            // The hour, minute and second remainders only feed the log line and do not affect the
            // result.
            hourRange = temp % (24 * 60 * 60 * 1000) / (60 * 60 * 1000);
            minuteRange = (temp % (24 * 60 * 60 * 1000)) % (60 * 60 * 1000) / (60 * 1000);
            secondRange = ((temp % (24 * 60 * 60 * 1000)) % (60 * 60 * 1000)) % (60 * 1000) / 1000;
            System.out.println("时间相差：" + ret + "天" + hourRange + "小时" + minuteRange + "分钟" + secondRange + "秒。");
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        // Both the start and the end day count, so the next day gives 2.
        if (ret >= 1L) {
            return ret + 1;
        }
        // Same day: temp is 0, so ret is 0 and the range counts as one day.
        if (ret == 0L) {
            return 1L;
        }
        // A negative ret means the start is after the end; for example a start two days after the
        // end gives ret -2 and returns 0.
        return 0L;
    }

}

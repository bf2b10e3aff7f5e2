/*
 * Collects what is needed to post exam scores and, once all four inputs are set, opens
 * EditStudentsScoreActivity with them. Two picker screens report back through EventBus BaseFlag
 * events. The "xueke" flag fills kemuId and the xueke label, and the "FaBuChengjiActivity" flag
 * fills classId and the banji label. The date comes from a TimePickerDialog whose callback is
 * built in init through getDate, so init has to run before kaishitime is tapped. The score screen
 * is given the tag "FaBuChengjiActivityfinish"; when a BaseFlag with that flag arrives, this
 * activity posts "FaBuChengjiActivitysuccess" and finishes.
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

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.yu.teachers.R;
import com.yu.teachers.base.NewBaseActivity;
import com.yu.teachers.bean.BaseFlag;
import com.yu.teachers.utils.DateUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FaBuChengjiActivity extends NewBaseActivity {


    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.kaoshimingcheng)
    EditText kaoshimingcheng;
    @BindView(R.id.xueke)
    TextView xueke;
    @BindView(R.id.rela_riqi)
    RelativeLayout relaRiqi;
    @BindView(R.id.banji)
    TextView banji;
    @BindView(R.id.rela_shijian)
    RelativeLayout relaShijian;
    @BindView(R.id.xiayibu)
    TextView xiayibu;
    private String kemuId;
    private String classId;
    @BindView(R.id.kaishitime)
    TextView kaishitime;
    @BindView(R.id.rela_time)
    RelativeLayout rela_time;

    @Override
    public void init() {
        // Registering here pairs with the unregister in onDestroy, so events reach getEventBus
        // only while this activity is alive.
        EventBus.getDefault().register(this);
        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("发布成绩");

        getDate();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fa_bu_chengji;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each flag is tested by a separate if, and a flag that matches none is ignored. getFlag()
     * must not be null, because equals is called on it.
     */
    @Subscribe
    public void getEventBus(BaseFlag baseFlag) {
        if (baseFlag.getFlag().equals("xueke")) {
            kemuId = baseFlag.getData1();
            xueke.setText(baseFlag.getData2());
        }
        if (baseFlag.getFlag().equals("FaBuChengjiActivity")) {
            classId = baseFlag.getData1();
            banji.setText(baseFlag.getData2());
        }
        // Relays completion by posting a new success flag for other subscribers, then closes this
        // screen.
        if (baseFlag.getFlag().equals("FaBuChengjiActivityfinish")) {
            BaseFlag baseFlag1 = new BaseFlag();
            baseFlag1.setFlag("FaBuChengjiActivitysuccess");
            EventBus.getDefault().post(baseFlag1);
            finish();
        }
    }

    OnDateSetListener listener;
    TimePickerDialog mDialogYearMonthDay;
    /**
     * 50 × 365 days × 86,400,000 ms gives 1,576,800,000,000, and hundredYears is twice that. Leap
     * days are not counted. Both bound the date picker's range relative to the current time.
     */
    long fiftyYears = 1576800000000L;
    long hundredYears = 3153600000000L;

    /**
     * Only the callback is built here, and the dialog is rebuilt on each tap. The callback writes
     * the chosen date, formatted by DateUtils, into kaishitime, whose text is later both checked
     * and forwarded.
     */
    private void getDate() {
        listener = new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                kaishitime.setText(DateUtils.getDateToString(millseconds));
            }
        };
    }

    @OnClick({R.id.card_back_img, R.id.kaishitime,R.id.rela_shijian, R.id.rela_riqi,R.id.xiayibu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_back_img:
                finish();
                break;
            case R.id.rela_riqi:
                // getEventBus fills kemuId and the xueke label when a "xueke" flag is posted.
                startActivity(new Intent(this, ChooseXuekeActivity.class));
                break;

            case R.id.rela_shijian:
                // The "tag" extra equals the flag that getEventBus watches for to set classId and
                // banji.
                Intent intent = new Intent(this, QieHuanActivity.class);
                intent.putExtra("tag", "FaBuChengjiActivity");
                startActivity(intent);
                break;
            case R.id.kaishitime:
                // The range is computed at tap time. Tapping at time t allows dates from t −
                // 3,153,600,000,000 ms to t + 1,576,800,000,000 ms.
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
            // The checks run in the order classId, kemuId, name, date. The first empty one shows
            // its prompt and returns, so one tap shows at most one message and starts nothing.
            case R.id.xiayibu:
                if(TextUtils.isEmpty(classId)) {
                    disPlay("请选择班级");
                    return;
                }
                if(TextUtils.isEmpty(kemuId)) {
                    disPlay("请选择科目");
                    return;
                }
                if(TextUtils.isEmpty(kaoshimingcheng.getText().toString())) {
                    disPlay("请输入考试名称");
                    return;
                }
                if(TextUtils.isEmpty(kaishitime.getText().toString())) {
                    disPlay("请选择考试时间");
                    return;
                }
                Intent intent1 = new Intent(this, EditStudentsScoreActivity.class);
                intent1.putExtra("classId",classId);
                intent1.putExtra("kemuId",kemuId);
                intent1.putExtra("tag","FaBuChengjiActivityfinish");
                // Joins the banji and xueke label texts with no separator; for example, "A" and
                // "B" give "AB".
                intent1.putExtra("xueke",banji.getText().toString()+xueke.getText().toString());
                intent1.putExtra("title",kaoshimingcheng.getText().toString());
                intent1.putExtra("shijian",kaishitime.getText().toString());
                startActivity(intent1);
                break;
        }
    }
}

/*
 * Shows a student's details read-only and links to their growth records and parents. init picks
 * the data source from the "tag" extra. From XueShengGuanActivity the VstudentModel arrives as
 * "data" and is shown at once. Otherwise the "id" extra is sent as GET request id 0, and onSucess
 * shows the returned model. setView checks the matching radio buttons and disables all four, and
 * the header and parents row open other screens only once data is set.
 */
package com.yu.teachers.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.yu.teachers.R;
import com.yu.teachers.base.NewBaseActivity;
import com.yu.teachers.bean.ObjectResultOfVstudentModel;
import com.yu.teachers.bean.VstudentModel;
import com.yu.teachers.net.HTTP;
import com.yu.teachers.net.HttpRequest;
import com.yu.teachers.net.OnRequestListener;

import java.io.Serializable;

public class ShowStudentsDetailsActivity extends NewBaseActivity implements OnRequestListener {


    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.radio0)
    RadioButton radio0;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radioGroup1)
    RadioGroup radioGroup1;
    @BindView(R.id.xingming)
    TextView xingming;
    @BindView(R.id.zhanghao)
    TextView zhanghao;
    @BindView(R.id.shengri)
    TextView shengri;
    @BindView(R.id.banji)
    TextView banji;
    @BindView(R.id.jiazhang)
    TextView jiazhang;
    @BindView(R.id.radiozhuxiao)
    RadioButton radiozhuxiao;
    @BindView(R.id.radiozoudu)
    RadioButton radiozoudu;
    @BindView(R.id.radioGroup2)
    RadioGroup radioGroup2;
    @BindView(R.id.head_right)
    TextView headRightImg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_students_details;
    }

    @Override
    public void init() {
        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("学生详情");
        headRightImg.setVisibility(View.VISIBLE);
        headRightImg.setText("成长记录");
        // The "tag" extra must be present, because equals is called on it directly.
        if (getIntent().getStringExtra("tag").equals("XueShengGuanActivity")) {
            data = (VstudentModel) getIntent().getSerializableExtra("data");
            setView();
        } else {
            getData(getIntent().getStringExtra("id"));
        }
    }

    /**
     * Null until it is filled from the intent or from the server reply, and the click handlers
     * check for that.
     */
    VstudentModel data;

    private void setView() {
        // Sex "0" checks radio0, and any other value checks radio1.
        if (data.getSex().equals("0")) {
            radio0.setChecked(true);
        } else {
            radio1.setChecked(true);
        }
        // A null stype leaves both boarding buttons unchecked. "0" checks radiozoudu, and any
        // other value checks radiozhuxiao.
        if (data.getStype() != null) {
            if (data.getStype().equals("0")) {
                radiozoudu.setChecked(true);
            } else {
                radiozhuxiao.setChecked(true);
            }
        }
        // The buttons are disabled after being checked, so the state shows but cannot be changed.
        radiozoudu.setEnabled(false);
        radiozhuxiao.setEnabled(false);
        radio1.setEnabled(false);
        radio0.setEnabled(false);
        xingming.setText(data.getSname());
        zhanghao.setText(data.getSno());
        shengri.setText(data.getBirthday());
        banji.setText(data.getEnrollYear() + "级" + data.getName());
        // Shows how many parents there are, not who they are. Example: two parents show "2".
        jiazhang.setText("" + data.getParents().size());
    }

    private void getData(String studentId) {
        HttpRequest.intance().getRequest(ShowStudentsDetailsActivity.this, HTTP.GET, 0, "https://school-api.example:7081/api/Student/StudentInfoByid?studentid=" + studentId, this);
    }


    @Override
    public void onSucess(int requestId, int subId, String response) {
        if (requestId == 0) {
            System.out.println("mainfragmentbannnnnnnnnnn0000000" + response);
            ObjectResultOfVstudentModel model = JSON.parseObject(response, ObjectResultOfVstudentModel.class);
            if (model.getResultCode() == 0) {
                data = model.getData();
                setView();
            } else {
                disPlay("" + model.getResultMessage());
            }
        }
    }

    /**
     * A failed load shows nothing, and data stays null, so the header and parents rows do nothing.
     */
    @Override
    public void onFail(int requestId, int subId, String response) {

    }


    @OnClick({R.id.head_right, R.id.card_back_img, R.id.rela_jiazhang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_right:
                if (data != null) {
                    Intent intent = new Intent(ShowStudentsDetailsActivity.this, GrowthRecordActivity.class);
                    // GrowthRecordActivity receives the student's id under the key "studentid".
                    intent.putExtra("studentid", data.getId());
                    startActivity(intent);
                }

                break;
            case R.id.card_back_img:
                finish();
                break;
            case R.id.rela_jiazhang:
                if (data != null) {
                    Intent intent = new Intent(ShowStudentsDetailsActivity.this, AddJiazhangActivity.class);
                    // The parents screen gets "edit" and "show" tags plus the parent list. The
                    // Serializable cast holds only if the list returned by getParents is itself
                    // Serializable.
                    intent.putExtra("tag", "edit");
                    intent.putExtra("tag2", "show");
                    intent.putExtra("data", (Serializable) data.getParents());
                    startActivity(intent);
                }
                break;
        }
    }
}

/*
 * Collects one score per student of a class and publishes them. init reads the class, subject and
 * time ids plus two titles from the Intent, then requests the class's students with id 0. setView
 * turns each returned student into a PScoreDetailModel row in allDatas and hands that same list to
 * SubValuesRecycleAdapter. Scores typed into rows arrive through onPriceFill and are written into
 * allDatas. fabu then sends allDatas as the request body with id 1; on success it posts a BaseFlag
 * and closes the screen. EventBus registration lasts from init until onDestroy.
 */
package com.yu.teachers.activity;

import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.yu.teachers.R;
import com.yu.teachers.adapter.SubValuesRecycleAdapter;
import com.yu.teachers.base.NewBaseActivity;
import com.yu.teachers.bean.BaseFlag;
import com.yu.teachers.bean.BaseResult;
import com.yu.teachers.bean.CollectionResultOfVstudentContactModel;
import com.yu.teachers.bean.PScoreDetailModel;
import com.yu.teachers.bean.VstudentContactModel;
import com.yu.teachers.net.HTTP;
import com.yu.teachers.net.HttpRequest;
import com.yu.teachers.net.OnRequestListener;
import com.yu.teachers.utils.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EditStudentsScoreActivity extends NewBaseActivity implements OnRequestListener, SubValuesRecycleAdapter.OnPriceFillListener {

    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.inter_school)
    TextView interSchool;
    @BindView(R.id.inter_banji)
    TextView interBanji;
    @BindView(R.id.xsRecycle)
    RecyclerView xsRecycle;
    @BindView(R.id.fabu_cj)
    TextView fabuCj;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Read from the Intent once in init and added to the request URLs as they are. A missing extra
     * becomes the text "null".
     */
    private String classId, kemuId, shijian;
    /**
     * The raw student list from the last successful reply; the rows in allDatas are built from it.
     */
    private List<VstudentContactModel> datas;
    SubValuesRecycleAdapter adapter;
    /**
     * Shared with the adapter and sent as the publish body, so the scores stored here are exactly
     * what fabu uploads.
     */
    List<PScoreDetailModel> allDatas = new ArrayList<>();

    @Override
    public void init() {
        // Paired with unregister in onDestroy. Registering needs at least one @Subscribe method,
        // which getEventBus provides.
        EventBus.getDefault().register(this);
        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("发布成绩");
        interSchool.setText(getIntent().getStringExtra("title"));
        interBanji.setText(getIntent().getStringExtra("xueke"));

        classId = getIntent().getStringExtra("classId");//班级id
        kemuId = getIntent().getStringExtra("kemuId");//科目id
        shijian = getIntent().getStringExtra("shijian");//时间
        linearLayoutManager = new LinearLayoutManager(this);
        xsRecycle.setNestedScrollingEnabled(false);
        xsRecycle.setLayoutManager(linearLayoutManager);
        xsRecycle.addItemDecoration(new SpacesItemDecoration(1));
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe
    public void getEventBus(BaseFlag baseFlag) {
        if (baseFlag.getFlag().equals("xueke")) {
        }
        if (baseFlag.getFlag().equals("FaBuChengjiActivity")) {
        }
    }

    /**
     * The reply is handled in onSucess under request id 0.
     */
    private void getData() {
        //获取班级学生
        HttpRequest.intance().getRequest(this, HTTP.GET, 0, "https://school.example:7081/api/Index/StudentByclassid?classid=" + classId, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_students_score;
    }

    @OnClick({R.id.card_back_img, R.id.fabu_cj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_back_img:
                finish();
                break;
            case R.id.fabu_cj:
                fabu();
                break;
            default:
                break;
        }
    }

    /**
     * The scores go in the body through setObject on the shared HttpRequest. The title, subject,
     * class and time go in the query string, and only the title is URL-encoded.
     */
    private void fabu() {
        //发布成绩
        HttpRequest.intance().setObject(allDatas);
        HttpRequest.intance().getRequest(this, HTTP.OBJECT, 1, "https://school.example:7081/api/Index/Addscore?" + "name=" + Uri.encode(interSchool.getText().toString()) + "&courseId=" + kemuId + "&classId=" + classId + "&shijian=" + shijian, this);

    }

    @Override
    public void onSucess(int requestId, int status, String response) {
        if (requestId == 0) {
            System.out.println("studentsbannnnnnnnnnn0000000" + response);
            CollectionResultOfVstudentContactModel baseResult = JSON.parseObject(response, CollectionResultOfVstudentContactModel.class);
            // A resultCode of 0 means success; otherwise the server message is shown.
            if (baseResult.getResultCode() == 0) {
                datas = baseResult.getDatas();
                setView(baseResult.getDatas());
            } else {
                disPlay(baseResult.getResultMessage() + "");
            }
        }
        if (requestId == 1) {
            System.out.println("fabuchengji1111111111111======================" + response);
            BaseResult baseResult = JSON.parseObject(response, BaseResult.class);
            if (baseResult.getResultCode() == 0) {
                dismissWaitingDialog();
                disPlay("发布成功");
                // The flag is posted before finish, so every registered BaseFlag subscriber
                // receives it, including this activity, which is still registered.
                BaseFlag baseFlag = new BaseFlag();
                baseFlag.setFlag("FaBuChengjiActivityfinish");//发布成绩页面结束
                EventBus.getDefault().post(baseFlag);
                finish();
            } else {
                disPlay(baseResult.getResultMessage());
            }
        }
    }

    private void setView(List<VstudentContactModel> datas) {
        // One row per student, in reply order, with only the id and name set. The score stays
        // unset until onPriceFill fills it.
        for (int i = 0; i < datas.size(); i++) {
            PScoreDetailModel pScoreDetailModel = new PScoreDetailModel();
            pScoreDetailModel.setStudentId(datas.get(i).getStudentId());
            pScoreDetailModel.setName(datas.get(i).getSname());
            allDatas.add(pScoreDetailModel);
        }
        // The adapter and the activity share allDatas, so row positions from the adapter index
        // straight into it.
        adapter = new SubValuesRecycleAdapter(this, allDatas);
        adapter.setOnPriceFillListener(this);
        xsRecycle.setAdapter(adapter);
    }

    @Override
    public void onFail(int requestId, int status, String response) {

    }

    @Override
    public void onPriceFill(int position, String price) {
        // Positions at or past the list size are ignored. With 30 students, position 30 changes
        // nothing, while 0 to 29 store the typed text as that student's score.
        if (position < allDatas.size()) {
            System.out.println("xuehsneg======" + allDatas.get(position).getName() + "chengji========" + price);
            allDatas.get(position).setScore(price);
        }
    }

}

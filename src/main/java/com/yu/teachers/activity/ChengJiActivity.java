/*
 * Score list for one class. init shows the school name from the saved member info and requests the
 * teacher's classes; the first class returned becomes current, and its scores are loaded into a
 * RecyclerView. The class can be changed through QieHuanActivity and a BaseFlag event, and a
 * "FaBuChengjiActivitysuccess" flag reloads the scores. onSucess branches on code 0 for classes
 * and 1 for scores, matching the ids passed to getRequest, and tapping a row opens
 * ScoreDetailsActivity with that row's model.
 */
package com.yu.teachers.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yu.teachers.R;
import com.yu.teachers.adapter.ChengJiRvAdapter;
import com.yu.teachers.base.NewBaseActivity;
import com.yu.teachers.bean.BaseFlag;
import com.yu.teachers.bean.CollectionResultOfVscoreModel;
import com.yu.teachers.bean.CollectionResultsOfVTeachergclassModelAndVTeachergclassModel;
import com.yu.teachers.bean.VTeachergclassModel;
import com.yu.teachers.bean.VscoreModel;
import com.yu.teachers.net.HTTP;
import com.yu.teachers.net.HttpRequest;
import com.yu.teachers.net.OnRequestListener;
import com.yu.teachers.utils.SPUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChengJiActivity extends NewBaseActivity implements OnRequestListener {


    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.head_right_img)
    ImageView headRightImg;
    @BindView(R.id.inter_school)
    TextView interSchool;
    @BindView(R.id.inter_banji)
    TextView interBanji;
    @BindView(R.id.cjRecycle)
    RecyclerView cjRecycle;
    @BindView(R.id.fabu_qj)
    TextView fabuQj;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Class whose scores are shown; set from the first class in the code 0 reply or from a
     * BaseFlag event, and added to the score URL by getChengji.
     */
    private String classId;//班级
    ChengJiRvAdapter adapter;
    /**
     * Current score rows; the row click listener also reads this list, so it must match what the
     * adapter shows.
     */
    private List<VscoreModel> datas;

    @Override
    public void init() {
        // Registered here and unregistered in onDestroy; events in between can change the class or
        // reload the scores.
        EventBus.getDefault().register(this);
        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("发布成绩");
        headRightImg.setVisibility(View.VISIBLE);
        headRightImg.setImageResource(R.drawable.qiehuan);
        interSchool.setText(SPUtils.getMemberInfo().getSchoolname());
        linearLayoutManager = new LinearLayoutManager(ChengJiActivity.this);
        cjRecycle.setNestedScrollingEnabled(false);
        cjRecycle.setLayoutManager(linearLayoutManager);
        getData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(BaseFlag baseFlag) {
        // data1 carries the new class id and data2 the label to display; the scores are then
        // reloaded for that class.
        if (baseFlag.getFlag().equals("ChengJiActivity")) {
            classId = baseFlag.getData1();
            interBanji.setText(baseFlag.getData2());
            getChengji();
            System.out.println("sssssssssssssssssssssssssss" + classId);
        }
        // Reloads the current class after a publish, so classId must already be set.
        if (baseFlag.getFlag().equals("FaBuChengjiActivitysuccess")) {
            getChengji();
        }
    }

    private void getData() {
        HttpRequest.intance().getRequest(this, HTTP.GET, 0, "https://api.example:7081/api/User/gclass", this);
    }


    @OnClick({R.id.card_back_img, R.id.head_right_img, R.id.fabu_qj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_back_img:
                finish();
                break;
            case R.id.head_right_img:
                // The "tag" extra names this screen, and the BaseFlag handler listens for the same
                // "ChengJiActivity" string.
                Intent intent = new Intent(this, QieHuanActivity.class);
                intent.putExtra("tag", "ChengJiActivity");
                startActivity(intent);
                break;
            case R.id.fabu_qj:
                startActivity(new Intent(this, FaBuChengjiActivity.class));
                break;
        }
    }

    @Override
    public void onSucess(int code, int tag, String result) {
        if (code == 0) {//班级
            System.out.println("mainfragmentbannnnnnnnnnn0000000" + result);
            CollectionResultsOfVTeachergclassModelAndVTeachergclassModel model = JSON.parseObject(result, CollectionResultsOfVTeachergclassModelAndVTeachergclassModel.class);
            if (model.getResultCode() == 0) {
                // With no classes, no score request is sent, so classId stays unset and no list is
                // shown.
                if (model.getDatas1() != null && model.getDatas1().size() > 0) {
                    // The label joins the enroll year, the character 级 and the class name; e.g.
                    // 2018 and "Class 3" give "2018级Class 3".
                    interBanji.setText(model.getDatas1().get(0).getEnrollYear() + "级" + model.getDatas1().get(0).getName());
                    classId = model.getDatas1().get(0).getClassid();
                    getChengji();
                }
            } else {
                disPlay("" + model.getResultMessage());
            }
        }
        if (code == 1) {//成绩
            System.out.println("chengjichengji000000" + result);
            CollectionResultOfVscoreModel model = JSON.parseObject(result, CollectionResultOfVscoreModel.class);
            if (model.getResultCode() == 0) {
                datas = model.getDatas();
                // Both branches call setView, so an empty reply also clears rows left from an
                // earlier class; only the empty case adds a notice.
                if (datas != null && datas.size() > 0) {
                    setView();
                } else {
                    setView();
                    disPlay("暂无数据");
                }
            } else {
                disPlay("" + model.getResultMessage());
            }
        }
    }

    /**
     * Any failed request only shows the failure text; neither classes nor scores are retried.
     */
    @Override
    public void onFail(int code, int tag, String result) {
        disPlay("" + result);
    }

    /**
     * Builds a new adapter on each score reply instead of updating the old one.
     */
    private void setView() {
        adapter = new ChengJiRvAdapter(R.layout.chengji_item,this);
        cjRecycle.setAdapter(adapter);
        adapter.setNewData(datas);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(ChengJiActivity.this, ScoreDetailsActivity.class);
                // VscoreModel is passed as an Intent extra, so it must be Serializable or
                // Parcelable.
                intent.putExtra("data", datas.get(i));
                startActivity(intent);
            }
        });
    }

    private void getChengji() {
        // Scores are requested per class through the classid query parameter, and the reply is
        // handled under code 1.
        HttpRequest.intance().getRequest(this, HTTP.GET, 1, "https://api.example:7081/api/Index/score?classid=" + classId, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cheng_ji;
    }
}

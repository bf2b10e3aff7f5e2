/*
 * Shows one score record's students and lets the teacher edit and save their scores. init reads
 * the VscoreModel passed as the "data" extra, fills the school and class headers, and sends GET
 * request id 0 for the record's details. On success each detail row is copied into allDatas, which
 * backs the ScoreDetailsRvAdapter, and edits reported through onPriceFill overwrite scores in that
 * same list. The save button posts the whole list as request id 1, and a result code of 0 closes
 * the screen.
 */
package com.yu.teachers.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.yu.teachers.R;
import com.yu.teachers.adapter.ScoreDetailsRvAdapter;
import com.yu.teachers.base.NewBaseActivity;
import com.yu.teachers.bean.BaseResult;
import com.yu.teachers.bean.CollectionResultOfVscoreDetailModel;
import com.yu.teachers.bean.PScoreDetailModel;
import com.yu.teachers.bean.VscoreDetailModel;
import com.yu.teachers.bean.VscoreModel;
import com.yu.teachers.net.HTTP;
import com.yu.teachers.net.HttpRequest;
import com.yu.teachers.net.OnRequestListener;
import com.yu.teachers.utils.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ScoreDetailsActivity extends NewBaseActivity implements OnRequestListener, ScoreDetailsRvAdapter.OnPriceFillListener {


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
    ScoreDetailsRvAdapter adapter;
    /**
     * The adapter displays these same objects and the save request sends them, so edits made
     * through onPriceFill reach the next save without any copying.
     */
    List<PScoreDetailModel> allDatas = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_details;
    }

    @Override
    public void init() {
        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("成绩详情");
        linearLayoutManager = new LinearLayoutManager(this);
        xsRecycle.setNestedScrollingEnabled(false);
        xsRecycle.setLayoutManager(linearLayoutManager);
        xsRecycle.addItemDecoration(new SpacesItemDecoration(1));
        // Precondition: the caller passes a VscoreModel as "data", because the header lines read
        // it before getData's null check.
        data = (VscoreModel) getIntent().getSerializableExtra("data");
        interSchool.setText(data.getName());
        // Example: enroll year 2018, grade name G and class name C give "2018级GC".
        interBanji.setText(data.getEnrollYear() + "级" + data.getGname() + data.getCname());
        getData();
    }

    /**
     * Set in init and read later by getData and baocun for the record id.
     */
    private VscoreModel data;

    private void getData() {
        if (data != null) {

            HttpRequest.intance().getRequest(ScoreDetailsActivity.this, HTTP.GET, 0, "https://school-api.example:7081/api/Index/scoreDetail?scoreId=" + data.getId(), this);
        }

    }

    @Override
    public void onSucess(int requestId, int subId, String response) {
        // Id 0 is the detail load and id 1 is the save, so each reply is handled by its own
        // branch.
        if (requestId == 0) {
            System.out.println("studentsbannnnnnnnnnn0000000" + response);
            CollectionResultOfVscoreDetailModel model = JSON.parseObject(response, CollectionResultOfVscoreDetailModel.class);
            if (model.getResultCode() == 0) {
                setView(model.getDatas());
            } else {
                disPlay("" + model.getResultMessage());
            }
        }
        if (requestId == 1) {
            System.out.println("baocunji1111111111111======================" + response);
            BaseResult baseResult = JSON.parseObject(response, BaseResult.class);
            if (baseResult.getResultCode() == 0) {
                // The waiting dialog is dismissed only on the success branch, just before the
                // screen closes.
                dismissWaitingDialog();
                disPlay("保存成功");
                finish();
            } else {
                disPlay(baseResult.getResultMessage());
            }
        }
    }

    @OnClick({R.id.card_back_img, R.id.fabu_cj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_back_img:
                finish();
                break;
            case R.id.fabu_cj:
                baocun();
                break;
        }
    }

    private void baocun() {
        // The whole edited list goes out as the request object with HTTP.OBJECT, and the record id
        // travels in the query string.
        HttpRequest.intance().setObject(allDatas);
        HttpRequest.intance().getRequest(ScoreDetailsActivity.this, HTTP.OBJECT, 1, "https://school-api.example:7081/api/Index/BaoCunscore?scoreid=" + data.getId(), this);
    }

    @Override
    public void onFail(int requestId, int subId, String response) {
        disPlay("" + response);
    }

    /**
     * Rows are appended in server order, so adapter position i maps to datas.get(i). Example:
     * three details fill positions 0 to 2.
     */
    private void setView(List<VscoreDetailModel> datas) {
        for (int i = 0; i < datas.size(); i++) {
            PScoreDetailModel model = new PScoreDetailModel();
            model.setStudentId(datas.get(i).getStudentId());
            model.setName(datas.get(i).getSname());
            model.setScore(datas.get(i).getScore());
            allDatas.add(model);
        }
        adapter = new ScoreDetailsRvAdapter(this, allDatas);
        adapter.setOnPriceFillListener(this);
        xsRecycle.setAdapter(adapter);

    }

    @Override
    public void onPriceFill(int position, String content) {
        // Positions outside the list are ignored. The content is stored as the raw string, with no
        // parsing.
        if (position < allDatas.size()) {
            System.out.println("xuehsneg======" + allDatas.get(position).getName() + "chengji========" + content);
            allDatas.get(position).setScore(content);
        }
    }
}

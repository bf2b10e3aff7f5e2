/*
 * Shows a student's records year by year. init reads the student id and sends request 0 for the
 * student's years; a non-empty result shows the year at imgTag and sends request 1 for that year's
 * records. Those records are wrapped into GrowMultipleItem entries of type 1 or 2, depending on
 * whether an image address is present, and handed to the adapter. The shangyige and xiayige clicks
 * move imgTag within datas and fetch again, while tapping an entry of type "4" opens
 * GrowthRecordDetailsActivity with its html address.
 */
package com.yu.teachers.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yu.teachers.R;
import com.yu.teachers.adapter.GrowLichengRvAdapter;
import com.yu.teachers.base.NewBaseActivity;
import com.yu.teachers.bean.CollectionResultOfVEnrollYearModel;
import com.yu.teachers.bean.CollectionResultOfVLiChengModel;
import com.yu.teachers.bean.VEnrollYearModel;
import com.yu.teachers.bean.VLiChengModel;
import com.yu.teachers.net.HTTP;
import com.yu.teachers.net.HttpRequest;
import com.yu.teachers.net.OnRequestListener;
import com.yu.teachers.utils.GrowMultipleItem;

import java.util.ArrayList;
import java.util.List;

public class GrowthRecordActivity extends NewBaseActivity implements OnRequestListener {
    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.head_right_img)
    ImageView headRightImg;
    @BindView(R.id.shangyige)
    ImageView shangyige;
    @BindView(R.id.xiayige)
    ImageView xiayige;
    @BindView(R.id.jiluRecycleView)
    RecyclerView jiluRecycleView;
    @BindView(R.id.year)
    TextView year;
    private String studentid;
    /**
     * Holds the years returned by request 0, with imgTag indexing into it; it stays null until
     * that response succeeds.
     */
    private List<VEnrollYearModel> datas;
    private List<VLiChengModel> lichengDatas;
    private LinearLayoutManager linearLayoutManager;
    GrowLichengRvAdapter adapter;
    /**
     * Holds the items last handed to the adapter; the click handler indexes it by adapter
     * position, so it must be the list the adapter shows.
     */
    private List<GrowMultipleItem> datas02;

    /**
     * Starts at 0, and the click guards keep it between 0 and datas.size() - 1.
     */
    private int imgTag = 0; //上一个，下一个的标记

    @Override
    public void init() {
        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("成长记录");
        studentid = getIntent().getStringExtra("studentid");
        getYearData();

        inRecycleView();

    }

    private void inRecycleView() {
        linearLayoutManager = new LinearLayoutManager(this);
        jiluRecycleView.  setNestedScrollingEnabled(false);
        jiluRecycleView.setLayoutManager(linearLayoutManager);
        adapter = new GrowLichengRvAdapter(null, this);
        jiluRecycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only entries whose data type is "4" open a detail page; taps on other entries do
                // nothing.
                if (datas02.get(position).getData().getType().equals("4")) {
                    Intent intent = new Intent(GrowthRecordActivity.this, GrowthRecordDetailsActivity.class);
                    intent.putExtra("url", datas02.get(position).getData().getHtmlladdress());
                    startActivity(intent);
                }
            }
        });
    }

    private void getYearData() {
        HttpRequest.intance().getRequest(GrowthRecordActivity.this, HTTP.GET, 0, "https://api.school.example:7081/api/Student/YearsByStudentid?studentid=" + studentid, this);
    }


    @OnClick({R.id.card_back_img, R.id.head_right_img, R.id.shangyige, R.id.xiayige})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_back_img:
                finish();
                break;
            case R.id.head_right_img:

                break;
            case R.id.shangyige:
                // The imgTag > 0 guard keeps the index at 0 or above, so at the first year the
                // click is ignored.
                if (imgTag > 0) {
                    imgTag--;
                    year.setText("" + datas.get(imgTag).getYears());
                    showWaitingDialog("正在加载数据...");
                    getData();

                }
                break;
            case R.id.xiayige:
                // datas is null until the year list loads, and the upper bound stops at the last
                // year: with three years, imgTag 2 ignores further clicks.
                if (datas != null && imgTag < datas.size() - 1) {
                    imgTag += 1;
                    year.setText("" + datas.get(imgTag).getYears());
                    showWaitingDialog("正在加载数据...");
                    getData();

                }
                break;
        }
    }

    private void getData() {
        HttpRequest.intance().setParameter("studentid", studentid);
        // The year sent is the one at imgTag, the same one shown in the year text, so imgTag must
        // already be a valid index into datas.
        HttpRequest.intance().setParameter("year", "" + datas.get(imgTag).getYears());
        HttpRequest.intance().getRequest(GrowthRecordActivity.this, HTTP.GET, 1, "https://api.school.example:7081/api/Student/LiChengByStudentid", this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_growth_record;
    }

    @Override
    public void onSucess(int requestType, int code, String response) {
        if (requestType == 0) {
            System.out.println("yearyyearyear0000000================" + response);
            CollectionResultOfVEnrollYearModel model = JSON.parseObject(response, CollectionResultOfVEnrollYearModel.class);
            // A result code of 0 is treated as success; any other code shows the server's message
            // instead.
            if (model.getResultCode() == 0) {
                datas = model.getDatas();
                if (datas != null && datas.size() > 0) {
                    // On the first response imgTag is still 0, so the first year is shown and its
                    // records are requested.
                    year.setText("" + datas.get(imgTag).getYears());
                    showWaitingDialog("正在加载数据...");
                    getData();
                } else {
                    disPlay("暂无数据");
                }
            } else {
                disPlay("" + model.getResultMessage());
            }

        }
        if (requestType == 1) {
            System.out.println("yearyyearyear1111111111111================" + response);
            CollectionResultOfVLiChengModel model = JSON.parseObject(response, CollectionResultOfVLiChengModel.class);
            if (model.getResultCode() == 0) {
                dismissWaitingDialog();
                // A null list becomes empty so that the size check and setRecycleData still run;
                // with no records the list is cleared and a notice is shown.
                lichengDatas = model.getDatas() == null ? new ArrayList<>() : model.getDatas();
                if (lichengDatas.size() <= 0) {
                    disPlay("暂无数据");
                }
                setRecycleData();
            } else {
                dismissWaitingDialog();
                disPlay("" + model.getResultMessage());
            }
        }
    }

    private void setRecycleData() {
        // A fresh list is built each time, so the previous year's entries are replaced rather than
        // appended.
        datas02 = new ArrayList<>();
        for (int i = 0; i < lichengDatas.size(); i++) {
            // 1: 带图片的条目, 2: 无图片的条目
            if (lichengDatas.get(i).getImageaddress() != null && !TextUtils.isEmpty(lichengDatas.get(i).getImageaddress())) {
                datas02.add(new GrowMultipleItem(1, lichengDatas.get(i)));
            } else {
                datas02.add(new GrowMultipleItem(2, lichengDatas.get(i)));
            }
        }
        adapter.setNewData(datas02);
    }

    @Override
    public void onFail(int requestType, int code, String response) {
        // If either request fails, only the waiting dialog is closed; datas and the shown records
        // stay as they were.
        dismissWaitingDialog();
    }
}

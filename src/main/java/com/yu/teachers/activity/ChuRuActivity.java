/*
 * A screen that shows one class's entry and exit records, ten at a time, with pull to refresh,
 * load more, and a name search. On opening it requests the teacher's classes (id 0) and picks the
 * first one, then loads the first page (id 1). Refresh repeats id 1, load more (id 2) asks for the
 * page after the last record shown and appends it, and typing runs a search (id 7) that replaces
 * the list. The header switch icon opens QieHuanActivity, and a BaseFlag with flag "ChuRuActivity"
 * coming back over EventBus changes the class and reloads. classId, searchName and datas are
 * shared by all of these requests.
 */
package com.yu.teachers.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yu.teachers.R;
import com.yu.teachers.adapter.ChuRuRvAdapter;
import com.yu.teachers.base.NewBaseActivity;
import com.yu.teachers.bean.BaseFlag;
import com.yu.teachers.bean.CollectionResultOfVinoutRecordModel;
import com.yu.teachers.bean.CollectionResultsOfVTeachergclassModelAndVTeachergclassModel;
import com.yu.teachers.bean.VinoutRecordModel;
import com.yu.teachers.net.HTTP;
import com.yu.teachers.net.HttpRequest;
import com.yu.teachers.net.OnRequestListener;
import com.yu.teachers.utils.SPUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChuRuActivity extends NewBaseActivity implements OnRequestListener {


    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.head_right_img)
    ImageView headRightImg;
    @BindView(R.id.churuRecycle)
    RecyclerView churuRecycle;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.inter_banji)
    TextView interBanji;
    @BindView(R.id.inter_school)
    TextView interSchool;
    /**
     * Placeholder text that is shown when a first page or search result comes back empty.
     */
    @BindView(R.id.zanwu)
    TextView zanwu;
    @BindView(R.id.edit_seach)
    EditText edit_seach;
    private LinearLayoutManager linearLayoutManager;
    ChuRuRvAdapter adapter;
    private View bannerview;

    /**
     * The records currently shown. It is null until the first page or search reply arrives, and
     * load more uses its last entry as the paging cursor.
     */
    private List<VinoutRecordModel> datas;
    /**
     * Sent as the name parameter with every record request, so refresh and load more keep the
     * current search filter.
     */
    private String searchName = "";
    /**
     * Class whose records are requested. It is set by the first class in the id 0 reply or by a
     * switch event, and stays null before either happens.
     */
    private String classId;

    @Override
    public void init() {

        // The activity registers on the default EventBus here and unregisters in onDestroy; both
        // calls must stay paired.
        EventBus.getDefault().register(this);

        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("出入校");
        headRightImg.setVisibility(View.VISIBLE);
        headRightImg.setImageResource(R.drawable.qiehuan);
        interSchool.setText(SPUtils.getMemberInfo().getSchoolname());
        inRecycleView();

        getData();


        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // Load more needs the last record's time as a cursor, so with a null or empty list
                // it only shows a prompt. finishLoadMore stops the footer animation, which would
                // otherwise keep spinning.
                if (datas != null && datas.size() > 0) {
                    getLoadMoreData();

                } else {
                    disPlay("暂无数据");
                    refresh.finishLoadMore();
                }


            }


        });


        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // Refresh reloads the first page for the current class and search text.
                getChuruData();
            }
        });


        edit_seach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {


                System.out.println("您输入的数据为============" + sequence.toString());
                // searchName is updated before getSearch runs, because getSearch reads it from the
                // field.
                searchName = sequence.toString();

                getSearch();


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Requests the first page with the current name filter: isbefore 0 and recordtime 0, as in
     * getChuruData, but as id 7 and without the waiting dialog. All parameters are set on the
     * shared HttpRequest instance before getRequest is called.
     */
    private void getSearch() {


        HttpRequest.intance().setParameter("isbefore", "0");
        HttpRequest.intance().setParameter("count", "10");
        HttpRequest.intance().setParameter("recordtime", "0");
        HttpRequest.intance().setParameter("classid", classId);
        HttpRequest.intance().setParameter("name", searchName);
        HttpRequest.intance().getRequest(this, HTTP.GET, 7, "https://api.example:7081/api/Student/InOutStudentbyname", ChuRuActivity.this);
    }

    private void getLoadMoreData() {

        showWaitingDialog("");
        HttpRequest.intance().setParameter("isbefore", "1");
        HttpRequest.intance().setParameter("count", "10");
        // Paging cursor: with ten records shown, the tenth record's recordtime is sent with
        // isbefore 1 to request the next batch of ten.
        HttpRequest.intance().setParameter("recordtime", datas.get(datas.size() - 1).getRecordtime());
        HttpRequest.intance().setParameter("classid", classId);
        HttpRequest.intance().setParameter("name", searchName);

        HttpRequest.intance().getRequest(this, HTTP.GET, 2, "https://api.example:7081/api/Student/InOutStudentbyname", ChuRuActivity.this);

    }

    private void getData() {
        // Request id 0 fetches the teacher's classes; its reply picks the default class and then
        // loads records.
        HttpRequest.intance().getRequest(this, HTTP.GET, 0, "https://api.example:7081/api/User/gclass", ChuRuActivity.this);
    }

    @OnClick({R.id.card_back_img, R.id.head_right_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_back_img:
                finish();
                break;
            case R.id.head_right_img:
                Intent intent = new Intent(this, QieHuanActivity.class);
                // The "ChuRuActivity" tag goes to the class switcher, and getEventBus accepts
                // events with that same flag when a class is chosen.
                intent.putExtra("tag", "ChuRuActivity");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Only events flagged "ChuRuActivity" are handled: data1 is the new class id and data2 its
     * label. If the search box holds text, clearing it runs the TextWatcher, which resets
     * searchName and sends a search; getChuruData then reloads the first page for the new class.
     */
    @Subscribe
    public void getEventBus(BaseFlag flag) {

        if (flag.getFlag().equals("ChuRuActivity")) {
            classId = flag.getData1();
            interBanji.setText(flag.getData2());
            edit_seach.getText().clear();
            getChuruData();


        }

    }

    @Override
    public void onFail(int requestId, int status, String message) {
        // Whatever request failed, the dialog and both the refresh and load more animations are
        // closed so none stays on screen.
        dismissWaitingDialog();
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }


    @Override
    public void onSucess(int requestId, int status, String response) {
        // Request ids: 0 is the class list, 1 is a first page, 2 is the next page, and 7 is a
        // search.
        if (requestId == 0) {


            System.out.println("mainfragmentbannnnnnnnnnn0000000" + response);
            CollectionResultsOfVTeachergclassModelAndVTeachergclassModel model = JSON.parseObject(response, CollectionResultsOfVTeachergclassModelAndVTeachergclassModel.class);

            if (model.getResultCode() == 0) {

                if (model.getDatas1() != null && model.getDatas1().size() > 0) {

                    // The label joins the class's enrollYear, the suffix "级" and the class name.
                    interBanji.setText(model.getDatas1().get(0).getEnrollYear() + "级" + model.getDatas1().get(0).getName());


                    classId = model.getDatas1().get(0).getClassid();
                }

                // The first page is requested even when no class came back, in which case classId
                // is still null.
                getChuruData();

            } else {
                disPlay("" + model.getResultMessage());
            }
        }

        if (requestId == 1) {


            System.out.println("churuchurumainfragmentbamore========" + response);
            CollectionResultOfVinoutRecordModel model = JSON.parseObject(response, CollectionResultOfVinoutRecordModel.class);

            if (model.getResultCode() == 0) {


                dismissWaitingDialog();
                refresh.finishRefresh();
                // The list is replaced rather than appended, so the next load more continues from
                // this page.
                datas = model.getDatas();
                if (datas.size() > 0) {

                    zanwu.setVisibility(View.GONE);
                } else {
                    disPlay("暂无数据");
                    zanwu.setVisibility(View.VISIBLE);

                }

                adapter.setNewData(datas);

            } else {

                dismissWaitingDialog();
                refresh.finishRefresh();

                disPlay(model.getResultMessage());
            }
        }


        if (requestId == 2) {


            System.out.println("churuchurumainfragmentbamore========" + response);
            CollectionResultOfVinoutRecordModel model = JSON.parseObject(response, CollectionResultOfVinoutRecordModel.class);

            if (model.getResultCode() == 0) {

                dismissWaitingDialog();
                refresh.finishLoadMore();
                // The new records are appended to datas in place, and notifyDataSetChanged relies
                // on the adapter having been given this same list through setNewData.
                datas.addAll(model.getDatas());

                adapter.notifyDataSetChanged();
            } else {

                dismissWaitingDialog();
                refresh.finishLoadMore();
                disPlay(model.getResultMessage());
            }
        }


        if (requestId == 7) {


            System.out.println("churuchurumainfragmentbamore3333========" + response);
            CollectionResultOfVinoutRecordModel model = JSON.parseObject(response, CollectionResultOfVinoutRecordModel.class);

            if (model.getResultCode() == 0) {

                dismissWaitingDialog();
                // Search replies close the load more animation rather than refresh, and like id 1
                // they replace datas.
                refresh.finishLoadMore();
                datas = model.getDatas();
                if (datas.size() > 0) {

                    zanwu.setVisibility(View.GONE);
                } else {
                    disPlay("暂无数据");
                    zanwu.setVisibility(View.VISIBLE);

                }

                adapter.setNewData(datas);
            } else {

                dismissWaitingDialog();
                refresh.finishLoadMore();
                disPlay(model.getResultMessage());
            }
        }


    }

    private void inBanner() {

        bannerview = View.inflate(this, R.layout.banji_head, null);
        interBanji = bannerview.findViewById(R.id.inter_banji);
        interSchool = bannerview.findViewById(R.id.inter_school);
        interSchool.setText(SPUtils.getMemberInfo().getSchoolname());
    }

    /**
     * Builds the list once with an empty adapter. A click on a child view inside a row, not the
     * row itself, opens ShowStudentsDetailsActivity with that record's student id.
     */
    private void inRecycleView() {

        linearLayoutManager = new LinearLayoutManager(this);
        churuRecycle.setNestedScrollingEnabled(false);
        churuRecycle.setLayoutManager(linearLayoutManager);
        adapter = new ChuRuRvAdapter(R.layout.churu_item, this);
        churuRecycle.setAdapter(adapter);


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(ChuRuActivity.this, ShowStudentsDetailsActivity.class);
                intent.putExtra("tag", "ChuRuActivity");
                // position indexes datas, which is the list the adapter is showing.
                intent.putExtra("id", datas.get(position).getStudentId());
                startActivity(intent);

            }
        });

    }

    /**
     * Loads the first page for the current class and name as request id 1. The waiting dialog is
     * closed in onSucess or onFail.
     */
    private void getChuruData() {
        showWaitingDialog("");

        HttpRequest.intance().setParameter("isbefore", "0");
        HttpRequest.intance().setParameter("count", "10");
        HttpRequest.intance().setParameter("recordtime", "0");
        HttpRequest.intance().setParameter("classid", classId);
        HttpRequest.intance().setParameter("name", searchName);
        HttpRequest.intance().getRequest(this, HTTP.GET, 1, "https://api.example:7081/api/Student/InOutStudentbyname", ChuRuActivity.this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chu_ru;
    }
}

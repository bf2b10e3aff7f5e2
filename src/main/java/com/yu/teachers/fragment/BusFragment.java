/*
 * Shows one class's student in/out school records, paged ten at a time from a REST endpoint. Each
 * time the fragment becomes visible while resumed it fetches the teacher's classes, takes the
 * first as classId, then loads the first page; pull to refresh, load more, typing in the search
 * box and a BaseFlag event all reload using the same classId and name filter. Every request
 * reports to onSucess, which tells replies apart by an integer code: 0 for classes, 1 for the
 * first page, 2 for the next page and 7 for search. The datas list is shared by the reply
 * handlers, load more and item clicks.
 */
package com.yu.teachers.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import com.yu.teachers.activity.QieHuanActivity;
import com.yu.teachers.activity.ShowStudentsDetailsActivity;
import com.yu.teachers.adapter.ChuRuRvAdapter;
import com.yu.teachers.base.NewBaseFragment;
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

/**
 * 出入校
 */

public class BusFragment extends NewBaseFragment implements OnRequestListener {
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
    @BindView(R.id.zanwu)
    TextView zanwu;
    @BindView(R.id.inter_banji)
    TextView interBanji;
    @BindView(R.id.inter_school)
    TextView interSchool;
    @BindView(R.id.edit_seach)
    EditText edit_seach;
    private LinearLayoutManager linearLayoutManager;
    private ChuRuRvAdapter adapter;
    /**
     * Class filter sent with every record request; it stays null until the class list reply or a
     * class switch event sets it, and is passed as is until then.
     */
    private String classId;
    /**
     * The last loaded list; load more appends to it and calls notifyDataSetChanged, and item
     * clicks read it by position, so it must hold the same rows the adapter shows.
     */
    private List<VinoutRecordModel> datas;
    private static final String TAG = "BusFragment";
    /**
     * Search text; it starts empty, so first page requests send an empty name, and it is
     * overwritten on every keystroke.
     */
    private String name="";

    @Override
    public void init() {
        // Registration here pairs with the unregister in onDestroy and lets BaseFlag events reach
        // getEventBus.
        EventBus.getDefault().register(this);
        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("出入校");
        headRightImg.setVisibility(View.VISIBLE);
        headRightImg.setImageResource(R.drawable.qiehuan);
        // The school label comes from saved member info, not from any request made here.
        interSchool.setText(SPUtils.getMemberInfo().getSchoolname());
        inRecycleView();
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load more needs the last record's recordtime as its cursor, so with no rows it
                // only shows a notice and closes the footer instead of sending a request.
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
                // Pull to refresh reloads the first page for the current classId and name without
                // fetching the class list again.
                getBusData();
            }
        });

        //搜索
        edit_seach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG, "输入的数据为============"+s.toString());
                // Each change sends a search at once with no debounce; typing "ab" sends one
                // request for "a" and one for "ab", and whichever reply is handled last fills the
                // list.
                name=s.toString();
                getSearchData();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bus;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both checks are needed so the class list is fetched only when the page is really shown;
        // it is not called from init, and showing the page again refetches it and so reloads the
        // first page.
        if (isResumed() && isVisibleToUser) {
            getData();
        }
    }

    private void inRecycleView() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        churuRecycle.setNestedScrollingEnabled(false);
        churuRecycle.setLayoutManager(linearLayoutManager);
        adapter = new ChuRuRvAdapter(R.layout.churu_item, getActivity());
        churuRecycle.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the tapped student's details using the row's studentId from datas at that
                // position, with the tag QieHuan passed as an extra.
                Intent intent=new Intent(getActivity(), ShowStudentsDetailsActivity.class);
                intent.putExtra("tag","QieHuan");
                intent.putExtra("id",datas.get(position).getStudentId());
                startActivity(intent);
            }
        });
    }

    //学生出入校
    private void getBusData() {
        showWaitingDialog("");
        // Parameters are set on HttpRequest.intance() and then sent by getRequest, so all five
        // must be set before the call; code 1 asks for a first page of 10 with isbefore and
        // recordtime both 0, while load more sends 1 and a real recordtime.
        HttpRequest.intance().setParameter("isbefore", "0");
        HttpRequest.intance().setParameter("count", "10");
        HttpRequest.intance().setParameter("recordtime", "0");
        HttpRequest.intance().setParameter("classid", classId);
        HttpRequest.intance().setParameter("name", name);
        HttpRequest.intance().getRequest(getActivity(), HTTP.GET, 1, "https://school.example:7081/api/Student/InOutStudentbyname", this);
    }

    //搜索
    private void getSearchData() {
        // Same query as getBusData but with code 7 and no waiting dialog, so a keystroke does not
        // put up a dialog each time.
        HttpRequest.intance().setParameter("isbefore", "0");
        HttpRequest.intance().setParameter("count", "10");
        HttpRequest.intance().setParameter("recordtime", "0");
        HttpRequest.intance().setParameter("classid", classId);
        HttpRequest.intance().setParameter("name", name);
        HttpRequest.intance().getRequest(getActivity(), HTTP.GET, 7, "https://school.example:7081/api/Student/InOutStudentbyname", this);
    }

    /**
     * 学生出入校加载更多
     */
    private void getLoadMoreData() {
        showWaitingDialog("");
        HttpRequest.intance().setParameter("isbefore", "1");
        HttpRequest.intance().setParameter("count", "10");
        // Cursor from the last row held: if the list ends with a record whose recordtime is T,
        // this request sends isbefore 1 with recordtime T.
        HttpRequest.intance().setParameter("recordtime", datas.get(datas.size() - 1).getRecordtime());
        HttpRequest.intance().setParameter("classid", classId);
        HttpRequest.intance().setParameter("name", name);
        HttpRequest.intance().getRequest(getActivity(), HTTP.GET, 2, "https://school.example:7081/api/Student/InOutStudentbyname", this);
    }

    //获取老师授课的班级
    private void getData() {
        // Code 0; its reply sets classId and the class label and then calls getBusData.
        HttpRequest.intance().getRequest(getActivity(), HTTP.GET, 0, "https://school.example:7081/api/User/gclass", this);
    }

    @OnClick({R.id.card_back_img, R.id.head_right_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_back_img:
                // The back image closes the hosting activity; the right image opens the class
                // switch screen with the tag QieHuan.
                getActivity().finish();
                break;
            case R.id.head_right_img:
                Intent intent = new Intent(getActivity(), QieHuanActivity.class);
                intent.putExtra("tag", "QieHuan");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onSucess(int request, int tag, String data) {
        // A reply that comes after the fragment left its screen has nowhere to show.
        if (getActivity() == null) {
            return;
        }
        //获取老师授课的班级
        if (request == 0) {
            Log.d(TAG, "请求类型 = " + request + ",content = " + data);
            CollectionResultsOfVTeachergclassModelAndVTeachergclassModel collectionResultsOfVTeachergclassModelAndVTeachergclassModel = JSON.parseObject(data, CollectionResultsOfVTeachergclassModelAndVTeachergclassModel.class);
            if (collectionResultsOfVTeachergclassModelAndVTeachergclassModel.getResultCode() == 0) {
                if (collectionResultsOfVTeachergclassModelAndVTeachergclassModel.getDatas1() != null && collectionResultsOfVTeachergclassModelAndVTeachergclassModel.getDatas1().size() > 0) {
                    // Only the first class is used; for example enrollment year 2018 and name 一班
                    // give the label 2018级一班.
                    interBanji.setText(collectionResultsOfVTeachergclassModelAndVTeachergclassModel.getDatas1().get(0).getEnrollYear() + "级" + collectionResultsOfVTeachergclassModelAndVTeachergclassModel.getDatas1().get(0).getName());
                    classId = collectionResultsOfVTeachergclassModelAndVTeachergclassModel.getDatas1().get(0).getClassid();
                }
                // Runs even when no class came back, in which case classId keeps its earlier
                // value, possibly null.
                getBusData();
            } else {
                disPlay("" + collectionResultsOfVTeachergclassModelAndVTeachergclassModel.getResultMessage());
            }
        }
        //学生出入校
        if (request == 1) {
            Log.d(TAG, "请求类型 = " + request + ",content = " + data);
            CollectionResultOfVinoutRecordModel collectionResultOfVinoutRecordModel = JSON.parseObject(data, CollectionResultOfVinoutRecordModel.class);
            if (collectionResultOfVinoutRecordModel.getResultCode() == 0) {
                dismissWaitingDialog();
                refresh.finishRefresh();
                // The new page replaces datas; an empty page shows a notice and the zanwu
                // placeholder instead of leaving the list silently blank.
                datas = collectionResultOfVinoutRecordModel.getDatas();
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
                disPlay(collectionResultOfVinoutRecordModel.getResultMessage());
            }
        }
        //学生出入校加载更多
        if (request == 2) {
            Log.d(TAG, "请求类型 = " + request + ",content = " + data);
            CollectionResultOfVinoutRecordModel collectionResultOfVinoutRecordModel = JSON.parseObject(data, CollectionResultOfVinoutRecordModel.class);
            if (collectionResultOfVinoutRecordModel.getResultCode() == 0) {
                dismissWaitingDialog();
                refresh.finishLoadMore();
                // Appends in place and redraws the whole list, so the last appended row's
                // recordtime becomes the next load more cursor.
                datas.addAll(collectionResultOfVinoutRecordModel.getDatas());
                adapter.notifyDataSetChanged();
            } else {
                dismissWaitingDialog();
                refresh.finishLoadMore();
                disPlay(collectionResultOfVinoutRecordModel.getResultMessage());
            }
        }
        //搜索
        if (request == 7) {
            Log.d(TAG, "请求类型 = " + request + ",content = " + data);
            CollectionResultOfVinoutRecordModel collectionResultOfVinoutRecordModel = JSON.parseObject(data, CollectionResultOfVinoutRecordModel.class);
            if (collectionResultOfVinoutRecordModel.getResultCode() == 0) {
                dismissWaitingDialog();
                // Search replies close the load more footer rather than the refresh header, then
                // replace the list just as a first page does.
                refresh.finishLoadMore();
                datas = collectionResultOfVinoutRecordModel.getDatas();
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
                disPlay(collectionResultOfVinoutRecordModel.getResultMessage());
            }
        }
    }

    @Override
    public void onFail(int request, int tag, String data) {
        // A failure that comes after the fragment left its screen has nowhere to show.
        if (getActivity() == null) {
            return;
        }
        // Which request failed is not checked, so the dialog, the refresh header and the load more
        // footer are all closed to leave none spinning.
        dismissWaitingDialog();
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(BaseFlag baseFlag) {
        // Only flags equal to QieHuan are handled; data1 becomes classId and data2 the shown class
        // label.
        if (baseFlag.getFlag().equals("QieHuan")) {
            classId = baseFlag.getData1();
            interBanji.setText(baseFlag.getData2());
            // When the box had text, clearing it fires onTextChanged, which empties name and sends
            // a search with code 7, and getBusData then sends a first page request as well, so two
            // requests go out.
            edit_seach.getText().clear();
            getBusData();
        }
    }
}

/*
 * Shows today's temperature readings for the students of one class and lets the teacher correct
 * readings flagged as abnormal. Startup runs a chain of requests: the class lookup (request type
 * 0) stores classId and the class label, and its success then requests the temperature list (type
 * 1). Pull-to-refresh, the search box (type 7), load-more (type 2) and saved edits (type 3) all
 * send through HttpRequest.intance(), and the replies come back to onSucess or onFail keyed by
 * that type number. The fields classId, name and datas carry the current class, the search text
 * and the displayed rows between these calls, and a "QieHuan" event on EventBus switches the class
 * and reloads.
 */
package com.yu.teachers.activity;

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
import com.yu.teachers.adapter.UserTemperatureRvAdapter;
import com.yu.teachers.base.NewBaseActivity;
import com.yu.teachers.bean.BaseFlag;
import com.yu.teachers.bean.BaseResult;
import com.yu.teachers.bean.CollectionResultOUserTempteratureModel;
import com.yu.teachers.bean.CollectionResultsOfVTeachergclassModelAndVTeachergclassModel;
import com.yu.teachers.bean.UserTempteratureMode;
import com.yu.teachers.net.HTTP;
import com.yu.teachers.net.HttpRequest;
import com.yu.teachers.net.OnRequestListener;
import com.yu.teachers.utils.NumberUtils;
import com.yu.teachers.utils.SPUtils;
import com.yu.teachers.weight.TemperatureDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 体温
 */

public class TemperatureActivity extends NewBaseActivity implements OnRequestListener {
    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.head_right_img)
    ImageView headRightImg;
    @BindView(R.id.zanwu)
    TextView zanwu;
    @BindView(R.id.inter_banji)
    TextView interBanji;
    @BindView(R.id.inter_school)
    TextView interSchool;
    @BindView(R.id.edit_seach)
    EditText edit_seach;
    @BindView(R.id.churuRecycle)
    RecyclerView churuRecycle;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private UserTemperatureRvAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Set from the first class in the type 0 reply or from a class-switch event. It is null until
     * then and is sent as the classid parameter of every list request.
     */
    private String classId;
    /**
     * Rows from the last list reply. Item clicks index into it by adapter position, and the type 2
     * branch appends to it. It stays null until a list reply arrives.
     */
    private List<UserTempteratureMode> datas;
    private static final String TAG = "HeatFragment";
    /**
     * Current search text, kept in step with the search box by the text watcher and sent as the
     * name parameter of every list request. It starts empty.
     */
    private String name = "";
    /**
     * Kept so the dialog's save handler and the type 3 success branch can read and close the
     * dialog opened last.
     */
    private TemperatureDialog mdialog;

    @Override
    public void init() {
        // Registration lets getEventBus receive class-switch events. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("今日体温");
        headRightImg.setVisibility(View.VISIBLE);
        headRightImg.setImageResource(R.drawable.qiehuan);
        interSchool.setText(SPUtils.getMemberInfo().getSchoolname());
        inRecycleView();
        // Only the class lookup starts here. The temperature list follows from that lookup's
        // success branch because the list needs classId.
        getData();
        refresh.setEnableLoadMore(false);
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With nothing loaded there is nothing to page after, so the footer is closed at
                // once instead of waiting for a reply that is never requested.
                if (datas == null || datas.size() <= 0) {
                    disPlay("暂无数据");
                    refresh.finishLoadMore();
                } else {
                    getLoadMoreData();
                }
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Re-sends the full list request with the current class and search text. The type
                // 1 branch closes the header when the reply arrives.
                getHeatData();
            }
        });
        edit_seach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG, "输入的数据为============" + s.toString());
                // Each change of the text updates name and sends one search request, with no
                // waiting dialog.
                name = s.toString();
                getSearchData();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void inRecycleView() {
        linearLayoutManager = new LinearLayoutManager(this);
        churuRecycle.setNestedScrollingEnabled(false);
        churuRecycle.setLayoutManager(linearLayoutManager);
        adapter = new UserTemperatureRvAdapter(R.layout.user_temperature_item, this);
        churuRecycle.setAdapter(adapter);
        // The three cells of a row are three time slots. A tap opens the edit dialog only when
        // NumberUtils.isUnnormal accepts that slot's value, and it passes "0", "1" or "2" as the
        // timeSlot to send.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.student_tv_one) {
                    if (NumberUtils.isUnnormal(datas.get(position).gettOne())) {
                        showDialog(datas.get(position).getSno(), "0");
                    }
                } else if (view.getId() == R.id.student_tv_two) {
                    if (NumberUtils.isUnnormal(datas.get(position).gettTwo())) {
                        showDialog(datas.get(position).getSno(), "1");
                    }
                } else if (view.getId() == R.id.student_tv_three) {
                    if (NumberUtils.isUnnormal(datas.get(position).gettThree())) {
                        showDialog(datas.get(position).getSno(), "2");
                    }
                }
            }
        });
    }

    /**
     * 更新体温信息
     */
    private void updateHeatData(String sno, String tempreture, String timesolt) {
        showWaitingDialog("");
        // Each parameter is set on the HttpRequest.intance() object before getRequest sends them.
        // Type 3 routes the reply to the save branch of onSucess. The temperature is the dialog
        // text that showDialog has already range-checked.
        HttpRequest.intance().setParameter("roleType", "0");
        HttpRequest.intance().setParameter("sno", sno);
        HttpRequest.intance().setParameter("tId", "");
        HttpRequest.intance().setParameter("temperature", tempreture);
        HttpRequest.intance().setParameter("timeSlot", timesolt);
        HttpRequest.intance().getRequest(TemperatureActivity.this, HTTP.POST, 3, "https://api.school.example:7081/api/Student/UpdateTemperature", TemperatureActivity.this);
    }

    /**
     * 获取今日体温数据
     */
    private void getHeatData() {
        showWaitingDialog("");
        // Full list of up to 100 rows for the current class and search text, answered in the type
        // 1 branch.
        HttpRequest.intance().setParameter("count", "100");
        HttpRequest.intance().setParameter("classid", classId);
        HttpRequest.intance().setParameter("name", name);
        HttpRequest.intance().getRequest(TemperatureActivity.this, HTTP.GET, 1, "https://api.school.example:7081/api/Student/GetUserTemperature", TemperatureActivity.this);
    }

    private void getSearchData() {
        // Same query as getHeatData, but tagged type 7 and without a waiting dialog because it
        // fires on every text change.
        HttpRequest.intance().setParameter("count", "100");
        HttpRequest.intance().setParameter("classid", classId);
        HttpRequest.intance().setParameter("name", name);
        HttpRequest.intance().getRequest(TemperatureActivity.this, HTTP.GET, 7, "https://api.school.example:7081/api/Student/GetUserTemperature", TemperatureActivity.this);
    }

    //上拉加载数据
    private void getLoadMoreData() {
        showWaitingDialog("");
        // Asks for 10 rows. The type 2 branch appends them to datas instead of replacing it.
        HttpRequest.intance().setParameter("count", "10");
        HttpRequest.intance().setParameter("classid", classId);
        HttpRequest.intance().setParameter("name", name);
        HttpRequest.intance().getRequest(TemperatureActivity.this, HTTP.GET, 2, "https://api.school.example:7081/api/Student/GetUserTemperature", TemperatureActivity.this);
    }

    private void getData() {
        // Fetches the teacher's classes. It needs no parameters and is the first request of the
        // startup chain.
        HttpRequest.intance().getRequest(TemperatureActivity.this, HTTP.GET, 0, "https://api.school.example:7081/api/User/gclass", TemperatureActivity.this);
    }

    public void showDialog(String sno, final String timesolt) {
        mdialog = new TemperatureDialog(TemperatureActivity.this);
        mdialog.setCancelable(false);
        mdialog.setTitle("体温");
        mdialog.setTvHint("请输入体温");
        mdialog.setContentVisible(true);
        mdialog.setOnExitListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The accepted range is 32 inclusive to 45 exclusive: 37.5 passes, while 31.9 and
                // 45 are rejected. Text such as "abc" fails parsing and gets the same message. In
                // every rejected case the dialog stays open.
                Double temperature;
                try {
                    temperature = Double.valueOf(mdialog.getEt());
                } catch (NumberFormatException e) {
                    disPlay("体温不正常，请重新输入~");
                    return;
                }
                if (temperature < 32 || temperature >= 45) {
                    disPlay("体温不正常，请重新输入~");
                } else {
                    // The string is sent as typed, not the parsed number, so "37.50" goes out with
                    // its trailing zero.
                    updateHeatData(sno, mdialog.getEt(), timesolt);
                }
            }
        });

        mdialog.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mdialog != null && mdialog.isShowing()) {
                    mdialog.dismiss();
                }
            }
        });
        mdialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_heat;
    }

    @OnClick({R.id.card_back_img, R.id.head_right_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_back_img:
                finish();
                break;
            case R.id.head_right_img:
                // The same tag string is what getEventBus expects in class-switch events.
                Intent intent = new Intent(this, QieHuanActivity.class);
                intent.putExtra("tag", "QieHuan");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onSucess(int type, int code, String content) {
        if (type == 0) {
            Log.d(TAG, "请求类型 = " + type + ",content = " + content);
            // Only the first class of datas1 is used. If that list is empty, classId and the label
            // keep their old values, but the temperature list is still requested.
            CollectionResultsOfVTeachergclassModelAndVTeachergclassModel CT = JSON.parseObject(content, CollectionResultsOfVTeachergclassModelAndVTeachergclassModel.class);
            if (CT.getResultCode() == 0) {
                if (CT.getDatas1() != null && CT.getDatas1().size() > 0) {
                    interBanji.setText(CT.getDatas1().get(0).getEnrollYear()
                            + "级" + CT.getDatas1().get(0).getName());
                    classId = CT.getDatas1().get(0).getClassid();
                }
                getHeatData();
            } else {
                disPlay("" + CT.getResultMessage());
            }
        }
        if (type == 1) {
            Log.d(TAG, "请求类型 = " + type + ",content = " + content);
            // A successful reply replaces datas and the adapter's rows. An empty list shows the
            // zanwu placeholder and a message.
            CollectionResultOUserTempteratureModel CT = JSON.parseObject(content, CollectionResultOUserTempteratureModel.class);
            if (CT.getResultCode() == 0) {
                dismissWaitingDialog();
                refresh.finishRefresh();
                datas = CT.getDatas();
                if (datas.size() > 0) {
                    zanwu.setVisibility(View.GONE);
                } else {
                    disPlay("暂无数据");
                    zanwu.setVisibility(View.VISIBLE);
                }
                adapter.setNewData(datas);
                Log.d(TAG, "请求类型 = " + type + ",content = " + datas.size());
            } else {
                dismissWaitingDialog();
                refresh.finishRefresh();
                disPlay(CT.getResultMessage());
            }
        }
        if (type == 2) {
            Log.d(TAG, "请求类型 = " + type + ",content = " + content);
            // Appends to datas. The load-more listener only sends this request when datas already
            // has rows.
            CollectionResultOUserTempteratureModel CT = JSON.parseObject(content, CollectionResultOUserTempteratureModel.class);
            if (CT.getResultCode() == 0) {
                dismissWaitingDialog();
                refresh.finishLoadMore();
                datas.addAll(CT.getDatas());
                adapter.notifyDataSetChanged();
            } else {
                dismissWaitingDialog();
                refresh.finishLoadMore();
                disPlay(CT.getResultMessage());
            }
        }
        if (type == 7) {
            Log.d(TAG, "请求类型 = " + type + ",content = " + content);
            // Handled like type 1, except that it closes the load-more footer rather than the
            // refresh header.
            CollectionResultOUserTempteratureModel CT = JSON.parseObject(content, CollectionResultOUserTempteratureModel.class);
            if (CT.getResultCode() == 0) {
                dismissWaitingDialog();
                refresh.finishLoadMore();
                datas = CT.getDatas();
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
                disPlay(CT.getResultMessage());
            }
        }
        if (type == 3) {
            Log.d(TAG, "请求类型 = " + type + ",content = " + content);
            // On success the edit dialog closes and the list reloads to show the stored value. On
            // failure the dialog stays open so the value can be corrected and saved again.
            BaseResult BR = JSON.parseObject(content, BaseResult.class);
            if (BR.getResultCode() == 0) {
                dismissWaitingDialog();
                mdialog.dismiss();
                disPlay(BR.getResultMessage());
                getHeatData();
            } else {
                dismissWaitingDialog();
                disPlay(BR.getResultMessage());
            }
        }
    }

    @Override
    public void onFail(int type, int code, String msg) {
        // Whichever request failed, the waiting dialog is closed and both animations are stopped,
        // so neither spinner is left running.
        dismissWaitingDialog();
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in init, so the destroyed activity stops receiving events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(BaseFlag fg) {
        // Events carry the new class id in data1 and its label in data2. Clearing a non-empty
        // search box runs the text watcher, which empties name and sends a search. getHeatData
        // then loads the new class with an empty name.
        if (fg.getFlag().equals("QieHuan")) {
            classId = fg.getData1();
            interBanji.setText(fg.getData2());
            edit_seach.getText().clear();
            getHeatData();
        }
    }
}

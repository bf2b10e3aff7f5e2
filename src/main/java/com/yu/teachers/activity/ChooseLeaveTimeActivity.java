/*
 * Shows the leave time slots fetched with request 0 in a vertical RecyclerView and hands the
 * picked slot back through EventBus. A successful reply builds a LeaveTimeRvAdapter over the
 * returned list, and tapping a row posts a BaseFlag tagged "shijian" that carries the slot's start
 * and end times and its id, then closes the screen. No activity result is set, so a receiver must
 * be registered with the default EventBus to get the pick.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yu.teachers.R;
import com.yu.teachers.adapter.LeaveTimeRvAdapter;
import com.yu.teachers.base.NewBaseActivity;
import com.yu.teachers.bean.BaseFlag;
import com.yu.teachers.bean.CollectionResultOfVLeaveTimeModel;
import com.yu.teachers.bean.VLeaveTimeModel;
import com.yu.teachers.net.HTTP;
import com.yu.teachers.net.HttpRequest;
import com.yu.teachers.net.OnRequestListener;
import com.yu.teachers.utils.SpacesItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseLeaveTimeActivity extends NewBaseActivity implements OnRequestListener {

    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.timeRecycle)
    RecyclerView timeRecycle;
    LeaveTimeRvAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    @Override
    public void init() {
        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("请假时间");
        linearLayoutManager = new LinearLayoutManager(this);
        // Nested scrolling is turned off so the list does not take part in a parent's nested
        // scroll.
        timeRecycle.setNestedScrollingEnabled(false);
        timeRecycle.setLayoutManager(linearLayoutManager);
        timeRecycle.addItemDecoration(new SpacesItemDecoration(1));
        getData();
    }
    private void getData() {
        HttpRequest.intance().getRequest(this, HTTP.GET,0,"https://api.school.example:7081/api/Index/LeaveTime",this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_leave_time;
    }

    @OnClick(R.id.card_back_img)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onSucess(int requestCode, int statusCode, String response) {
        if (requestCode==0){
            System.out.println("leavetime=========="+response);
            CollectionResultOfVLeaveTimeModel model = JSON.parseObject(response, CollectionResultOfVLeaveTimeModel.class);
            // Only result code 0 builds the list; other codes show the server message and leave
            // the list empty.
            if (model.getResultCode()==0){
                setView(model.getDatas());
            }else {
                disPlay(""+model.getResultMessage());
            }
        }

    }

    @Override
    public void onFail(int requestCode, int statusCode, String response) {

    }

    private void setView(List<VLeaveTimeModel> datas) {
        // A fresh adapter is set on each successful reply, so a later load replaces the earlier
        // rows instead of adding to them.
        adapter = new LeaveTimeRvAdapter(R.layout.leave_time_item,this);
        adapter.addData(datas);
        timeRecycle.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the captured datas parameter, which lines up with the
                // adapter rows because they were added from that same list in order.
                BaseFlag baseFlag = new BaseFlag();
                baseFlag.setFlag("shijian");
                // Start and end are joined with a hyphen, so "08:00" and "10:00" give
                // "08:00-10:00"; data2 holds the slot's id.
                baseFlag.setData1(datas.get(position).getStartTime()+"-"+datas.get(position).getEndTime());
                baseFlag.setData2(datas.get(position).getId());
                // The event is posted before the screen closes, and only subscribers registered at
                // that moment receive it.
                EventBus.getDefault().post(baseFlag);
                finish();
            }
        });
    }
}

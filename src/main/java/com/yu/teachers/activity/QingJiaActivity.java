/*
 * Lists the teacher's leave records (请假管理) from the school API and opens AddQingjiaActivity to add
 * or edit one. init registers on EventBus, shows the "添加" action and requests the list with code
 * 0. onSucess fills the adapter and, when the list has entries, calls updateWeidu with request
 * code 10, whose reply onSucess does not handle. A BaseFlag "addqingjia" posted elsewhere triggers
 * a reload. The registration in init is paired with the unregister in onDestroy.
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
import com.yu.teachers.adapter.QingjiaRvAdapter;
import com.yu.teachers.base.NewBaseActivity;
import com.yu.teachers.bean.BaseFlag;
import com.yu.teachers.bean.CollectionResultOfVteacherLeaveModel;
import com.yu.teachers.bean.VteacherLeaveModel;
import com.yu.teachers.net.HTTP;
import com.yu.teachers.net.HttpRequest;
import com.yu.teachers.net.OnRequestListener;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 老师请假
 */
public class QingJiaActivity extends NewBaseActivity implements OnRequestListener {
    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.qingjiaRecycle)
    RecyclerView qingjiaRecycle;
    /**
     * Bound to head_right, the text action that opens the add screen. headRight below is the
     * head_right_img image, which is bound but not used here.
     */
    @BindView(R.id.head_right)
    TextView headRightt;
    @BindView(R.id.head_right_img)
    ImageView headRight;

    private QingjiaRvAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Holds the last loaded list, which item-child clicks index into.
     */
    private List<VteacherLeaveModel> datas;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_qing_jia;
    }

    @Override
    public void init() {
        // Registering before the first request lets an "addqingjia" flag trigger a reload while
        // this screen is alive. Without the unregister in onDestroy, the bus would keep
        // referencing the destroyed activity.
        EventBus.getDefault().register(this);
        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("请假管理");
        headRightt.setVisibility(View.VISIBLE);
        headRightt.setText("添加");
        linearLayoutManager = new LinearLayoutManager(this);
        qingjiaRecycle.setNestedScrollingEnabled(false);
        qingjiaRecycle.setLayoutManager(linearLayoutManager);
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(BaseFlag baseFlag){
        // Any other flag value is ignored. getFlag() must not be null, because equals is called on
        // it.
        if(baseFlag.getFlag().equals("addqingjia")){
            getData();
        }
    }
    private void getData() {
        HttpRequest.intance().getRequest(this, HTTP.GET, 0, "https://school-api.example:7081/api/Student/teacherLeaves", this);
    }

    @OnClick({R.id.card_back_img, R.id.head_right})
    public void onViewClicked(View view) {
        // Both bound click targets arrive here, so the view id selects the action.
        switch (view.getId()) {
            case R.id.card_back_img:
                finish();
                break;
            case R.id.head_right:
                Intent intent=new Intent(this,AddQingjiaActivity.class);
                // The "tag" extra separates this add path ("tianjia") from the item edit path
                // ("bianji"), which also passes the item as "data".
                intent.putExtra("tag","tianjia");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onSucess(int requestCode, int statusCode, String json) {
        // Only code 0 is parsed; the reply to updateWeidu (code 10) is dropped.
        if (requestCode == 0) {
            System.out.println("mainfragmentbannnnnnnnnn0000000"+json);
            CollectionResultOfVteacherLeaveModel model = JSON.parseObject(json, CollectionResultOfVteacherLeaveModel.class);
            if (model.getResultCode() == 0) {
                datas=model.getDatas();
                // With entries, only the first entry's teacherId is sent to updateWeidu. With
                // none, "暂无数据" is shown. setView still runs in both cases, so an empty list
                // replaces what was on screen.
                if(datas.size()>0){
                    updateWeidu(datas.get(0).getTeacherId());
                }else {
                    disPlay("暂无数据");
                }
                setView();

            } else {
                disPlay("" + model.getResultMessage());
            }
        }
    }

    private void setView() {
        // A new adapter on every load discards the previous adapter and its listeners.
        adapter=new QingjiaRvAdapter(R.layout.laoshi_jia_item,this);
        qingjiaRecycle.setAdapter(adapter);
        adapter.setNewData(datas);
        // Plain row taps do nothing; only child-view clicks lead anywhere.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // Opens the edit screen with the tapped item. The cast needs VteacherLeaveModel to
        // implement Serializable, or it throws ClassCastException.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(QingJiaActivity.this,AddQingjiaActivity.class);
                intent.putExtra("tag","bianji");
                intent.putExtra("data",(Serializable) datas.get(position));
                startActivity(intent);

            }
        });
    }

    /**
     * Failures are ignored, and the list keeps whatever it showed before.
     */
    @Override
    public void onFail(int requestCode, int statusCode, String message) {

    }

    private void updateWeidu(String teacherId) {
        // Request code 10 lets onSucess skip this reply.
        HttpRequest.intance().getRequest(this, HTTP.GET, 10,
                "https://school-api.example:7081/api/Student/UpdateTeacherLeave?teacherId="+teacherId, this);
    }
}

/*
 * Shows the user's points history in a RecyclerView. init sets the title, gives the list a linear
 * layout manager and a spacing decoration, then fires a single GET with request code 0. On a
 * resultCode of 0, onSucess hands the parsed list to setView, which creates a fresh
 * MingXiRvAdapter and adds the items. Any other result or a request failure only shows a message.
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
import com.yu.teachers.adapter.MingXiRvAdapter;
import com.yu.teachers.base.NewBaseActivity;
import com.yu.teachers.bean.CollectionResultOfVJiFengModel;
import com.yu.teachers.bean.VJiFengModel;
import com.yu.teachers.net.HTTP;
import com.yu.teachers.net.HttpRequest;
import com.yu.teachers.net.OnRequestListener;
import com.yu.teachers.utils.SpacesItemDecoration;

import java.util.List;

public class MingXiActivity extends NewBaseActivity implements OnRequestListener {
    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.mingxi_recycle)
    RecyclerView mingxi_recycle;

    private MingXiRvAdapter adapter;
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ming_xi;
    }

    @Override
    public void init() {
        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("积分明细");
        linearLayoutManager = new LinearLayoutManager(this);
        mingxi_recycle.setNestedScrollingEnabled(false);
        mingxi_recycle.setLayoutManager(linearLayoutManager);
        mingxi_recycle.addItemDecoration(new SpacesItemDecoration(1));
        getData();
    }

    private void getData(){
        // Request code 0 is the only code onSucess handles.
        HttpRequest.intance().getRequest(this, HTTP.GET, 0, "https://school-api.example:7081/api/User/JiFengInfo", this);
    }

    @Override
    public void onSucess(int requestCode, int extra, String response) {
        if (requestCode == 0) {
            CollectionResultOfVJiFengModel pojo = JSON.parseObject(response, CollectionResultOfVJiFengModel.class);
            if (pojo.getResultCode() == 0) {
                // A null or empty list shows the no-data message but still goes on to setView.
                if (pojo.getDatas()==null||pojo.getDatas().size()<=0){
                    disPlay("暂无数据");
                }
                setView(pojo.getDatas());
            }else{
                disPlay(""+pojo.getResultMessage());
            }
        }
    }

    /**
     * Each call builds and attaches a new adapter, replacing any earlier one instead of appending
     * to it.
     */
    private void setView(List<VJiFengModel> list){


        adapter = new MingXiRvAdapter(R.layout.mingxi_item,this);
        mingxi_recycle.setAdapter(adapter);
        adapter.addData(list);
    }

    @Override
    public void onFail(int requestCode, int extra, String response) {
        // The raw failure response text is shown directly to the user.
        disPlay(""+response);
    }

    /**
     * The back image just closes this screen.
     */
    @OnClick(R.id.card_back_img)
    public void onViewClicked() {
        finish();
    }
}

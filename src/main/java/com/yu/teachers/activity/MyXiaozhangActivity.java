/*
 * Shows the principal notices (the class comment's 校长通知) fetched from the school API, and marks a
 * notice as read when it is opened. init sets up the header and RecyclerView, then requests the
 * list with request code 0. onSucess dispatches on the request code: code 0 fills the adapter, and
 * code 1, the reply to yidu, reloads the list and posts a BaseFlag "weidushuaxin" on EventBus so
 * subscribers elsewhere can refresh. Both requests report back to this activity as their
 * OnRequestListener.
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
import com.yu.teachers.adapter.MyXiaoRvAdapter;
import com.yu.teachers.base.NewBaseActivity;
import com.yu.teachers.bean.BaseFlag;
import com.yu.teachers.bean.BaseResult;
import com.yu.teachers.bean.CollectionResultOfXiaoZhangTongZhi;
import com.yu.teachers.bean.XiaoZhangTongZhi;
import com.yu.teachers.net.HTTP;
import com.yu.teachers.net.HttpRequest;
import com.yu.teachers.net.OnRequestListener;
import com.yu.teachers.utils.SpacesItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 校长通知
 */
public class MyXiaozhangActivity extends NewBaseActivity implements OnRequestListener {


    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.xztzRecycle)
    RecyclerView xztzRecycle;

    private LinearLayoutManager linearLayoutManager;
    /**
     * Replaced by a new instance on every setView call.
     */
    MyXiaoRvAdapter adapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_xiaozhang;
    }

    @Override
    public void init() {
        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("校长通知");
        linearLayoutManager = new LinearLayoutManager(this);
        xztzRecycle.setNestedScrollingEnabled(false);
        xztzRecycle.setLayoutManager(linearLayoutManager);
        xztzRecycle.addItemDecoration(new SpacesItemDecoration(1));
        getData();
    }

    private void getData() {
        // Request code 0 tells onSucess to parse the reply as the notice list.
        HttpRequest.intance().getRequest(this, HTTP.GET, 0, "https://school-api.example:7081/api/Index/XiaoZhangTongZhiList", this);
    }

    @OnClick(R.id.card_back_img)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onSucess(int requestCode, int statusCode, String json) {
        System.out.println("xiaozhangtongzhi==============="+json);
        // The two request codes are checked independently, and a reply with any other code is
        // ignored.
        if (requestCode == 0) {
            CollectionResultOfXiaoZhangTongZhi model = JSON.parseObject(json, CollectionResultOfXiaoZhangTongZhi.class);
            // resultCode 0 means success. A list with at least one entry is shown. A null or empty
            // list only shows "暂无数据" and does not reset the adapter, so a list already on screen
            // stays there.
            if (model.getResultCode() == 0) {
                if(model.getDatas()!=null&&model.getDatas().size()>0){
                    setView(model.getDatas());
                }else {
                    disPlay("暂无数据");
                }

            } else {
                // Concatenating with "" turns a null message into the text "null" instead of
                // passing null to disPlay.
                disPlay("" + model.getResultMessage());
            }
        }
        if (requestCode == 1) {
            BaseResult baseResult=JSON.parseObject(json,BaseResult.class);
            // Once the server confirms the read mark, the list is fetched again and the flag is
            // broadcast so other screens can update their unread state.
            if (baseResult.getResultCode() == 0) {
                getData();
                BaseFlag flag = new BaseFlag();
                flag.setFlag("weidushuaxin");
                EventBus.getDefault().post(flag);
                System.out.println("xiaozhangtongzhi11111111111==============="+json);
            } else {
                disPlay("" + baseResult.getResultMessage());
            }
        }
    }

    /**
     * Failures of either request are ignored. No message is shown and the list keeps its previous
     * contents.
     */
    @Override
    public void onFail(int requestCode, int statusCode, String message) {

    }

    /**
     * Each call builds a fresh adapter and listener. The listener captures datas, so a clicked
     * position indexes into the list passed in here.
     */
    private void setView(List<XiaoZhangTongZhi> datas) {
        adapter=new MyXiaoRvAdapter(R.layout.myxiao_item,this);
        xztzRecycle.setAdapter(adapter);
        adapter.setNewData(datas);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(MyXiaozhangActivity.this,GrowthRecordDetailsActivity.class);
                // The notice's addhtml value goes to GrowthRecordDetailsActivity as the "url"
                // extra.
                intent.putExtra("url",datas.get(position).getAddhtml());
                startActivity(intent);
                // The read mark is sent right after the detail screen starts, and its reply comes
                // back as request code 1.
                yidu(datas.get(position).getId());
            }
        });
    }

    private void yidu(String s) {
        // The id is appended to the query string as is, without URL encoding.
        HttpRequest.intance().getRequest(this, HTTP.GET, 1,
                "https://school-api.example:7081/api/Index/ChaKanTongZhi?id="+s, this);
    }
}

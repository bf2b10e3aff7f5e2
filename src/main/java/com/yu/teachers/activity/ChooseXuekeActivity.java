/*
 * A screen that fetches the list of courses once when it opens and shows them as rows in a
 * RecyclerView. The single request uses id 0. On a resultCode of 0 the rows are filled; any other
 * code shows the server's message. Tapping a row posts a BaseFlag with flag "xueke", the course id
 * and the name on the default EventBus, then closes the screen.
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
import com.yu.teachers.adapter.XueKeRvAdapter;
import com.yu.teachers.base.NewBaseActivity;
import com.yu.teachers.bean.BaseFlag;
import com.yu.teachers.bean.CollectionResultOfVcourseModel;
import com.yu.teachers.bean.VcourseModel;
import com.yu.teachers.net.HTTP;
import com.yu.teachers.net.HttpRequest;
import com.yu.teachers.net.OnRequestListener;
import com.yu.teachers.utils.SpacesItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseXuekeActivity extends NewBaseActivity implements OnRequestListener {


    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.xuekeRecycle)
    RecyclerView xuekeRecycle;
    /**
     * Kept as a field, but it is used only to lay out the list vertically in init.
     */
    private LinearLayoutManager linearLayoutManager;
    XueKeRvAdapter adapter;

    @Override
    public void init() {

        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("选择科目");
        linearLayoutManager = new LinearLayoutManager(this);
        // Nested scrolling is turned off so the list does not join scrolling with a parent scroll
        // container.
        xuekeRecycle.setNestedScrollingEnabled(false);
        xuekeRecycle.setLayoutManager(linearLayoutManager);
        xuekeRecycle.addItemDecoration(new SpacesItemDecoration(1));
        getData();

    }

    private void getData() {
        // Request id 0 is the only id onSucess handles on this screen.
        HttpRequest.intance().getRequest(this, HTTP.GET, 0, "https://api.example:7081/api/Index/course", ChooseXuekeActivity.this);
    }


    @OnClick(R.id.card_back_img)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onFail(int requestId, int status, String message) {

    }

    @Override
    public void onSucess(int requestId, int status, String response) {

        if (requestId == 0) {

            System.out.println("mainfragmentbannnnnnnnnnn0000000" + response);
            CollectionResultOfVcourseModel model = JSON.parseObject(response, CollectionResultOfVcourseModel.class);
            // A nonzero resultCode shows getResultMessage as a prompt and leaves the list empty.
            if (model.getResultCode() == 0) {

                setView(model.getDatas());


            } else {
                disPlay("" + model.getResultMessage());
            }
        }


    }

    private void setView(List<VcourseModel> datas) {


        // A new adapter is made for each successful reply, and addData appends the courses to its
        // empty list.
        adapter = new XueKeRvAdapter(R.layout.xueke_item, this);
        xuekeRecycle.setAdapter(adapter);
        adapter.addData(datas);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BaseFlag flag = new BaseFlag();
                flag.setFlag("xueke");

                // position indexes datas, the same list passed to addData, so the row tapped and
                // the course sent always match.
                flag.setData1(datas.get(position).getId());
                flag.setData2(datas.get(position).getName());
                // Receivers tell this event apart by the flag "xueke"; data1 holds the course id
                // and data2 its name.
                EventBus.getDefault().post(flag);

                finish();
            }
        });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_xueke;
    }
}

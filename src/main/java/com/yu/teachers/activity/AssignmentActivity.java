/*
 * Shows the homework list for one class. On start it requests the teacher's classes (request id
 * 0), and the first class in the reply becomes the current classId. That choice triggers the
 * homework request (id 1) for that class. A class-switch event or a "shanchu" event reruns the
 * homework request, and each homework reply rebuilds the list adapter. Tapping a row opens
 * ZuoyeDetailsActivity with that row's model and the reply's resultDate1 string.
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
import com.yu.teachers.adapter.HomeWorkRvAdapter;
import com.yu.teachers.base.NewBaseActivity;
import com.yu.teachers.bean.BaseFlag;
import com.yu.teachers.bean.CollectionResultOfVhomeworkModel;
import com.yu.teachers.bean.CollectionResultsOfVTeachergclassModelAndVTeachergclassModel;
import com.yu.teachers.bean.VhomeworkModel;
import com.yu.teachers.net.HTTP;
import com.yu.teachers.net.HttpRequest;
import com.yu.teachers.net.OnRequestListener;
import com.yu.teachers.utils.SPUtils;
import com.yu.teachers.utils.SpacesItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AssignmentActivity extends NewBaseActivity implements OnRequestListener {

    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.fabu_zuoye)
    TextView fabuZuoye;
    @BindView(R.id.inter_school)
    TextView interSchool;
    @BindView(R.id.inter_banji)
    TextView interBanji;
    @BindView(R.id.head_right_img)
    ImageView headRight;
    @BindView(R.id.zuoyeRecycle)
    RecyclerView zuoyeRecycle;
    /**
     * Null until the class reply or a switch event sets it; getZuoye appends it to the query
     * string.
     */
    private String classId;
    private HomeWorkRvAdapter adapter;
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assignment;
    }


    /**
     * Taken from resultDate1 of the last homework reply and handed to the detail screen along with
     * each item.
     */
    private String imgUrl;
    /**
     * The adapter's click handler reads this field at click time, so positions index the latest
     * reply.
     */
    private List<VhomeworkModel> datas;

    @Override
    public void init() {
        EventBus.getDefault().register(this);
        cardBackImg.setVisibility(View.VISIBLE);
        headRight.setVisibility(View.VISIBLE);
        headRight.setImageResource(R.drawable.qiehuan);
        cardBackTitle.setText("布置作业");
        // The school name comes from the member info stored through SPUtils.
        interSchool.setText(SPUtils.getMemberInfo().getSchoolname());

        linearLayoutManager = new LinearLayoutManager(this);
        zuoyeRecycle.setNestedScrollingEnabled(false);
        zuoyeRecycle.setLayoutManager(linearLayoutManager);
        zuoyeRecycle.addItemDecoration(new SpacesItemDecoration(1));
        // Starts the chain: class reply, then homework request.
        getData();
    }

    private void getData() {
        HttpRequest.intance().getRequest(this, HTTP.GET, 0, "https://api.school.example:7081/api/User/gclass", this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * "AssignmentActivity" carries the new class id in data1 and its label in data2, and then
     * reloads. "shanchu" reloads for the class already selected.
     */
    @Subscribe
    public void getEventBus(BaseFlag flag) {
        if (flag.getFlag().equals("AssignmentActivity")) {
            classId = flag.getData1();
            interBanji.setText(flag.getData2());
            getZuoye();
            System.out.println("sssssssssssssssssssssssssss" + classId);
        }
        if (flag.getFlag().equals("shanchu")) {
            getZuoye();
            System.out.println("删除sssssssssssssssssssssssssss");
        }
    }

    @OnClick({R.id.card_back_img, R.id.fabu_zuoye, R.id.head_right_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_right_img:
                Intent intent = new Intent(this, QieHuanActivity.class);
                intent.putExtra("tag", "AssignmentActivity");
                startActivity(intent);
                break;
            case R.id.fabu_zuoye:
                startActivity(new Intent(AssignmentActivity.this, ReleaseActivity.class));
                break;
            case R.id.card_back_img:
                finish();
                break;
        }
    }

    /**
     * Shows the raw response for a failure of either request.
     */
    @Override
    public void onFail(int requestId, int code, String response) {
        disPlay("" + response);
    }

    @Override
    public void onSucess(int requestId, int code, String response) {
        if (requestId == 0) {
            System.out.println("mainfragmentbannnnnnnnnnn0000000" + response);
            CollectionResultsOfVTeachergclassModelAndVTeachergclassModel model = JSON.parseObject(response, CollectionResultsOfVTeachergclassModelAndVTeachergclassModel.class);
            if (model.getResultCode() == 0) {
                // If the class list is empty or null, classId stays unset and no homework request
                // is made.
                if (model.getDatas1() != null && model.getDatas1().size() > 0) {
                    interBanji.setText(model.getDatas1().get(0).getEnrollYear() + "级" + model.getDatas1().get(0).getName());
                    classId = model.getDatas1().get(0).getClassid();
                    getZuoye();
                }
            } else {
                disPlay("" + model.getResultMessage());
            }
        }
        if (requestId == 1) {
            System.out.println("mainfragmentbannnnnnnnnnn0000000" + response);
            CollectionResultOfVhomeworkModel model = JSON.parseObject(response, CollectionResultOfVhomeworkModel.class);
            if (model.getResultCode() == 0) {
                imgUrl = model.getResultDate1();
                datas = model.getDatas();
                // Both branches call setView, so an empty reply still replaces the old list; only
                // the empty case also shows a message.
                if (datas != null && datas.size() > 0) {
                    setView();
                } else {
                    setView();
                    disPlay("暂无数据");
                }

            } else {
                disPlay("" + model.getResultMessage());
            }
        }
    }

    /**
     * Creates a new adapter on every call instead of reusing the old one. The list is then
     * replaced wholesale, along with its click handler.
     */
    private void setView() {
        adapter = new HomeWorkRvAdapter(R.layout.work_item,this);
        zuoyeRecycle.setAdapter(adapter);
        adapter.setNewData(datas);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(AssignmentActivity.this, ZuoyeDetailsActivity.class);
                intent.putExtra("data", datas.get(position));
                intent.putExtra("imgUrl", imgUrl);
                startActivity(intent);
            }
        });
    }

    /**
     * Request id 1 routes this reply to the homework branch of onSucess.
     */
    private void getZuoye() {
        HttpRequest.intance().getRequest(this, HTTP.GET, 1, "https://api.school.example:7081/api/Index/homework?classId=" + classId, this);
    }
}

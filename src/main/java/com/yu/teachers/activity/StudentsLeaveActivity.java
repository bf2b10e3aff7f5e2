/*
 * Shows the leave requests for one class and lets the user switch class or open a form for a new
 * request. init registers on EventBus, fills the header, then asks for the user's class list with
 * request id 0. onSucess takes the first class as classId and asks for its leave list with request
 * id 1, which setView loads into the RecyclerView. EventBus events can change classId or force a
 * reload, so the register in init and the unregister in onDestroy must stay paired. Both HTTP
 * replies reach the same listener and are told apart only by request id.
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
import com.yu.teachers.adapter.QjRvAdapter;
import com.yu.teachers.base.NewBaseActivity;
import com.yu.teachers.bean.BaseFlag;
import com.yu.teachers.bean.CollectionResultOfVStudentLeaveModel;
import com.yu.teachers.bean.CollectionResultsOfVTeachergclassModelAndVTeachergclassModel;
import com.yu.teachers.bean.VStudentLeaveModel;
import com.yu.teachers.bean.VTeachergclassModel;
import com.yu.teachers.net.HTTP;
import com.yu.teachers.net.HttpRequest;
import com.yu.teachers.net.OnRequestListener;
import com.yu.teachers.utils.SPUtils;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StudentsLeaveActivity extends NewBaseActivity implements OnRequestListener {
    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.head_right_img)
    ImageView headRightImg;
    @BindView(R.id.inter_school)
    TextView interSchool;
    @BindView(R.id.inter_banji)
    TextView interBanji;
    @BindView(R.id.qjRecycle)
    RecyclerView qjRecycle;
    @BindView(R.id.fabu_qj)
    TextView fabuQj;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Set from the first class in reply 0 or from an EventBus event; until then it is null, and
     * getQingjia appends whatever it holds to the query.
     */
    private String classId;
    /**
     * The latest leave list; the item click handler indexes it by position, so it must be the same
     * list the adapter shows.
     */
    private List<VStudentLeaveModel> datas;
    QjRvAdapter adapter;

    @Override
    public void init() {
        // getEventBus receives events only after this registration; onDestroy removes it.
        EventBus.getDefault().register(this);
        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("学生请假");
        headRightImg.setVisibility(View.VISIBLE);
        headRightImg.setImageResource(R.drawable.qiehuan);
        interSchool.setText(SPUtils.getMemberInfo().getSchoolname());
        linearLayoutManager = new LinearLayoutManager(this);
        qjRecycle.setNestedScrollingEnabled(false);
        qjRecycle.setLayoutManager(linearLayoutManager);
        getData();
    }

    /**
     * Handles two flags. The "StudentsLeaveActivity" flag carries a chosen class, with the id in
     * data1 and the label in data2, and reloads for it. The "xinzeng" flag reloads the current
     * class. getFlag must be non-null, or equals throws.
     */
    @Subscribe
    public void getEventBus(BaseFlag flag) {
        if (flag.getFlag().equals("StudentsLeaveActivity")) {
            classId = flag.getData1();
            interBanji.setText(flag.getData2());
            getQingjia();
            System.out.println("sssssssssssssssssssssssssss" + classId);
        }
        if (flag.getFlag().equals("xinzeng")) {
            getQingjia();
            System.out.println("新增sssssssssssssssssssssssssss");
        }
    }

    private void getData() {
        // Request id 0 routes the reply to the class-list branch of onSucess.
        HttpRequest.intance().getRequest(this, HTTP.GET, 0,
                "https://teachers-api.example:7081/api/User/gclass", this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.card_back_img, R.id.head_right_img, R.id.fabu_qj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_back_img:
                finish();
                break;
            // Passes the tag "StudentsLeaveActivity", the same string that getEventBus matches as
            // a flag.
            case R.id.head_right_img:
                Intent intent = new Intent(StudentsLeaveActivity.this, QieHuanActivity.class);
                intent.putExtra("tag", "StudentsLeaveActivity");
                startActivity(intent);
                break;
            case R.id.fabu_qj:
                startActivity(new Intent(this, AddLeaveActivity.class));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_students_leave;
    }

    @Override
    public void onSucess(int requestId, int code, String response) {
        if (requestId == 0) {
            System.out.println("mainfragmentbannnnnnnnnnn0000000" + response);
            // Only the first class is used. If the list is empty, classId keeps its old value and
            // getQingjia still runs; with a null classId, the query ends in classid=null.
            CollectionResultsOfVTeachergclassModelAndVTeachergclassModel model = JSON.parseObject(response, CollectionResultsOfVTeachergclassModelAndVTeachergclassModel.class);
            // A result code of 0 means success; any other code shows the server's message instead.
            if (model.getResultCode() == 0) {
                if (model.getDatas1() != null && model.getDatas1().size() > 0) {
                    interBanji.setText(model.getDatas1().get(0).getEnrollYear() + "级" + model.getDatas1().get(0).getName());
                    classId = model.getDatas1().get(0).getClassid();
                }
                getQingjia();
            } else {
                disPlay(model.getResultMessage() + "");
            }

        }

        if (requestId == 1) {
            System.out.println("qingjia0000000" + response);
            CollectionResultOfVStudentLeaveModel model = JSON.parseObject(response, CollectionResultOfVStudentLeaveModel.class);
            if (model.getResultCode() == 0) {
                datas = model.getDatas();
                // Both branches rebuild the list, so an empty result clears rows left from an
                // earlier class; only the empty case also shows a notice.
                if (datas != null && datas.size() > 0) {
                    setView();
                } else {
                    setView();
                    disPlay("暂无数据");
                }
            } else {
                disPlay(model.getResultMessage() + "");
            }
        }
    }

    private void setView() {
        // A new adapter is made on every load, and its item clicks read datas by position, which
        // lines up because setNewData receives that same list.
        adapter = new QjRvAdapter(R.layout.qingjia_item, this);
        qjRecycle.setAdapter(adapter);
        adapter.setNewData(datas);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(StudentsLeaveActivity.this, LeaveDetailsActivity.class);
                // The cast throws unless VStudentLeaveModel implements Serializable.
                intent.putExtra("data", (Serializable) datas.get(position));
                startActivity(intent);
            }
        });
    }

    /**
     * Failures are ignored: the list keeps its old content and no message is shown.
     */
    @Override
    public void onFail(int requestId, int code, String response) {

    }

    private void getQingjia() {
        // Request id 1 routes the reply to the leave-list branch of onSucess.
        HttpRequest.intance().getRequest(this, HTTP.GET, 1,
                "https://teachers-api.example:7081/api/Index/StudentLeave?classid=" + classId, this);
    }
}

/*
 * Lists VScommentNewModel entries for one class, picked first from the server's class list and
 * later through events. init registers on EventBus and issues request 0 for the class list. A
 * successful response takes the first class's classid and label, then getPingyu issues request 1
 * for that class's entries. The entries response rebuilds the list through setView. A
 * "XueQiPingActivity" flag replaces classId and reloads, and a "fabupingyu" flag reloads the
 * current class. classId is the state these paths share. Registration in init is matched by
 * unregistration in onDestroy.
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
import com.yu.teachers.R;
import com.yu.teachers.adapter.PingYuRvAdapter;
import com.yu.teachers.base.NewBaseActivity;
import com.yu.teachers.bean.BaseFlag;
import com.yu.teachers.bean.CollectionResultOfVScommentNewModel;
import com.yu.teachers.bean.CollectionResultsOfVTeachergclassModelAndVTeachergclassModel;
import com.yu.teachers.bean.VScommentNewModel;
import com.yu.teachers.net.HTTP;
import com.yu.teachers.net.HttpRequest;
import com.yu.teachers.net.OnRequestListener;
import com.yu.teachers.utils.SPUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class XueQiPingActivity extends NewBaseActivity implements OnRequestListener {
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
    @BindView(R.id.pyRecycle)
    RecyclerView pyRecycle;
    @BindView(R.id.fabu_qj)
    TextView fabuQj;
    /**
     * Latest entries from request 1; may be null, and setView passes it to the adapter as is.
     */
    private List<VScommentNewModel> datas;
    PingYuRvAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * The class whose entries are shown; null until the class-list response or an event sets it,
     * and appended to request 1 as is.
     */
    private String classId;

    @Override
    public void init() {
        // Registering here lets getEventBus receive flags; onDestroy unregisters to match.
        EventBus.getDefault().register(this);
        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("学期评语");
        headRightImg.setVisibility(View.VISIBLE);
        headRightImg.setImageResource(R.drawable.qiehuan);
        interSchool.setText(SPUtils.getMemberInfo().getSchoolname());
        linearLayoutManager = new LinearLayoutManager(this);
        pyRecycle.setNestedScrollingEnabled(false);
        pyRecycle.setLayoutManager(linearLayoutManager);
        // Starts the chain: class list, then first class, then its entries.
        getData();
    }

    private void getData() {
        // The 0 here is the requestType that onSucess uses to recognise the class-list response.
        HttpRequest.intance().getRequest(this, HTTP.GET, 0, "https://teachers.example:7081/api/User/gclass", this);
    }

    /**
     * Receives every BaseFlag posted on the default bus; only the two flag values checked below
     * have any effect.
     */
    @Subscribe
    public void getEventBus(BaseFlag flag) {
        // data1 is taken as the new class id and data2 as the label shown in interBanji.
        if (flag.getFlag().equals("XueQiPingActivity")) {
            classId = flag.getData1();
            interBanji.setText(flag.getData2());
            getPingyu();
            System.out.println("sssssssssssssssssssssssssss" + classId);
        }
        // Reloads entries for the current classId; the class itself does not change.
        if (flag.getFlag().equals("fabupingyu")) {
            getPingyu();
            System.out.println("新增sssssssssssssssssssssssssss");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xue_qi_ping;
    }

    @OnClick({R.id.card_back_img, R.id.fabu_qj, R.id.head_right_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_back_img:
                finish();
                break;
            // The "tag" extra is the same string getEventBus checks for a class change.
            case R.id.head_right_img:
                Intent intent = new Intent(XueQiPingActivity.this, QieHuanActivity.class);
                intent.putExtra("tag", "XueQiPingActivity");
                startActivity(intent);
                break;
            // Opens FaBuPingActivity; this screen reloads its list when a "fabupingyu" flag
            // arrives.
            case R.id.fabu_qj:
                startActivity(new Intent(XueQiPingActivity.this, FaBuPingActivity.class));
                break;
        }
    }

    @Override
    public void onFail(int requestType, int extra, String response) {
    }

    @Override
    public void onSucess(int requestType, int extra, String response) {
        if (requestType == 0) {
            System.out.println("mainfragmentbannnnnnnnnnn0000000" + response);
            CollectionResultsOfVTeachergclassModelAndVTeachergclassModel model = JSON.parseObject(response, CollectionResultsOfVTeachergclassModelAndVTeachergclassModel.class);
            if (model
                    .getResultCode() == 0) {
                // A null or empty class list leaves classId unset, and no entries request is sent.
                if (model.getDatas1() != null && model.getDatas1().size() > 0) {
                    // The label is enroll year + "级" + name; for example, year 2018 and name X
                    // give "2018级X".
                    interBanji.setText(model.getDatas1().get(0).getEnrollYear() + "级" + model.getDatas1().get(0).getName());
                    classId = model.getDatas1().get(0).getClassid();
                    getPingyu();
                }
            } else {
                disPlay("" + model.getResultMessage());
            }
        }
        if (requestType == 1) {
            System.out.println("pinyupingyu000000" + response);
            CollectionResultOfVScommentNewModel model = JSON.parseObject(response, CollectionResultOfVScommentNewModel.class);
            if (model.getResultCode() == 0) {
                datas = model.getDatas();
                // Both branches call setView, so an empty result also replaces the previous
                // class's list; the else branch also shows a message.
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
     * A new adapter is built on every load and filled through setNewData with the whole list.
     */
    private void setView() {

        adapter = new PingYuRvAdapter(R.layout.pingyu_item, this);
        pyRecycle.setAdapter(adapter);
        adapter.setNewData(datas);
    }

    /**
     * Uses requestType 1, so onSucess parses the response as an entries collection.
     */
    private void getPingyu() {
        HttpRequest.intance().getRequest(this, HTTP.GET, 1, "https://teachers.example:7081/api/Index/ScommentNew?classid=" + classId, this);
    }
}

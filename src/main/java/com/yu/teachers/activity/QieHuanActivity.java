/*
 * Lets the teacher pick a class (切换班级) from two lists returned by the school API and hands the
 * choice back through EventBus. init reads the caller's "tag" extra and requests the lists.
 * onSucess stores datas1 and datas2, and setList fills one ListView from each. Tapping a row posts
 * a BaseFlag carrying the tag, the class id and a label, then closes the screen. The caller must
 * therefore be registered on EventBus and must recognise its own tag.
 */
package com.yu.teachers.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.yu.teachers.R;
import com.yu.teachers.adapter.ChooseClassListAdapter;
import com.yu.teachers.base.NewBaseActivity;
import com.yu.teachers.bean.BaseFlag;
import com.yu.teachers.bean.CollectionResultsOfVTeachergclassModelAndVTeachergclassModel;
import com.yu.teachers.bean.VTeachergclassModel;
import com.yu.teachers.net.HTTP;
import com.yu.teachers.net.HttpRequest;
import com.yu.teachers.net.OnRequestListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 切换班级
 */
public class QieHuanActivity extends NewBaseActivity implements OnRequestListener{
    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.choose_list1)
    ListView chooseList1;
    @BindView(R.id.choose_list2)
    ListView chooseList2;

    /**
     * Reassigned in setList, so afterwards it refers only to the second list's adapter.
     */
    ChooseClassListAdapter adapter;
    private List<VTeachergclassModel> datas1;
    private List<VTeachergclassModel> datas2;
    /**
     * Recreated on every tap, so each post carries its own object.
     */
    BaseFlag flag;
    /**
     * Echoed back as the flag value so the screen that opened this one can tell the event is meant
     * for it. It is null if the caller passed no "tag" extra.
     */
    private String tag;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_qie_huan;
    }

    @Override
    public void init() {
        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("选择班级");
        tag=getIntent().getStringExtra("tag");
        getData();
    }

    private void getData() {
        // Request code 0 is the only code onSucess handles.
        HttpRequest.intance().getRequest(this, HTTP.GET, 0, "https://school-api.example:7081/api/User/gclass", this);
    }

    @OnClick(R.id.card_back_img)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onSucess(int requestCode, int statusCode, String json) {
        if (requestCode == 0) {
            CollectionResultsOfVTeachergclassModelAndVTeachergclassModel model= JSON.parseObject(json, CollectionResultsOfVTeachergclassModelAndVTeachergclassModel.class);
            if (model.getResultCode() == 0) {
                datas1=model.getDatas1();
                datas2=model.getDatas2();
                setList();
            } else {
                // The server message is shown with "=" in front of it.
                disPlay("="+model.getResultMessage());
            }
        }
    }

    private void setList() {
        // Both adapters use the "qiehuan" mode string. The adapter field is overwritten, but each
        // ListView keeps the adapter it was given.
        adapter=new ChooseClassListAdapter(this,datas1,"qiehuan");
        chooseList1.setAdapter(adapter);
        adapter=new ChooseClassListAdapter(this,datas2,"qiehuan");
        chooseList2.setAdapter(adapter);
        chooseList1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                flag=new BaseFlag();
                flag.setFlag(tag);
                flag.setData1(datas1.get(position).getClassid());
                // The label is enroll year, then "级", then name. For example, enrollYear 17 and
                // name "A" give "17级A".
                flag.setData2(datas1.get(position).getEnrollYear()+"级"+datas1.get(position).getName());
                EventBus.getDefault().post(flag);
                // Finishing right after the post returns the user to the caller, which receives
                // the flag through the default EventBus.
                finish();
            }
        });
        chooseList2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                flag=new BaseFlag();
                flag.setFlag(tag);
                flag.setData1(datas2.get(position).getClassid());
                flag.setData2(datas2.get(position).getEnrollYear()+"级"+datas2.get(position).getName());
                EventBus.getDefault().post(flag);
                finish();
            }
        });
    }

    /**
     * Failures are ignored, so both lists stay empty and no message appears.
     */
    @Override
    public void onFail(int requestCode, int statusCode, String message) {

    }
}

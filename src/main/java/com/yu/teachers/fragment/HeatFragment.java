/*
 * Shows the day's temperature records for one class and lets the teacher search by name or switch
 * class. init fills the header and the school name, then getData (type 0) asks for the teacher's
 * classes. Its reply picks the first class, sets classId and the class label, and chains
 * getHeatData (type 1), which replaces the list. Pull-to-refresh reruns type 1, each keystroke in
 * the search box runs type 7, and load-more runs type 2, which appends to the list. Switching
 * class goes through QieHuanActivity and comes back as a BaseFlag event. All requests set their
 * query on the shared HttpRequest instance and report to onSucess and onFail.
 */
package com.yu.teachers.fragment;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yu.teachers.R;
import com.yu.teachers.activity.QieHuanActivity;
import com.yu.teachers.adapter.UserTemperatureRvAdapter;
import com.yu.teachers.base.NewBaseFragment;
import com.yu.teachers.bean.BaseFlag;
import com.yu.teachers.bean.CollectionResultOUserTempteratureModel;
import com.yu.teachers.bean.CollectionResultsOfVTeachergclassModelAndVTeachergclassModel;
import com.yu.teachers.bean.UserTempteratureMode;
import com.yu.teachers.net.HTTP;
import com.yu.teachers.net.HttpRequest;
import com.yu.teachers.net.OnRequestListener;
import com.yu.teachers.utils.SPUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HeatFragment extends NewBaseFragment implements OnRequestListener {

    private static final String TAG="HeatFragment";
    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.head_right_img)
    ImageView headRightImg;
    @BindView(R.id.edit_seach)
    EditText edit_seach;
    @BindView(R.id.zanwu)
    TextView zanwu;
    @BindView(R.id.inter_banji)
    TextView interBanji;
    @BindView(R.id.inter_school)
    TextView interSchool;
    @BindView(R.id.churuRecycle)
    RecyclerView churuRecycle;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Set from the first class in the type-0 reply or from a "QieHuan" event; it stays null until
     * then and is sent as the classid parameter.
     */
    private String classId;
    private LinearLayoutManager linearLayoutManager;

    private UserTemperatureRvAdapter adapter;
    /**
     * The list last handed to the adapter; the load-more reply appends to it in place.
     */
    private List<UserTempteratureMode> datas;
    /**
     * Current search text, sent as the name filter by all three temperature requests, so refreshes
     * and load-more keep the filter.
     */
    private String name="";

    public HeatFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_heat;
    }




    @Override
    public void init() {
        EventBus.getDefault().register(this);

        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("今日体温");
        headRightImg.setVisibility(View.VISIBLE);
        headRightImg.setImageResource(R.drawable.qiehuan);

        // The school label comes from the member info kept in SPUtils.
        interSchool.setText(SPUtils.getMemberInfo().getSchoolname());
        inRecycleView();
        getData();
        // Load-more is switched off here; the listener below is still attached and only fires
        // while load-more is enabled.
        refresh.setEnableLoadMore(false);
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // With no list loaded, the message is shown and the load-more indicator is closed
                // right away instead of sending a request.
                if (datas!=null&&datas.size()>0) {
                    getLoadMoreData();
                } else {
                    disPlay("暂无数据");
                    refresh.finishLoadMore();
                }

            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A pull-down reloads 100 rows and keeps the current class and search text.
                getHeatData();
            }
        });
       edit_seach.addTextChangedListener(new TextWatcher() {
           @Override
           public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

           }

           @Override
           public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
               Log.d(TAG, "输入的数据为============" + charSequence.toString());
               // Every keystroke stores the text and sends a type-7 request without a waiting
               // dialog, so typing is not blocked.
               name=charSequence.toString();
               getSearchData();
        }

           @Override
           public void afterTextChanged(Editable editable) {


           }
       });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility changes can arrive while the fragment is not resumed; those are skipped, and
        // the class lookup reruns only when the page is both shown and resumed.
        if(isResumed()&&isVisibleToUser){
            getData();
        }
    }

    private void inRecycleView() {
        linearLayoutManager=new LinearLayoutManager(getActivity());
        churuRecycle.setNestedScrollingEnabled(false);
        churuRecycle.setLayoutManager(linearLayoutManager);
        // The adapter is created once; later replies swap its data with setNewData.
        adapter=new UserTemperatureRvAdapter(R.layout.user_temperature_item,getActivity());
        churuRecycle.setAdapter(adapter);
    }

    private void getHeatData(){
        showWaitingDialog("");
        // The parameters are set on the shared HttpRequest instance before getRequest, so they
        // must come first to go out with this request.
        HttpRequest.intance().setParameter("count","100");
        HttpRequest.intance().setParameter("classid",classId);
        HttpRequest.intance().setParameter("name",name);
        HttpRequest.intance().getRequest(getActivity(), HTTP.GET,1, "https://api.school.example:7081/api/Student/GetUserTemperature", this);

    }
    private void getSearchData(){
        HttpRequest.intance().setParameter("count","100");
        HttpRequest.intance().setParameter("classid",classId);
        HttpRequest.intance().setParameter("name",name);
        // Same query as getHeatData but with type 7 and no waiting dialog; its reply ends
        // load-more instead of refresh.
        HttpRequest.intance().getRequest(getActivity(), HTTP.GET,7, "https://api.school.example:7081/api/Student/GetUserTemperature", this);

    }
    private void getLoadMoreData() {
        showWaitingDialog("");
        // Pages of 10 rows are fetched for load-more, against 100 for a full reload.
        HttpRequest.intance().setParameter("count","10");
        HttpRequest.intance().setParameter("classid",classId);
        HttpRequest.intance().setParameter("name",name);
        HttpRequest.intance().getRequest(getActivity(), HTTP.GET,2, "https://api.school.example:7081/api/Student/GetUserTemperature", this);
    }

    private void getData() {
        // Type 0 fetches the teacher's classes; the reply sets classId and then chains
        // getHeatData.
        HttpRequest.intance().getRequest(getActivity(), HTTP.GET, 0, "https://api.school.example:7081/api/User/gclass", this);
    }


    @OnClick({R.id.card_back_img, R.id.head_right_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_back_img:
                getActivity().finish();
                break;

            case R.id.head_right_img:
                Intent intent=new Intent(getActivity(), QieHuanActivity.class);
                // The tag "QieHuan" is the same string getEventBus checks on the returning
                // BaseFlag.
                intent.putExtra("tag","QieHuan");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onSucess(int requestType, int status, String content) {
        // A reply that comes after the fragment left its screen has nowhere to show.
        if (getActivity() == null) {
            return;
        }
        if(requestType==0){
            Log.d(TAG,"请求类型 = "+requestType+",content = "+content);
            CollectionResultsOfVTeachergclassModelAndVTeachergclassModel model = JSON.parseObject(content, CollectionResultsOfVTeachergclassModelAndVTeachergclassModel.class);
            if (model.getResultCode() == 0) {
                // The first class is the default. With no classes, classId keeps its previous
                // value and getHeatData still runs.
                if (model.getDatas1()!=null&&model.getDatas1().size() > 0) {
                    interBanji.setText(model.getDatas1().get(0).getEnrollYear() + "级" + model.getDatas1().get(0).getName());
                    classId=model.getDatas1().get(0).getClassid();
                }
                // This runs on every successful class lookup, so temperatures are always reloaded
                // after it.
                getHeatData();
            } else {
                disPlay(model.getResultMessage() + "");
            }
        }
        if(requestType==1){
            Log.d(TAG,"请求类型 = "+requestType+",content = "+content);
            CollectionResultOUserTempteratureModel model=JSON.parseObject(content,CollectionResultOUserTempteratureModel.class);
            if(model.getResultCode()==0){
                // Both branches dismiss the dialog and end the refresh, so the spinner never stays
                // open after a reply.
                dismissWaitingDialog();
                refresh.finishRefresh();
                datas=model.getDatas();
                // An empty list shows the zanwu placeholder; any rows hide it again.
                if(datas.size()>0){
                    zanwu.setVisibility(View.GONE);
                }else {
                    disPlay("暂无数据");
                    zanwu.setVisibility(View.VISIBLE);
                }
                adapter.setNewData(datas);
                Log.d(TAG,"请求类型 = "+requestType+",content = "+datas.size());
            }else {
                dismissWaitingDialog();
                refresh.finishRefresh();
                disPlay(model.getResultMessage());
            }
        }
        if(requestType==2){
            Log.d(TAG,"请求类型 = "+requestType+",content = "+content);
            CollectionResultOUserTempteratureModel model=JSON.parseObject(content,CollectionResultOUserTempteratureModel.class);
            if(model.getResultCode()==0){
                dismissWaitingDialog();
                refresh.finishLoadMore();
                // This relies on datas being the list last passed to setNewData, so appending here
                // and notifying redraws with the added rows.
                datas.addAll(model.getDatas()) ;
                adapter.notifyDataSetChanged();
            }else {
                dismissWaitingDialog();
                refresh.finishLoadMore();
                disPlay(model.getResultMessage());
            }
        }
        if(requestType==7){
            Log.d(TAG,"请求类型 = "+requestType+",content = "+content);
            CollectionResultOUserTempteratureModel model=JSON.parseObject(content,CollectionResultOUserTempteratureModel.class);
            // Same handling as type 1, except it ends load-more rather than refresh.
            if(model.getResultCode()==0){
                dismissWaitingDialog();
                refresh.finishLoadMore();
                datas=model.getDatas();
                if(datas.size()>0){
                    zanwu.setVisibility(View.GONE);
                }else {
                    disPlay("暂无数据");
                    zanwu.setVisibility(View.VISIBLE);
                }
                adapter.setNewData(datas);
            }else {
                dismissWaitingDialog();
                refresh.finishLoadMore();
                disPlay(model.getResultMessage());
            }
        }
    }

    @Override
    public void onFail(int requestType, int status, String content) {
        // A failure that comes after the fragment left its screen has nowhere to show.
        if (getActivity() == null) {
            return;
        }
        // The failure path does not know which gesture started the request, so it closes the
        // dialog and both indicators and shows no message.
        dismissWaitingDialog();
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void getEventBus(BaseFlag flag){
        // data1 carries the new class id and data2 the label shown for it.
        if(flag.getFlag().equals("QieHuan")){
            classId=flag.getData1();
            interBanji.setText(flag.getData2());
            // Clearing the box leaves name empty, either through the TextWatcher or because it was
            // already empty, so the new class loads unfiltered.
            edit_seach.getText().clear();
            getHeatData();
        }
    }
}

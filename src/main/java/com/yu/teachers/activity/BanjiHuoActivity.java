/*
 * Shows the activities of one class to a teacher. It first asks the gclass endpoint for the
 * teacher's classes and takes the first one as the current class, then pages that class's activity
 * list into a RecyclerView whose header shows the school and class. Every network call goes
 * through the shared HttpRequest.intance() with this activity as listener, and the integer request
 * code passed to getRequest picks the branch of onSucess that handles the reply. classId and datas
 * are shared by those branches, the load-more cursor and the item dialogs. A class switch and a
 * plain reload arrive as BaseFlag events on EventBus.
 */
package com.yu.teachers.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.yu.teachers.adapter.HuoDongRvAdapter;
import com.yu.teachers.base.NewBaseActivity;
import com.yu.teachers.bean.BaseFlag;
import com.yu.teachers.bean.BaseResult;
import com.yu.teachers.bean.CollectionResultOfVBanjiHuoDongModel;
import com.yu.teachers.bean.CollectionResultsOfVTeachergclassModelAndVTeachergclassModel;
import com.yu.teachers.bean.VBanjiHuoDongModel;
import com.yu.teachers.net.HTTP;
import com.yu.teachers.net.HttpRequest;
import com.yu.teachers.net.OnRequestListener;
import com.yu.teachers.utils.SPUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BanjiHuoActivity extends NewBaseActivity implements OnRequestListener {
    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.zanwu)
    TextView zanwu;
    @BindView(R.id.fabu_huodong)
    TextView fabuHuodong;
    @BindView(R.id.head_right_img)
    ImageView headRight;
    @BindView(R.id.hudongrecyclerView)
    RecyclerView hudongrecyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    View headView;
    TextView school;
    TextView banji;
    /**
     * "0" means no class is known yet. It is replaced by the first class from gclass or by a
     * switch event, and onResume skips reloading while it is still "0".
     */
    private String classId = "0";
    private LinearLayoutManager linearLayoutManager;
    private HuoDongRvAdapter adapter;
    /**
     * Holds the same list object handed to the adapter by setNewData, so items appended here by
     * the load-more branch appear after notifyDataSetChanged. Item clicks index into it by
     * position.
     */
    private List<VBanjiHuoDongModel> datas;
    /**
     * Base URL for the detail page, taken from the first-page reply; item clicks append the query
     * string to it.
     */
    private String resultDate1;
    AlertDialog dialog;

    @Override
    public void init() {
        // Registered here and unregistered in onDestroy, so BaseFlag events reach getEventBus only
        // while the activity exists.
        EventBus.getDefault().register(this);
        cardBackImg.setVisibility(View.VISIBLE);
        headRight.setVisibility(View.VISIBLE);
        headRight.setImageResource(R.drawable.qiehuan);
        cardBackTitle.setText("班级活动");
        // inHead must run before inRecycleView because the adapter adds headView as its header.
        // The header's banji view is written later by onSucess and getEventBus.
        inHead();
        inRecycleView();
        // Only the class list is fetched here; the activity list follows from the gclass reply
        // once classId is set.
        getData();

        // Pull-down refresh is switched off, so pull-up load-more is the only gesture. Other
        // reloads come from direct getHuodong calls.
        refresh.setEnableRefresh(false);

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getLoadMoreData();
            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getHuodong();
            }
        });

    }

    /**
     * Requests the next page, using the addtime of the last loaded item as a cursor together with
     * isbefore=1 and count=10. With nothing loaded there is no cursor, so it only stops the
     * load-more spinner. For example, with 10 items shown, the tenth item's addtime is sent and
     * the reply is appended.
     */
    private void getLoadMoreData() {
        if (datas != null && datas.size() > 0) {
            HttpRequest.intance().setParameter("isbefore","1");
            HttpRequest.intance().setParameter("count","10");
            HttpRequest.intance().setParameter("addtime",datas.get(datas.size()-1).getAddtime());
            HttpRequest.intance().setParameter("classid",classId);
            // Request code 2 sends the reply to the append branch of onSucess.
            HttpRequest.intance()
                    .getRequest(this, HTTP.GET, 2, "https://school-api.example:7081/api/Index/BanJiHuoDong", this);
        }else{
            refresh.finishLoadMore();
        }
    }

    private void getData() {
        HttpRequest.intance()
                .getRequest(this, HTTP.GET, 0, "https://school-api.example:7081/api/User/gclass", this);
    }

    private void inRecycleView() {
        linearLayoutManager = new LinearLayoutManager(this);
        hudongrecyclerView.setNestedScrollingEnabled(false);
        hudongrecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new HuoDongRvAdapter(R.layout.huodong_type, this);
        adapter.addHeaderView(headView);
        hudongrecyclerView.setAdapter(adapter);

        // Opens the detail page for the clicked item. An item whose verifyState is "0" also gets
        // is_edit=true, so id 42 gives resultDate1 + "?id=42&is_edit=true". It then reports the
        // item through updateWeidu, whose reply (code 10) has no branch in onSucess.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, HuoDongDetailsActivity.class);
                if (datas.get(position).getVerifyState().equals("0")) {
                    intent.putExtra("url", resultDate1 + "?id=" + datas.get(position).getId() + "&is_edit=true");
                } else {
                    intent.putExtra("url", resultDate1 + "?id=" + datas.get(position).getId());
                }
            startActivity(intent);
            updateWeidu(datas.get(position).getId());
        });

        // A child-view click opens a three-button dialog. Confirm sends request 4 through
        // querenData, reject asks for a reason through yuanyin, and the neutral button only closes
        // the dialog.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("编辑该班级活动")
                    .setPositiveButton("确认活动", (DialogInterface di, int which) -> {
                        querenData(datas.get(position).getId());
                        di.dismiss();
                    })
                    .setNegativeButton("不通过", (DialogInterface di, int which) -> {
                        yuanyin(datas.get(position).getId());
                        di.dismiss();
                    })
                    .setNeutralButton("取消", (DialogInterface di, int which) -> {
                        di.dismiss();
                    })
            ;
            builder.create().show();
        });
    }

    /**
     * Builds the reject dialog with a centered custom title and a reason field. It is kept in the
     * dialog field so a successful reply (code 3) can dismiss it, and setCancelable(false) stops
     * back or an outside tap from closing it.
     */
    private void yuanyin(String id) {
        final TextView title = new TextView(this);
        title.setText("不通过原因");
        title.setPadding(10, 20, 10, 10);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(getResources().getColor(R.color.black));
        title.setTextSize(15);
        final View inflate = View.inflate(this, R.layout.butongguo_item, null);
        EditText name = inflate.findViewById(R.id.et_name);
        dialog = new AlertDialog.Builder(this).setView(inflate)
                .setCustomTitle(title)//添加自定义布局
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        dialog.setCancelable(false);
        dialog.show();

        // The positive button is wired after show() so an empty reason keeps the dialog open
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(name.getText().toString())) {
                    disPlay("请填写原因");
                } else {
                    // A non-empty reason is sent, and the dialog stays open until the server's
                    // reply arrives.
                    deleteData(name.getText().toString(), id);
                }
            }
        });
    }

    /**
     * The reason is URL-encoded as UTF-8 before going into the query string, so "too short"
     * becomes "too+short". If the encoding is unsupported, the raw text is sent instead. Request
     * code 3 routes the reply.
     */
    private void deleteData(String reason, String id) {
        String encodedReason;
        try {
            encodedReason = URLEncoder.encode(reason, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            encodedReason = reason;
        }
        HttpRequest.intance()
                .getRequest(this, HTTP.GET, 3, "https://school-api.example:7081/api/Index/BuTongGuoBanJiHuoDong?id=" + id + "&yuanyin=" + encodedReason, this);
    }

    /**
     * Request code 4; a successful reply reloads the first page.
     */
    private void querenData(String id) {
        HttpRequest.intance()
                .getRequest(this, HTTP.GET, 4, "https://school-api.example:7081/api/Index/BanJiHuoDongTongGuo?id=" + id, this);
    }

    /**
     * Fills in the school name from stored member info. The class label is left for the gclass
     * reply or a switch event.
     */
    private void inHead() {
        headView = View.inflate(this, R.layout.huodong_head, null);
        school = headView.findViewById(R.id.inter_school);
        banji = headView.findViewById(R.id.inter_banji);
        school.setText(SPUtils.getMemberInfo().getSchoolname());
    }

    @OnClick({R.id.card_back_img, R.id.fabu_huodong, R.id.head_right_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_back_img:
                finish();
                break;
            case R.id.fabu_huodong:
                Intent intent = new Intent(this, FaBuHuoActivity.class);
                intent.putExtra("classid", classId);
                startActivity(intent);
                break;
            case R.id.head_right_img:
                Intent intent1 = new Intent(this, QieHuanActivity.class);
                // The same string is the flag getEventBus accepts for a class switch.
                intent1.putExtra("tag", "BanjiHuoActivity");
                startActivity(intent1);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_banji_huo;
    }

    @Override
    public void onSucess(int request, int code, String result) {
        // Code 0, class list: the first entry becomes the current class, and its label is the
        // enroll year and name joined by 级. The first page is then requested even when the list is
        // empty, in which case classId stays "0".
        if (request == 0) {
            System.out.println("mainfragmentbannnnnnnnnnn0000000" + result);
            CollectionResultsOfVTeachergclassModelAndVTeachergclassModel model= JSON.parseObject(result,CollectionResultsOfVTeachergclassModelAndVTeachergclassModel.class);
            if (model.getResultCode()==0){
                if (model.getDatas1()!=null&&model.getDatas1().size()>0){
                    banji.setText(model.getDatas1().get(0).getEnrollYear()+"级"+model.getDatas1().get(0).getName());
                    classId=model.getDatas1().get(0).getClassid();
                }
                getHuodong();
            }else{
                disPlay(""+model.getResultMessage());
            }

        }

        // Code 1, first page: stores resultDate1 for item links and replaces both datas and the
        // adapter's data with the reply's list. That list may be null or empty, and the prompt is
        // shown in that case.
        if (request == 1) {
            System.out.println("mainfragmentbannnnnnnnnnn0000000" + result);
            CollectionResultOfVBanjiHuoDongModel model= JSON.parseObject(result, CollectionResultOfVBanjiHuoDongModel.class);
            if (model.getResultCode()==0){
                resultDate1 = model.getResultDate1();
                if (model.getDatas()==null||model.getDatas().size()<=0){
                    disPlay("暂无活动数据");
                }
                datas=model.getDatas();
                adapter.setNewData(model.getDatas());
            }else{
                disPlay(""+model.getResultMessage());
            }

        }

        // Code 2, next page: the items are appended to datas, the list the adapter already holds,
        // and then the adapter redraws. The spinner is stopped on both outcomes.
        if (request == 2) {
            System.out.println("mainfragmentbamore========" + result);
            CollectionResultOfVBanjiHuoDongModel model= JSON.parseObject(result,CollectionResultOfVBanjiHuoDongModel.class);
            if (model.getResultCode()==0){
                refresh.finishLoadMore();
                if (model.getDatas()!=null){
                    datas.addAll(model.getDatas());
                }
                adapter.notifyDataSetChanged();
            }else{
                refresh.finishLoadMore();
                disPlay(""+model.getResultMessage());
            }
        }

        // Code 3, rejection accepted: closes the reason dialog from yuanyin and reloads the first
        // page.
        if (request == 3) {
            System.out.println("mainfragmentbamore========" + result);
            BaseResult baseResult= JSON.parseObject(result,BaseResult.class);
            if (baseResult.getResultCode()==0){
                dialog.dismiss();
                getHuodong();
                disPlay("编辑成功");
            }else{
                disPlay(""+baseResult.getResultMessage());
            }
        }

        // Code 4, confirmation accepted: reloads the first page so the item's new state shows.
        if (request == 4) {
            System.out.println("mainfragmentbaqueren========" + result);
            BaseResult baseResult= JSON.parseObject(result,BaseResult.class);
            if (baseResult.getResultCode()==0){
                getHuodong();
                disPlay("确认成功");
            }else{
                disPlay(""+baseResult.getResultMessage());
            }
        }
    }

    /**
     * Loads the first page for the current classId with isbefore=0, addtime=0 as the starting
     * cursor and count=10. The reply comes back as code 1 and replaces the list, so this method
     * serves every reload.
     */
    private void getHuodong() {
        HttpRequest.intance().setParameter("isbefore","0");
        HttpRequest.intance().setParameter("count","10");
        HttpRequest.intance().setParameter("addtime","0");
        HttpRequest.intance().setParameter("classid",classId);
        HttpRequest.intance()
                .getRequest(this, HTTP.GET, 1, "https://school-api.example:7081/api/Index/BanJiHuoDong", this);
    }

    @Override
    public void onFail(int request, int status, String err) {
        // Stops the load-more spinner whichever request failed, because every request code shares
        // onFail.
        refresh.finishLoadMore();
        disPlay(""+err);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!"0".equals(classId)) getHuodong(); // the first load comes after gclass; a late classid=0 reply would empty the list
    }

    /**
     * Handles two flags. "BanjiHuoActivity" carries the chosen class id in data1 and its label in
     * data2, then reloads for that class; "shuaxin" only reloads the current class.
     */
    @Subscribe
    public void getEventBus(BaseFlag baseFlag) {
        if (baseFlag.getFlag().equals("BanjiHuoActivity")){
            classId=baseFlag.getData1();
            banji.setText(baseFlag.getData2());
            getHuodong();
        }

        if (baseFlag.getFlag().equals("shuaxin")){
            getHuodong();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init.
        EventBus.getDefault().unregister(BanjiHuoActivity.this);
    }

    private void updateWeidu(String id) {
        HttpRequest.intance()
                .getRequest(this, HTTP.GET, 10, "https://school-api.example:7081/api/Index/UpdateBanjiNotice?id="+id, this);
    }
}

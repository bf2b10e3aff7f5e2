/*
 * Lets a teacher browse, search, edit and delete the students of one class. init sends a
 * permission request (code 2) and a class request (code 0). The class reply picks the first class,
 * stores its id in classId and chains the student-list request (code 1). Typing in the search box
 * sends a name search (code 4) for the same classId, and both list replies rebuild the
 * RecyclerView through setView. onSucess dispatches every reply by its request code, and EventBus
 * flags from other screens switch the class or reload the list.
 */
package com.yu.teachers.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yu.teachers.R;
import com.yu.teachers.adapter.XueShengRvAdapter;
import com.yu.teachers.base.NewBaseActivity;
import com.yu.teachers.bean.BaseFlag;
import com.yu.teachers.bean.BaseResult;
import com.yu.teachers.bean.CollectionResultOfVstudentModel;
import com.yu.teachers.bean.CollectionResultsOfVTeachergclassModelAndVTeachergclassModel;
import com.yu.teachers.bean.VstudentModel;
import com.yu.teachers.net.HTTP;
import com.yu.teachers.net.HttpRequest;
import com.yu.teachers.net.OnRequestListener;
import com.yu.teachers.utils.SPUtils;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements OnRequestListener so HttpRequest calls back onSucess or onFail with the integer code
 * given when the request was made; codes 0 to 4 are all sent from this class.
 */
public class XueShengGuanActivity extends NewBaseActivity implements OnRequestListener {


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
    @BindView(R.id.glRecycle)
    RecyclerView glRecycle;
    @BindView(R.id.tianjiaxuesheng)
    TextView tianjiaxuesheng;
    @BindView(R.id.edit_seach)
    EditText edit_seach;

    private LinearLayoutManager linearLayoutManager;

    /**
     * Id of the class whose students are shown. It is set from the first class in reply 0 or from
     * a class-switch event, and is appended unchanged to the URLs of requests 1 and 4.
     */
    private String classId;
    XueShengRvAdapter adapter;
    /**
     * Reply to request 2. It stays null until that reply arrives, which is why the item click
     * checks it for null before reading ResultDate1.
     */
    private BaseResult quanxian;
    /**
     * Current student list, replaced by each reply to request 1 or 4. The item listeners index
     * into it by adapter position, so it has to be the same list that was last handed to the
     * adapter.
     */
    private List<VstudentModel> datas;
    @Override
    public void init() {
        // Pairs with the unregister in onDestroy; the flags received here drive class switching
        // and reloads.
        EventBus.getDefault().register(this);
        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("学生管理");
        headRightImg.setVisibility(View.VISIBLE);
        headRightImg.setImageResource(R.drawable.qiehuan);

        interSchool.setText(SPUtils.getMemberInfo().getSchoolname());
        linearLayoutManager = new LinearLayoutManager(this);
        glRecycle.setNestedScrollingEnabled(true);
        glRecycle.setLayoutManager(linearLayoutManager);
        // Neither call waits on the other here; each reply is handled in its own branch of
        // onSucess, chosen by its code.
        getQuanXianData();
        getData();
        //对搜索框进行监听
        edit_seach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                System.out.println("您输入的数据为============"+charSequence.toString());
                // Each change sends a fresh search with the full current text, including when a
                // character is deleted.
                getSearch(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Builds request 4 from the current classId and the typed text. URLEncoder with UTF-8 turns a
     * space into + and other unsafe characters into %XX escapes, so "a b" is sent as a+b. Every
     * Java platform must support UTF-8, so the raw-text fallback only satisfies the checked
     * exception.
     */
    private void getSearch(String s) {
        String name;
        try {
            name = URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            name = s;
        }
        HttpRequest.intance().getRequest(this, HTTP.GET, 4, "https://api.school.example:7081/api/Student/StudentInfosbyname?classid="+classId+"&name="+name, this);

    }

    private void getQuanXianData() {
        HttpRequest.intance().getRequest(this, HTTP.GET, 2, "https://api.school.example:7081/api/Student/Pover", this);
    }

    /**
     * Request 0. Its reply sets the class label and classId, then chains request 1.
     */
    private void getData() {
        HttpRequest.intance().getRequest(this, HTTP.GET, 0, "https://api.school.example:7081/api/User/gclass", this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the default EventBus would keep holding the destroyed activity and posting
        // to it.
        EventBus.getDefault().unregister(this);
    }
    /**
     * Handles two flags. "XueShengGuanActivity" carries a chosen class, with data1 as its id and
     * data2 as its label. "AddStudentsActivitysuccess" only reloads the current class. Any other
     * flag is ignored.
     */
    @Subscribe
    public void getEventBus(BaseFlag mBaseFlag) {
        if (mBaseFlag.getFlag().equals("XueShengGuanActivity")) {
            // classId is set before the search box is cleared. If the box held text, clearing it
            // fires the watcher, and that search has to use the new class.
            classId=mBaseFlag.getData1();
            interBanji.setText(mBaseFlag.getData2());
            edit_seach.getText().clear();
            getXuesheng();
            System.out.println("sssssssssssssssssssssssssss"+classId);
        }
        if (mBaseFlag.getFlag().equals("AddStudentsActivitysuccess")) {
            getXuesheng();
        }
    }

    /**
     * Request 1 fetches the full student list for classId with no name filter; its reply is
     * handled like a search reply.
     */
    private void getXuesheng() {
        HttpRequest.intance().getRequest(this, HTTP.GET, 1, "https://api.school.example:7081/api/Student/StudentInfos?classid="+classId,this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xue_sheng_guan;
    }

    @OnClick({R.id.card_back_img, R.id.head_right_img, R.id.tianjiaxuesheng})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_back_img:
                finish();
                break;
            case R.id.head_right_img:
                Intent intent = new Intent(XueShengGuanActivity.this, QieHuanActivity.class);
                // The tag equals the flag string that getEventBus listens for to take the chosen
                // class.
                intent.putExtra("tag", "XueShengGuanActivity");
                startActivity(intent);
                break;
            case R.id.tianjiaxuesheng:
                Intent intent1=new Intent(this,AddStudentsActivity.class);
                // The add screen's success flag, "AddStudentsActivitysuccess", reloads the list
                // through getEventBus.
                intent1.putExtra("tag","new");
                startActivity(intent1);
                break;
        }
    }



    @Override
    public void onSucess(int whichRequest, int resultCode, String result) {
        //jiaoshi
        if (whichRequest==0){
            System.out.println("mainfragmentbannnnnnnnnnn0000000"+result);
            CollectionResultsOfVTeachergclassModelAndVTeachergclassModel MsgEntity = JSON.parseObject(result, CollectionResultsOfVTeachergclassModelAndVTeachergclassModel.class);
            if (MsgEntity.getResultCode() == 0) {
                if (MsgEntity.getDatas1()!=null&&MsgEntity.getDatas1().size()>0){
                interBanji.setText(MsgEntity.getDatas1().get(0).getEnrollYear()+"级"+MsgEntity.getDatas1().get(0).getName());
                classId=MsgEntity.getDatas1().get(0).getClassid();

                }
                getXuesheng();
            } else {
                disPlay(MsgEntity.getResultMessage()+"");
            }
        }
        // Requests 1 and 4 are handled identically: the list is replaced and the adapter is
        // rebuilt.
        if (whichRequest==1){
            System.out.println("chengjichengji000000"+result);
            CollectionResultOfVstudentModel MsgEntity = JSON.parseObject(result, CollectionResultOfVstudentModel.class);
            if (MsgEntity.getResultCode() == 0) {
                datas=MsgEntity.getDatas();
                // A null or empty list still reaches setView, which installs a new adapter, so the
                // previous rows do not stay on screen.
                if(datas==null||datas.size()<=0) {
                    disPlay("暂无数据");
                }
                setView();
            } else {
                disPlay(MsgEntity.getResultMessage()+"");
            }
        }
        // Request 2: a ResultDate1 of "1" shows the add button and, through quanxian, makes item
        // clicks open the edit screen. Any other value hides the button.
        if (whichRequest==2){
            System.out.println("quanxianquanxian========"+result);
            quanxian = JSON.parseObject(result, BaseResult.class);
            if (quanxian.getResultCode() == 0) {
                if (quanxian.getResultDate1().equals("1")){
                    tianjiaxuesheng.setVisibility(View.VISIBLE);
                }else {
                    tianjiaxuesheng.setVisibility(View.GONE);
                }
            } else {
                disPlay(quanxian.getResultMessage()+"");
            }
        }
        // Request 3 is the delete. On success the whole class list is fetched again with request
        // 1, so rows hidden by an active name filter come back although the search text stays.
        if (whichRequest==3){
            System.out.println("shanchushanchuxian========"+result);
            BaseResult deleteResult = JSON.parseObject(result, BaseResult.class);
            if (deleteResult.getResultCode() == 0) {
                getXuesheng();
                disPlay("删除成功");
            } else {
                disPlay(deleteResult.getResultMessage()+"");
            }
        }
        if (whichRequest==4){
            System.out.println("chengjichengji444444444444"+result);
            CollectionResultOfVstudentModel MsgEntity = JSON.parseObject(result, CollectionResultOfVstudentModel.class);
            if (MsgEntity.getResultCode() == 0) {
                datas=MsgEntity.getDatas();
                if(datas==null||datas.size()<=0) {
                    disPlay("暂无数据");
                }
                setView();
            } else {
                disPlay(MsgEntity.getResultMessage()+"");
            }
        }
    }

    /**
     * Runs after every list reply. It builds a fresh adapter each time instead of updating the old
     * one, and its listeners read datas, the list just given to setNewData.
     */
    private void setView() {
        adapter = new XueShengRvAdapter(R.layout.xuesheng_item, this);
        glRecycle.setAdapter(adapter);

        adapter.setNewData(datas);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A permission value of "1" opens AddStudentsActivity in edit mode with the tapped
                // student. Otherwise, including before reply 2 arrives,
                // ShowStudentsDetailsActivity opens. Both pass the model through a Serializable
                // cast.
                if (quanxian != null && "1".equals(quanxian.getResultDate1())) {
                    Intent intent = new Intent(XueShengGuanActivity.this, AddStudentsActivity.class);
                    intent.putExtra("tag", "edit");
                    intent.putExtra("data", (Serializable) datas.get(position));
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(XueShengGuanActivity.this, ShowStudentsDetailsActivity.class);
                    intent.putExtra("data", (Serializable) datas.get(position));
                    intent.putExtra("tag","XueShengGuanActivity");
                    startActivity(intent);
                }
            }
        });

        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, final View view, final int position) {
                AlertDialog.Builder normalDialog = new AlertDialog.Builder(
                        XueShengGuanActivity.this);
                normalDialog.setTitle("是否删除该学生消息？");
                normalDialog.setPositiveButton("删除",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only the student's id is sent; the list refreshes once reply 3
                                // reports success.
                                deleteMsg(datas.get(position).getId());
                                dialog.dismiss();
                            }
                        });
                normalDialog.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                // 显示
                normalDialog.create().show();

                // Returning true marks the long press as handled.
                return true;
            }
        });
    }

    /**
     * Request 3 is sent as a GET with the student id in the query string.
     */
    private void deleteMsg(String id) {
        HttpRequest.intance().getRequest(this, HTTP.GET, 3, "https://api.school.example:7081/api/Student/DeleteStudent?studentid="+id,this);
    }

    /**
     * Any failed request, whatever its code, shows the raw result text. Appending "" turns a null
     * result into the text "null".
     */
    @Override
    public void onFail(int whichRequest, int resultCode, String result) {
        disPlay(result+"");
    }
}

/*
 * Chat screen between a teacher and one student's parent. init reads the student id, name and
 * phone from the launching Intent, loads the latest messages into a ListView, and pull-to-refresh
 * adds older ones in front. Text sends and image uploads go through the request object from
 * HttpRequest.intance(). Every reply arrives in onSucess, which branches on code to match the ids
 * 0, 4, 1 and 2 passed to getRequest. The fields type and detail are shared state: a click or an
 * upload reply sets them and sendMessage reads them, while a successful send or an "interact"
 * NoticeEntity on EventBus reloads the whole list.
 */
package com.yu.teachers.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yu.teachers.R;
import com.yu.teachers.adapter.NewYouhuiAdapter;
import com.yu.teachers.base.NewBaseActivity;
import com.yu.teachers.bean.BaseResult;
import com.yu.teachers.bean.CollectionResultOfXiaoxiModel;
import com.yu.teachers.bean.NoticeEntity;
import com.yu.teachers.bean.XiaoxiModel;
import com.yu.teachers.net.HTTP;
import com.yu.teachers.net.HttpRequest;
import com.yu.teachers.net.OnRequestListener;
import com.yu.teachers.utils.AndroidBug5497Workaround;
import com.yu.teachers.utils.SPUtils;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ChattingActivity extends NewBaseActivity implements View.OnLayoutChangeListener, OnRequestListener {


    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.chatting_recycle)
    ListView chattingRecycle;
    @BindView(R.id.edit_message)
    EditText editMessage;
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.shangchuan)
    ImageView shangchuan;
    @BindView(R.id.message_enter)
    ImageView messageEnter;
    private NewYouhuiAdapter adapter;
    /**
     * Replaced in init by the "StudentId" Intent extra and sent as studentid on every list and
     * send request.
     */
    private String StudentId = "0";//信息的学生ID
    private String name;//学生姓名
    private String phone;
    /**
     * Messages in display order, with the earliest at index 0 after onSucess reverses each reply;
     * the adapter shares this list, so in-place changes appear after notifyDataSetChanged.
     */
    private List<XiaoxiModel> datas;
    private int screenHeight = 0;//屏幕高度
    /**
     * Smallest shift of the root layout's bottom edge, in pixels, that counts as the keyboard
     * opening or closing; init sets it to a third of the screen height.
     */
    private int keyHeight = 0; //软件盘弹起后所占高度阀值

    /**
     * Set just before each sendMessage call: "1" for a typed message, "2" after an image upload
     * reply.
     */
    private String type;//1:文字;2:图片;
    private String detail;//事件内容;
    /**
     * Prefix returned with the message list; it goes to the adapter and is put in front of an
     * image message's detail to form the URL opened in BigPicActivity.
     */
    private String resultDate1;


    /**
     * The root layout listener added here means each layout pass reaches onLayoutChange, which
     * compares the old and new bottom edges.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //为跟布局添加布局改变监听, 以此确认弹出键盘
        rootLayout.addOnLayoutChangeListener(this);

    }

    @Override
    public void init() {
        // Registered here and unregistered in onDestroy; while registered, getEventBus can reload
        // the list.
        EventBus.getDefault().register(this);
        StudentId = getIntent().getStringExtra("StudentId");
        name = getIntent().getStringExtra("name");
        phone = getIntent().getStringExtra("phone");

        cardBackTitle.setText(name + "家长");

        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();//获取屏幕高度
        // For example, a screen 1920 pixels tall gives keyHeight 640, so the bottom edge must move
        // by more than 640 pixels to count as the keyboard.
        keyHeight = screenHeight / 3;//弹起高度为屏幕高度的1/3
        getData();
        AndroidBug5497Workaround.assistActivity(this);
        // Only pull-down is used, and it fetches older messages; loading at the bottom stays off.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getDownData();
            }
        });
    }

    /**
     * Loads the newest page with isbefore 0, addtime 0 and count 5; the code 0 reply replaces
     * datas and builds a new adapter.
     */
    private void getData() {
        HttpRequest.intance().setParameter("studentid", StudentId);
        HttpRequest.intance().setParameter("isbefore", "0");
        HttpRequest.intance().setParameter("count", "5");
        HttpRequest.intance().setParameter("addtime", "0");
        HttpRequest.intance().getRequest(this, HTTP.GET, 0, "https://api.example:7081/api/Index/XiaoxiInfo", this);
    }

    /**
     * Asks for two messages older than the first one shown, answered under code 4; an empty or
     * unloaded list has no time to page from, so it only shows a notice and stops the spinner.
     */
    private void getDownData() {
        if(datas != null && datas.size() > 0){
            HttpRequest.intance().setParameter("studentid", StudentId);
            HttpRequest.intance().setParameter("isbefore", "1");
            HttpRequest.intance().setParameter("count", "2");
            HttpRequest.intance().setParameter("addtime", datas.get(0).getAddtime());//最早一条消息的时间
            HttpRequest.intance().getRequest(this, HTTP.GET, 4, "https://api.example:7081/api/Index/XiaoxiInfo", this);
        }else{
            disPlay("暂无数据");
            refresh.finishRefresh();
        }

    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

        // Both edges must be nonzero, which skips the first layout pass where oldBottom is 0. E.g.
        // with keyHeight 640, bottom moving from 1920 to 1100 gives 820 > 640, so the list
        // switches to always scrolling to its last row; the reverse movement is detected but does
        // nothing.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight) {                   //监听底部视图位置->此处是监听键盘动作
            //软件盘升起后所占高度阀值,可根据实际情况调整
            //键盘已经弹起
            chattingRecycle.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        } else if ((oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyHeight)) {
            //键盘已经退出


        }

    }


    @OnClick({R.id.shangchuan, R.id.message_enter, R.id.card_back_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_back_img:
                finish();
                break;
            case R.id.message_enter:
                // type and detail are stored in fields because sendMessage reads them instead of
                // taking arguments.
                type = "1";
                detail = editMessage.getText().toString();
                if (TextUtils.isEmpty(detail)) {
                    disPlay("发送内容不能为空");
                } else {
                    sendMessage();
                }
                break;
            case R.id.shangchuan:
                // The picker allows one image, and onActivityResult only reads the first path.
                int maxNum = 1;
                ISListConfig config = new ISListConfig.Builder()
                        .multiSelect(true)//是否多选
                        .rememberSelected(false)//重新打开页面是否记住之前的选择
                        .btnBgColor(Color.parseColor("#00000000"))//裁剪页面按钮的背景颜色
                        .btnTextColor(Color.WHITE)//裁切页面按钮字体的颜色
                        .statusBarColor(Color.parseColor("#05a6da"))//状态栏颜色
                        .backResId(R.drawable.fanhui)//返回图标ResId
                        .title("图片")//标题
                        .titleColor(Color.WHITE)//标题字体颜色
                        .titleBgColor(Color.parseColor("#05a6da"))
                        .needCrop(false)//是否需要开启裁切页面
                        .needCamera(true)
                        .maxNum(maxNum)
                        .build();

                // Request code 555 must match the case in onActivityResult.
                ISNav.getInstance().toListActivity(ChattingActivity.this, config, 555);
                break;

        }
    }

    /**
     * Posts whatever type and detail hold: typed text for "1", or the upload reply's message for
     * "2"; the school id comes from the saved member info, and the reply is handled under code 1.
     */
    private void sendMessage() {
        HttpRequest.intance().setParameter("type", type);
        HttpRequest.intance().setParameter("studentid", StudentId);
        HttpRequest.intance().setParameter("schoolid", SPUtils.getMemberInfo().getU_icId());
        HttpRequest.intance().setParameter("phone", phone);
        HttpRequest.intance().setParameter("detail", detail);
        HttpRequest.intance().getRequest(this, HTTP.GET, 1, "https://api.example:7081/api/Index/Addcom", this);
    }

    @Override
    public void onSucess(int code, int tag, String result) {
        // Initial or reloaded list: datas is replaced, not merged, and setListView builds a fresh
        // adapter over it.
        if (code == 0) {
            System.out.println("chattinglist===============" + result);
            CollectionResultOfXiaoxiModel model = JSON.parseObject(result, CollectionResultOfXiaoxiModel.class);
            if (model.getResultCode() == 0) {
                datas = model.getDatas();
                // Reversing puts the list in the order getDownData relies on, where index 0 is
                // read as the earliest message.
                Collections.reverse(datas);
                resultDate1 = model.getResultDate1();
                setListView();
            }
        }
        // Older page: reversed and inserted before the current list. E.g. with datas m3, m4, m5
        // and a reply of m2, m1, the list becomes m1, m2, m3, m4, m5.
        if (code == 4) {
            System.out.println("chattingdownnnnnnnnnnnnnnnnnnnn===============" + result);
            CollectionResultOfXiaoxiModel model = JSON.parseObject(result, CollectionResultOfXiaoxiModel.class);
            if (model.getResultCode() == 0) {
                List<XiaoxiModel> list = model.getDatas();
                Collections.reverse(list);
                datas.addAll(0, list);
                // Bottom stacking is turned off and the list scrolls to row 0 so the inserted
                // older messages come into view.
                chattingRecycle.setStackFromBottom(false);
                chattingRecycle.smoothScrollToPosition(0);
                adapter.notifyDataSetChanged();
                refresh.finishRefresh();
            } else {
                refresh.finishRefresh();
                disPlay("" + model.getResultMessage());
            }
        }
        // Text or image message sent: the input is cleared and the whole list reloads so the new
        // message appears as the server stores it.
        if (code == 1) {
            System.out.println("senddddd===============" + result);
            BaseResult baseResult = JSON.parseObject(result, BaseResult.class);
            if (baseResult.getResultCode() == 0) {
                editMessage.setText("");
                getData();
            } else {
                disPlay("" + baseResult.getResultMessage());
            }
        }
        // Image upload done: the server's result message becomes the detail of a type "2" message
        // that sendMessage posts, so one image takes two requests.
        if (code == 2) {
            System.out.println("sendddddtupian===============" + result);
            BaseResult baseResult = JSON.parseObject(result, BaseResult.class);
            if (baseResult.getResultCode() == 0) {
                dismissWaitingDialog();
                type = "2";
                detail = baseResult.getResultMessage();
                sendMessage();
            } else {
                dismissWaitingDialog();
                disPlay("" + baseResult.getResultMessage());
            }
        }
    }

    /**
     * Treats every failed request alike, stopping both the waiting dialog and the refresh spinner
     * whichever call failed.
     */
    @Override
    public void onFail(int code, int tag, String result) {
        dismissWaitingDialog();
        refresh.finishRefresh();
    }

    /**
     * Runs on every code 0 reply, so each reload swaps in a new adapter over the current datas.
     */
    private void setListView() {
        chattingRecycle.setDividerHeight(0);
        adapter = new NewYouhuiAdapter(this, R.layout.chat_message_item, datas, resultDate1);
        chattingRecycle.setAdapter(adapter);
        // Rows fill from the bottom, so a short conversation sits against the input bar.
        chattingRecycle.setStackFromBottom(true);
        chattingRecycle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                System.out.println("pic============pic============" + datas.get(i).getDetail());
                // Only image messages react to a tap; their detail is a path that resultDate1
                // turns into a full URL.
                if (datas.get(i).getType().equals("2")) {
                    Intent intent = new Intent(ChattingActivity.this, BigPicActivity.class);
                    intent.putExtra("imgurl", resultDate1 + datas.get(i).getDetail());
                    startActivity(intent);
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 555:
                // The picker returns the chosen paths under the "result" key; with maxNum 1, only
                // index 0 is used.
                if (resultCode == RESULT_OK) {
                    //得到返回数据
                    List<String> selectedImage = data.getStringArrayListExtra("result");
                    System.out.println("selectedImageselectedImage==" + selectedImage);
                    // The dialog stays up through compression and upload and is closed by the code
                    // 2 reply, onFail, or a compression error.
                    showWaitingDialog("");
                    setLuban(new File(selectedImage.get(0)));
                }
                break;

            default:
                break;
        }

    }

    /**
     * Compresses the picked image with Luban, using 300 as the ignoreBy size threshold, then
     * uploads the output as a file request with id 2; onSucess turns that reply into a chat
     * message.
     */
    private void setLuban(File file) {
        Luban.with(this)
                .load(file)                                   //传人要压缩的图片
                .ignoreBy(300) //忽略不压缩图片的大小
                .setCompressListener(new OnCompressListener() { //设置回调

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        //压缩成功后上传压缩后的图片文件

                        HttpRequest.intance().setParameter("port", file.getAbsolutePath());
                        // The compressed file's path travels in the "port" parameter set just
                        // above; the reply comes back under code 2.
                        HttpRequest.intance().getRequest(ChattingActivity.this, HTTP.FILE, 2, "https://api.example:7081/api/Image/comunicImg", ChattingActivity.this);

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissWaitingDialog();
                        disPlay("上传文件失败");
                    }
                }).launch();    //启动压缩
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chatting;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init so the bus stops delivering to a destroyed screen.
        EventBus.getDefault().unregister(this);
    }
    @Subscribe
    public void getEventBus(NoticeEntity noticeEntity){
        // Only notices typed "interact" reload the list; all other types are ignored.
        if(noticeEntity != null &&noticeEntity.getType().equals("interact") ){
            getData();
        }
    }
}

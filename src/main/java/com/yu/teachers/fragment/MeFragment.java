/*
 * Runs the profile screen for the stored member: it shows name, school and class from
 * SPUtils.getMemberInfo, a status icon in img_qiandao and three temperature slots, and handles
 * logout, password reset and temperature entry. Every network call goes through HttpRequest with
 * this fragment as its OnRequestListener, and onSucess tells the replies apart by request code: 0
 * is getIsqiandao, 5 is qiandao, 1 is getTeatherHeat and 3 is updateHeatData. setView starts the
 * first loads, and it runs again when EventBus delivers "shuaxin" or "editinfo", which is why init
 * registers and onDestroyView unregisters. The fields dia and mHeatDialog carry a dialog from the
 * user's action to the reply that closes it.
 */
package com.yu.teachers.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.yu.teachers.R;
import com.yu.teachers.activity.AboutActivity;
import com.yu.teachers.activity.EditInfoActivity;
import com.yu.teachers.activity.LoginActivity;
import com.yu.teachers.activity.ResetPassActivity;
import com.yu.teachers.base.NewBaseFragment;
import com.yu.teachers.bean.BaseResult;
import com.yu.teachers.bean.CollectionResultOUserTempteratureModel;
import com.yu.teachers.bean.UserTempteratureMode;
import com.yu.teachers.net.HTTP;
import com.yu.teachers.net.HttpRequest;
import com.yu.teachers.net.OnRequestListener;
import com.yu.teachers.utils.CustomDialog;
import com.yu.teachers.utils.EditTextDialog;
import com.yu.teachers.utils.NumberUtils;
import com.yu.teachers.utils.SPUtils;
import com.yu.teachers.weight.TemperatureDialog;
import com.yu.teachers.weight.XCRoundImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MeFragment extends NewBaseFragment implements OnRequestListener {
    private static final String TAG = "MeFragment";
    @BindView(R.id.touxiang_name)
    TextView touxiangName;
    @BindView(R.id.rela_order1)
    RelativeLayout relaOrder1;
    @BindView(R.id.rela_order2)
    RelativeLayout relaOrder2;
    @BindView(R.id.rela_order3)
    RelativeLayout relaOrder3;
    @BindView(R.id.rela_order)
    RelativeLayout relaOrder;
    @BindView(R.id.me_xuexiaoname)
    TextView meXuexiaoname;
    @BindView(R.id.me_childname)
    TextView meChildname;
    @BindView(R.id.me_head_img)
    XCRoundImageView meHeadImg;
    @BindView(R.id.img_qiandao)
    ImageView img_qiandao;
    @BindView(R.id.tv_one)
    TextView mTvOne;
    @BindView(R.id.tv_two)
    TextView mTvTwo;
    @BindView(R.id.tv_three)
    TextView mTvThree;
    EditTextDialog dialog;
    /**
     * Holds the dialog from the latest showHeatDialog call; a successful code-3 reply dismisses
     * it, so it must already be set when updateHeatData runs.
     */
    private TemperatureDialog mHeatDialog;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }



    /**
     * Registering here is paired with the unregister in onDestroyView, so EventBus stops calling
     * getEventBus once this fragment's views are gone.
     */
    @Override
    public void init() {
        EventBus.getDefault().register(this);
        setView();
    }

    /**
     * With no stored member, the three labels are reset and no request is sent; otherwise the
     * status check (code 0) and the temperature load (code 1) both start, and their replies arrive
     * later in onSucess.
     */
    private void setView() {
        System.out.println("setView============="+ SPUtils.getMemberInfo());
        if(SPUtils.getMemberInfo()!=null){
            getIsqiandao();
            touxiangName.setText(SPUtils.getMemberInfo().getName());
            meXuexiaoname.setText(SPUtils.getMemberInfo().getSchoolname());
            meChildname.setText(SPUtils.getMemberInfo().getTeachclassname());
            getTeatherHeat();
        }else{
            touxiangName.setText("请登录");
            meXuexiaoname.setText("");
            meChildname.setText("");
        }
    }
    /**
     * Sends one reading as request code 3 with roleType "1", an empty sno, the stored teacher id
     * and the chosen slot. It needs a stored member because getMemberInfo() is dereferenced. The
     * waiting dialog opened first is closed by the code-3 reply or by onFail.
     */
    private void updateHeatData( final String temperature,String timeSlot) {
        showWaitingDialog("");
        HttpRequest.intance().setParameter("roleType", "1");
        HttpRequest.intance().setParameter("sno","");
        HttpRequest.intance().setParameter("tId", SPUtils.getMemberInfo().getTeacherId());
        HttpRequest.intance().setParameter("temperature", temperature);
        HttpRequest.intance().setParameter("timeSlot", timeSlot);
        HttpRequest.intance().getRequest(getActivity(), HTTP.POST,
                3, "https://teachers.example:7081/api/Student/UpdateTemperature", MeFragment.this);
    }

    /**
     * Sends request code 0 without setting any parameters; the code-0 branch of onSucess handles
     * the reply.
     */
    private void getIsqiandao() {
        HttpRequest.intance().getRequest(getContext(), HTTP.GET,
                0, "https://teachers.example:7081/api/User/IsQianDao", MeFragment.this);
    }

    /**
     * Requests the stored teacher's temperatures as code 1. It is called from setView,
     * onHiddenChanged and after a successful upload, so the three slots are refilled each time.
     */
    private void getTeatherHeat() {
        HttpRequest.intance().setParameter("teacherId",SPUtils.getMemberInfo().getTeacherId());
        HttpRequest.intance().getRequest(getContext(), HTTP.GET,
                1, "https://teachers.example:7081/api/Student/GetTechTemperature", MeFragment.this);
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.rela_order1, R.id.rela_order2, R.id.rela_order3, R.id.rela_order,R.id.me_head_img,R.id.img_qiandao,R.id.tv_one,R.id.tv_two,R.id.tv_three})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_qiandao:
                qiandao();
                break;
            case R.id.rela_order:
                // Only the positive button does anything; the negative button just lets the dialog
                // close.
                AlertDialog.Builder builder =new AlertDialog.Builder(getContext());
                builder.setTitle("是否退出登录？")
                        .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                logout();
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                builder.create().show();
                break;
            case R.id.rela_order1:
                startActivity(new Intent(getContext(),EditInfoActivity.class));
                break;
            case R.id.rela_order2:
                startActivity(new Intent(getContext(),AboutActivity.class));
                break;
            case R.id.rela_order3:
                showDialog();
                break;
            // Each slot opens the entry dialog only when NumberUtils.isUnnormal accepts its
            // current text, and passes its own timeSlot ("0", "1" or "2") through to
            // updateHeatData.
            case R.id.tv_one:
                if(NumberUtils.isUnnormal(mTvOne.getText().toString())){
                    showHeatDialog("0");
                }

                break;
            case R.id.tv_two:
                if(NumberUtils.isUnnormal(mTvTwo.getText().toString())){
                    showHeatDialog("1");
                }
                break;
            case R.id.tv_three:
                if(NumberUtils.isUnnormal(mTvThree.getText().toString())){
                    showHeatDialog("2");
                }
                break;
        }
    }

    /**
     * Clears the stored member data and preferences before posting "shuaxin". This fragment
     * receives that post too, so setView runs again against the cleared state. It then sends the
     * broadcast, opens LoginActivity and finishes the host activity.
     */
    private void logout() {
        SPUtils.clearMemberInfo(getContext());
        SPUtils.clear(getContext());
        Intent intent = new Intent();
        intent.setAction("com.bingding.jpushout");
        getActivity().sendBroadcast(intent);
        EventBus.getDefault().post("shuaxin");
        startActivity(new Intent(getContext(), LoginActivity.class));
        getActivity().finish();
    }
    /**
     * Refreshes the temperatures each time the fragment is shown again, but only with a stored
     * member, since getTeatherHeat dereferences it.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden && SPUtils.getMemberInfo()!=null){
            getTeatherHeat();
        }
    }
    /**
     * Any other string posted on EventBus is ignored here.
     */
    @Subscribe
    public void getEventBus(String stage) {
        if (stage.equals("shuaxin")||stage.equals("editinfo")) {
            setView();
        }

    }

    /**
     * Asks for the current password before opening ResetPassActivity: the typed text must equal
     * what SPUtils.getCurrentPwd returns for "pwd". The dialog can't be cancelled, so on a
     * mismatch it stays open for another try, and the cancel listener is the only other way to
     * close it.
     */
    public void showDialog() {
        final CustomDialog mdialog = new CustomDialog(getActivity());
        mdialog.setCancelable(false);
        mdialog.setOnExitListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mdialog.isShowing()) {

                    mdialog.getEt();
                    if (SPUtils.getCurrentPwd(getActivity(), "pwd", "").equals(mdialog.getEt())) {

                        startActivity(new Intent(getActivity(), ResetPassActivity.class));

                        mdialog.dismiss();

                    } else {

                        disPlay("当前密码不正确。");
                    }

                }
            }
        });
        mdialog.setOnCancelListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if ((mdialog != null) && mdialog.isShowing()) {
                    mdialog.dismiss();
                }
            }
        });
        mdialog.show();


    }

    /**
     * Set when the prompt's positive button is pressed. A successful code-5 reply dismisses it,
     * and while it is non-null the code-0 reply never shows the prompt again.
     */
    private DialogInterface dia;
    /**
     * Chooses the branch by requestType, and each branch parses content with fastjson into the
     * reply type for that request. Codes other than 0, 1, 3 and 5 fall through without effect.
     */
    @Override
    public void onSucess(int requestType, int extra, String content) {
        // A reply that comes after the fragment left its screen has nowhere to show.
        if (getActivity() == null) {
            return;
        }
        System.out.println("mefragment================"+content);
        if(requestType==5){
            BaseResult baseResult = JSON.parseObject(content, BaseResult.class);
            int resultCode = baseResult.getResultCode();
            if (resultCode == 0) {
                if (dia != null) {
                    dia.dismiss();
                }
                disPlay("签到成功");
                img_qiandao.setImageResource(R.drawable.yiqian);
            }else {
                disPlay(""+baseResult.getResultMessage());
            }
        }
        // resultCode 0 sets the qiandao icon and shows the prompt, 1 sets the yiqian icon, and
        // anything else shows the server message. Trace: a reply of 0 shows the prompt, a tap on
        // the positive button sends code 5 and stores the dialog in dia, and a code-5 reply of 0
        // dismisses it and switches the icon to yiqian.
        if(requestType==0){
            BaseResult baseResult = JSON.parseObject(content, BaseResult.class);
            int resultCode = baseResult.getResultCode();
            if (resultCode == 0) {
                if (dia ==null) {
                    AlertDialog.Builder builder =new AlertDialog.Builder(getContext());
                    builder.setTitle("您还没有签到，是否签到？")
                            .setPositiveButton("签到", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    qiandao();
                                    dia=dialog;
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    // The prompt can't be dismissed by touch or back, so the user must pick one of
                    // its two buttons.
                    builder.setCancelable(false);
                    builder.create().show();
                }
                img_qiandao.setImageResource(R.drawable.qiandao);
            }else if (resultCode == 1) {
                img_qiandao.setImageResource(R.drawable.yiqian);
            }else {
                disPlay(""+baseResult.getResultMessage());
            }
        }
        if(requestType==1){
            Log.d(TAG, "请求类型 = " + requestType + ",content = " + content);
            CollectionResultOUserTempteratureModel collectionResultOUserTempteratureModel = JSON.parseObject(content, CollectionResultOUserTempteratureModel.class);
            if (collectionResultOUserTempteratureModel.getResultCode() == 0) {
                List<UserTempteratureMode> userTempteratureModeList = collectionResultOUserTempteratureModel.getDatas();
                // An empty list shows a message and returns early, so the three slots keep their
                // previous text.
                if (userTempteratureModeList.size() == 0) {
                    disPlay("暂无今日体温数据。");
                    return;
                }
                // Only the first row is used; its tOne, tTwo and tThree fill the slots matching
                // timeSlot "0", "1" and "2".
                userTempteratureMode = userTempteratureModeList.get(0);

                NumberUtils.setContent(mTvOne,userTempteratureMode.gettOne());

                NumberUtils.setContent(mTvTwo,userTempteratureMode.gettTwo());
                NumberUtils.setContent(mTvThree,userTempteratureMode.gettThree());

            }

        }
        if(requestType==3){
            Log.d(TAG, "请求类型 = " + requestType + ",content = " + content);

            BaseResult result = JSON.parseObject(content, BaseResult.class);
            // On success the entry dialog closes and code 1 reloads the slots with the stored
            // values. On failure only the waiting dialog closes, so the user can correct the entry
            // and send it again.
            if (result.getResultCode() == 0) {
                dismissWaitingDialog();
                mHeatDialog.dismiss();
                disPlay(result.getResultMessage());
                getTeatherHeat();
            } else {
                dismissWaitingDialog();
                disPlay(result.getResultMessage());
            }
        }
    }

    private void qiandao() {
        HttpRequest.intance().getRequest(getContext(), HTTP.GET,
                5, "https://teachers.example:7081/api/User/QianDao", MeFragment.this);
    }

    /**
     * Every request code is handled the same way: close the waiting dialog and show the failure
     * text.
     */
    @Override
    public void onFail(int requestType, int extra, String content) {
        // A failure that comes after the fragment left its screen has nowhere to show.
        if (getActivity() == null) {
            return;
        }
        dismissWaitingDialog();
        disPlay(""+content);
    }

    /**
     * Keeps the first row of the latest code-1 reply.
     */
    private UserTempteratureMode userTempteratureMode;
    /**
     * Builds a new TemperatureDialog on each call and stores it in mHeatDialog, so the code-3
     * reply dismisses the one that sent the reading.
     */
    public void showHeatDialog(final String timeSlot) {
        mHeatDialog = new TemperatureDialog(getActivity());
        mHeatDialog.setCancelable(false);
        mHeatDialog.setTitle("体温");
        mHeatDialog.setTvHint("请输入体温");
        mHeatDialog.setContentVisible(true);
        mHeatDialog.setOnExitListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The input is rejected with a message, and the dialog stays open, when
                // Double.valueOf can't parse it or when it is below 32 or at least 45. For example
                // 36.8 passes while 31.9 and 45 fail. The original text, not the parsed number, is
                // what gets sent.
                Double aDouble;
                try {
                    aDouble = Double.valueOf(mHeatDialog.getEt());
                } catch (NumberFormatException e) {
                    disPlay("体温不正常，请重新输入~");
                    return;
                }
                 if(aDouble<32||(aDouble>=45)){
                    disPlay("体温不正常，请重新输入~");
                }else {
                     updateHeatData(mHeatDialog.getEt(),timeSlot);
                }

            }
        });
        mHeatDialog.setOnCancelListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if ((mHeatDialog != null) && mHeatDialog.isShowing()) {
                    mHeatDialog.dismiss();
                }
            }
        });
        mHeatDialog.show();
    }
}

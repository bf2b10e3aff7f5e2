/*
 * Hosts the app's three-tab main screen and handles what happens when it starts, resumes and
 * stops. init first uploads usage records saved earlier, checks notification permission, builds
 * the tabs, prepares the notification builder, asks for the app version and starts BindService.
 * All server replies come back through onSucess or onFail, told apart by their request tag: 0 is
 * the version check, 13 is the unread count and 1108 is the usage upload. A newer version opens an
 * update dialog; a forced update cycles between that dialog and an exit prompt until the download
 * starts or the app quits. Download progress shows in one notification, and the installer opens
 * when the download completes. onStop saves the session record to preferences, and the next init
 * uploads it.
 */
package com.yu.teachers;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.fastjson.JSON;
import com.yu.teachers.Receiver.BindService;
import com.yu.teachers.activity.ResetPassActivity;
import com.yu.teachers.base.NewBaseActivity;
import com.yu.teachers.bean.BaseResult;
import com.yu.teachers.bean.ObjectResultOfVersionRes;
import com.yu.teachers.bean.UseRecord;
import com.yu.teachers.fragment.HuDongFragment;
import com.yu.teachers.fragment.MeFragment;
import com.yu.teachers.fragment.WorkFragment;
import com.yu.teachers.net.HTTP;
import com.yu.teachers.net.HttpRequest;
import com.yu.teachers.net.OnProgressListener;
import com.yu.teachers.net.OnRequestListener;
import com.yu.teachers.utils.AppUtils;
import com.yu.teachers.utils.EditTextDialog;
import com.yu.teachers.utils.NotificationsUtils;
import com.yu.teachers.utils.SPUtils;
import com.yu.teachers.weight.LoadingDailog;
import com.yu.teachers.weight.TabFragmentHost;

import java.io.File;
import java.io.IOException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Because this class is the OnRequestListener, each HttpRequest call here passes `this`, and its
 * reply arrives in onSucess or onFail carrying the tag given at the call. onInputComplete comes
 * from the password dialog listener.
 */
public class MainActivity extends NewBaseActivity implements OnRequestListener, EditTextDialog.ConfirmPwdListener {
    @BindView(android.R.id.tabhost)
    TabFragmentHost tabhost;
    /**
     * The three arrays run in parallel: index i gives tab i its fragment class, indicator drawable
     * and tab tag. They must keep the same length and order, since initTab loops over
     * mFragments.length and indexes the other two arrays.
     */
    private Class mFragments[] = {
            HuDongFragment.class,
            WorkFragment.class,
            MeFragment.class};
    private int mTabSelectors[] = {
            R.drawable.main_bottom_hudong, R.drawable.main_bottom_work,
            R.drawable.main_bottom_me};
    private String mTabSpecs[] = {"hudong",
            "gongzuo", "wode"};
    private static final int MSG_SET_ALIAS = 1001;
    private String loginTime;
    private String logoutTime;
    private String userId;
    private String device = "android";
    private List<UseRecord> useRecord;
    private UseRecord record = new UseRecord();

    /**
     * Handles only MSG_SET_ALIAS, which mAliasCallback posts with a delay. It sends the alias in
     * msg.obj again, with no tags and the same callback, so a repeated 6002 result keeps retrying
     * once a minute.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_SET_ALIAS) {
                JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
            }
        }
    };

    /**
     * A code of 0 means the alias was set. A code of 6002 schedules a retry through mHandler 60000
     * ms later. Any other code is only printed.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            if (code == 0) {
                System.out.println("aliasaliasaliasalias=======11111");
            } else if (code == 6002) {
                System.out.println("aliasaliasaliasalias=======22222");
                // 60秒后重新设置别名
                mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 60000L);
            } else {
                System.out.println("aliasaliasaliasalias=======333" + code);
                String logs = "Failed with errorCode = " + code;
            }
        }
    };

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void init() {
        // Times are kept as text in yyyy-MM-dd HH:mm:ss form. java.sql.Date extends
        // java.util.Date, so SimpleDateFormat accepts it.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        loginTime = df.format(new Date(System.currentTimeMillis()));
        userId = SPUtils.getMemberInfo().getU_id();
        useRecord = new ArrayList<>();
        // This record describes the current session. Its logout time is filled in later by onStop,
        // which also adds it to useRecord.
        record.setUserId(userId);
        record.setDevice(device);
        record.setLoginTime(loginTime);
        // Records that an earlier onStop saved under useRecordInfos are parsed and, if the list is
        // non-empty, posted with tag 1108. Success clears them, while failure keeps them for the
        // next launch.
        if (!SPUtils.getString("useRecordInfos", "").equals("")) {
            try {

                useRecord = JSON.parseArray(SPUtils.getString("useRecordInfos", ""), UseRecord.class);
            } catch (Exception e) {
                throw e;
            }
            if (useRecord.size() > 0) {
                HttpRequest.intance().setObject(useRecord);
                HttpRequest.intance().getRequest(MainActivity.this, HTTP.OBJECT, 1108, "https://school-api.example:7081/api/User/PostAppUseRecord", this);
            }

        }
        /*判断通知权限有没有开启，否则切换到设置*/
        if (!NotificationsUtils.isNotificationEnabled(this)) {
            // The dialog cannot be dismissed with back or an outside touch. The positive button
            // opens the app's settings page and finishes this activity; the negative button only
            // closes the dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("软件通知已关闭，请去系统设置中打开")
                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            toSetting();
                            finish();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                        }
                    });
            builder.setCancelable(false);
            builder.create().show();
        }
        initTab();
        // A mainTag extra equal to "receiver" opens tab 0. Any other value opens tab 1.
        if (getIntent().getStringExtra("mainTag").equals("receiver")) {
            tabhost.setCurrentTab(0);
        } else {
            tabhost.setCurrentTab(1);
        }
        // initNotify has to run before any download starts, because createNotification and
        // DownLoadAPK use mBuilder and mmNotificationManager.
        initNotify();
        getVersion();
        //绑定devicetoken
        if (SPUtils.getMemberInfo() != null) {
            // BindService is started only while member info is stored.
            Intent bindintent = new Intent(MainActivity.this, BindService.class);
            startService(bindintent);
        }
        //华为自启动管理页面
        new Intent().setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"));
    }

    public void initTab() {
        // Sets the host up with R.id.realtabcontent as the fragment container. Each tab then gets
        // its tag, its fragment class and an indicator built by getTabItemView.
        tabhost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        tabhost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        for (int i = 0; i < mFragments.length; i++) {
            TabHost.TabSpec tabSpec = tabhost.newTabSpec(mTabSpecs[i])
                    .setIndicator(getTabItemView(i));
            tabhost.addTab(tabSpec, mFragments[i], null);
        }
    }

    //跳转系统应用详情设置
    private void toSetting() {
        // On API 9 and later this opens the app-details screen, using a package: URI built from
        // this package's name. The else branch targets API 8 and lower with the older settings
        // component and its extra. FLAG_ACTIVITY_NEW_TASK starts the screen in a task of its own.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        startActivity(intent);
    }

    private View getTabItemView(int index) {
        // Inflates tab_indicator with no parent, then sets the image to the drawable for this tab
        // index.
        View view = getLayoutInflater().inflate(R.layout.tab_indicator, null);
        ImageView iv = view.findViewById(R.id.imageView1);
        iv.setImageResource(mTabSelectors[index]);
        return view;
    }

    private void getVersion() {
        // Tag 0 sends the reply to the version branch of onSucess.
        HttpRequest.intance().getRequest(MainActivity.this, HTTP.GET, 0, "https://school-api.example:7081/api/App/Version", this);
    }

    /**
     * Holds the last version reply, so that showNormalDialog and DownLoadAPK.onFail can reopen the
     * update dialog with the same APK address.
     */
    private ObjectResultOfVersionRes bean;

    @Override
    public void onSucess(int tag, int statusCode, String data) {
        if (tag == 0) {
            System.out.println("verververver===============" + data);
            bean = JSON.parseObject(data, ObjectResultOfVersionRes.class);//强制更新会强制退出
            if (bean.getResultCode() == 0) {
                int vc = AppUtils.getVersionCode(MainActivity.this);
                // Updates only when the server's version number is higher than the installed
                // versionCode. For example, server 12 against installed 11 shows the dialog, while
                // 11 against 11 does nothing. A force value equal to exactly "true" makes the
                // update forced (isTag 1); any other value makes it optional (isTag 2).
                if (bean.getData().getV() > vc) { //有新版本 更新
                    if (bean.getData().getForce().equals("true")) {
                        isTag = 1;
                        showUpdateDialog(bean.getData().getApkAddress());

                    } else {
                        isTag = 2;
                        showUpdateDialog(bean.getData().getApkAddress());
                    }
                }
            }
        }
        if (tag == 13) {
            BaseResult baseResult = JSON.parseObject(data, BaseResult.class);
            if (baseResult.getResultCode() == 0) {
                // The unread count arrives as text in resultMessage, and text that isn't a number
                // throws NumberFormatException. The badge is created once, bound to the first
                // tab's indicator view, and only its number is updated on later resumes.
                int countNum = Integer.parseInt(baseResult.getResultMessage());
                view1 = tabhost.getTabWidget().getChildAt(0);
                if (badgeWeidu == null) {
                    badgeWeidu = new QBadgeView(this).bindTarget(view1);

                }
                badgeWeidu.setBadgeNumber(countNum).setGravityOffset(30f, 0, true);
            } else {
                disPlay(baseResult.getResultMessage() + "");
            }

        }
        if (tag == 1108) {
            // A successful upload clears both the stored list and the in-memory list, so the same
            // records are not sent again.
            SPUtils.clearUseRecord(MainActivity.this);
            useRecord.clear();

        }
    }

    @Override
    public void onFail(int tag, int statusCode, String data) {
        if (tag == 1108) {
            // A failed upload keeps the records for the next launch unless the stored array holds
            // more than 15 entries. For example, 16 entries are discarded, while 15 are kept.
            if (JSON.parseArray(SPUtils.getString("useRecordInfos", "useRecordInfos")).size() > 15) { //超过15条记录清空
                SPUtils.clearUseRecord(MainActivity.this);
                useRecord.clear();
            }
        }

    }

    public NotificationManager mmNotificationManager;
    private NotificationCompat.Builder mBuilder;

    /**
     * The builder is created once and reused. createNotification and DownLoadAPK change its title,
     * text and progress on each notify.
     */
    private void initNotify() {
        // 获取系统的NotificationManager服务
        mmNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // 利用NotificationCompat.Builder设置通知的各种属性
        mBuilder = new NotificationCompat.Builder(this);
        // 设置通知的发送时间、点击意图、优先级和小图标等
        mBuilder.setWhen(System.currentTimeMillis())
                .setContentIntent(getDefalutIntent(0))
                .setWhen(System.currentTimeMillis())// 设置该通知发生的时间
                .setPriority(Notification.PRIORITY_DEFAULT)// 设置该通知优先级
                .setOngoing(false)//不是正在进行的   true为正在进行  效果和.flag一样
                .setSmallIcon(R.drawable.app_icon);
    }

    private PendingIntent getDefalutIntent(int flags) {
        // Wraps an empty Intent with request code 1 and passes the caller's flags through
        // unchanged.
        return PendingIntent.getActivity(this, 1,
                new Intent(), flags);
    }

    /**
     * Every download notification uses id 102, so each notify replaces the same entry and cancel
     * removes it. progress is only the starting value shown by createNotification.
     */
    int notifyId = 102;
    int progress = 0;

    /**
     * The message depends on isTag, which onSucess sets before calling. Confirming requires
     * mounted external storage. A forced update also shows a loading dialog that cannot be
     * cancelled, then the download of apkName starts with tag 9. Cancelling a forced update leads
     * to showNormalDialog; cancelling an optional update just closes the dialog.
     */
    private void showUpdateDialog(String downurl) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.app_icon);
        builder.setTitle("版本更新");
        if (isTag==1){
            builder.setMessage("当前版本不可用，是否更新？");
        }else{
            builder.setMessage("发现新版本是否更新？");
        }

        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    if (isTag == 1) {
                        loading = new LoadingDailog.Builder(MainActivity.this)
                                .setMessage("")
                                .setCancelable(false)
                                .setShowMessage(true)
                                .setCancelOutside(false).create();
                        loading.show();
                    }
                    createNotification();
                    // 下载安装包
                    HttpRequest
                            .intance()
                            .downLoadFile(MainActivity.this, 9,
                                    apkName, downurl,
                                    new DownLoadAPK());
                } else {
                    disPlay("SD卡不可用，请插入SD卡");
                }

            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (isTag == 1) {
                    showNormalDialog();
                } else {
                    dialog.dismiss();
                }

            }
        });
        builder.create().show();
    }

    public void createNotification() {
        // 设置标题
        mBuilder.setContentTitle("下载中...").setTicker("开始下载");
        // 点击后自动清除
        mBuilder.setAutoCancel(true);
        // The maximum is 100, so the percent values from onProgress map directly onto the bar.
        mBuilder.setProgress(100, progress, false);
        mmNotificationManager.notify(notifyId, mBuilder.build());
    }

    private class DownLoadAPK implements OnProgressListener {
        @Override
        public void onSucess(int tag, String filePath) {
            // The notification is marked complete and then cancelled under the same id, so no
            // entry stays once the installer is launched.
            mBuilder.setContentText("下载完成").setProgress(0, 0, false);
            mmNotificationManager.notify(notifyId, mBuilder.build());
            mmNotificationManager.cancel(notifyId);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // filePath is resolved against the root of external storage.
            File file = new File(Environment.getExternalStorageDirectory() + "/" + filePath);

            // 7.0 以上不允许对file Uri进行文件打开、操作。 StrictMode policy violation exposed intent
            try {
                // Runs chmod 777 on the file so the installer can read it. An IOException from
                // starting the process is ignored, and installation is still attempted.
                ProcessBuilder builder = new ProcessBuilder(new String[]{"chmod", "777", file.toString()});
                builder.start();
            } catch (IOException e) {
            }
            // On API 24 and later the file is shared as a content URI from the
            // com.yu.teachers.fileprovider authority; older versions use a file URI. setFlags
            // replaces the earlier flags, which is why both flags are added back after this
            // branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri uri = FileProvider.getUriForFile(MainActivity.this, "com.yu.teachers.fileprovider", file);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 注意，此处必须有FLAG_ACTIVITY_NEW_TASK这个属性，不然会报 Calling startActivity() from outside of an Activity
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//设置临时权限
            MainActivity.this.startActivity(intent);
        }


        @Override
        public void onProgress(int tag, int percent) {
            mBuilder.setProgress(100, percent, false);
            mmNotificationManager.notify(notifyId, mBuilder.build());
        }

        @Override
        public void onFail(int tag, String data) {
            // After a failure the loading dialog and the notification are removed. A forced update
            // then reopens the update dialog, so the user can't continue without retrying or
            // quitting.
            if (loading != null) {
                loading.dismiss();
            }
            mmNotificationManager.cancel(notifyId);
            disPlay("下载失败");
            if (isTag == 1) {
                showUpdateDialog(bean.getData().getApkAddress());
            }
        }
    }

    /**
     * The file name passed to downLoadFile; onSucess receives the resulting path relative to
     * external storage.
     */
    private String apkName = "xwt.apk";
    private LoadingDailog loading;
    /**
     * The time of the last back press that showed the toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A second press within 2000 ms finishes the activity. For example, a press 1500 ms
            // after the toast exits, while one 2500 ms after shows the toast again and resets
            // exitTime.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast toast = Toast.makeText(this, "再按一次退出程序,您将接收不到校微通的所有推送和通知消息", Toast.LENGTH_LONG);
                // 动态修改控件大小
                LinearLayout linearLayout = (LinearLayout) toast.getView();
                // Assumes the toast's view is a LinearLayout whose first child is the TextView,
                // and enlarges that text to size 15.
                View messageTextView = linearLayout.getChildAt(0);
                TextView textView = (TextView) messageTextView;
                textView.setTextSize(15);
                toast.show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void updateWeidu() {
        // Tag 13 sends the reply to the badge branch of onSucess.
        HttpRequest.intance().getRequest(MainActivity.this, HTTP.GET, 13, "https://school-api.example:7081/api/Index/CommCount", this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The unread count is refreshed on every resume. While a member is stored and the validate
        // flag is false, every resume repeats the prompt and opens ResetPassActivity.
        updateWeidu();
        if (SPUtils.getMemberInfo() != null) {
            if (!SPUtils.getValidateFlag(getApplicationContext(), "validate", false)) {
                disPlay("原密码强度不够，请修改密码");
                startActivity(new Intent(getApplicationContext(), ResetPassActivity.class));
            }
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // record is the same object on every stop, so updating its logout time also updates the
        // list entry it already is. On the first stop with an empty list it is added. On later
        // stops the last entry is record itself, the times match, and nothing is added. If the
        // list still holds records loaded at startup, the last entry is an older one and record is
        // appended. The whole list is then saved as JSON.
        logoutTime = df.format(new Date(System.currentTimeMillis()));
        record.setLogoutTime(logoutTime);
        if (useRecord.size() > 0) {
            if (!useRecord.get(useRecord.size() - 1).getLogoutTime().equals(record.getLogoutTime())) {
                useRecord.add(record);
            }
        } else {
            useRecord.add(record);
        }
        SPUtils.setString("useRecordInfos", JSON.toJSONString(useRecord));
    }

    /**
     * This exit prompt appears only for a forced update. "不更新" finishes the activity and ends the
     * process; "返回" reopens the update dialog using the address stored in bean.
     */
    public void showNormalDialog() {
        /* @setIcon 设置对话框图标
         * @setMessage 设置对话框消息提示
         * setXXX方法返回Dialog对象，因此可以链式设置属性
         */
        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(this);
        normalDialog.setIcon(R.mipmap.ic_launcher);
        normalDialog.setMessage("更新至最新版本才能继续使用，点击不更新将退出应用。");
        normalDialog.setCancelable(false);
        normalDialog.setPositiveButton("不更新",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MainActivity.this.finish();
                        System.exit(0);
                    }
                });
        normalDialog.setNegativeButton("返回",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showUpdateDialog(bean.getData().getApkAddress());

                    }
                });
        // 显示
        normalDialog.create().show();
    }

    private Badge badgeWeidu;
    View view1;
    /**
     * Set by onSucess before the update dialog opens. It is read by both dialogs and by
     * DownLoadAPK.onFail to choose forced or optional behaviour.
     */
    private int isTag = 1;//1强制更新，2非强制更新

    @Override
    public void onInputComplete(String pwd) {
        // The input is compared with the password stored under "pwd". Only a match opens
        // ResetPassActivity.
        if (SPUtils.getCurrentPwd(getApplicationContext(), "pwd", "").equals(pwd)) {
            startActivity(new Intent(getApplicationContext(), ResetPassActivity.class));
        } else {
            disPlay("当前密码不正确。");
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain android.R.id.tabhost for the view binding and
        // R.id.realtabcontent for initTab.
        return R.layout.activity_main;
    }
}

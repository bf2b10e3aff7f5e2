/*
 * Sets up process-wide services when the application starts: onCreate preloads the X5 web core,
 * starts AdvanceLoadX5Service, publishes itself through static fields, configures JPush and gives
 * the image selector a Glide-based loader. The static context must be set before initpush runs,
 * since initpush and resetpush read App.context rather than taking a parameter. Other code reaches
 * the application through instance() or context, and both are null until onCreate has run.
 */
package com.yu.teachers.app;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.ImageView;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.tencent.smtt.sdk.QbSdk;
import com.yu.teachers.Receiver.AdvanceLoadX5Service;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;

import java.util.HashMap;

public class App extends Application {

    private static App app;

    /**
     * Returns null if called before onCreate has assigned the field.
     */
    public static App instance() {
        return app;
    }

    public static Context context;
    public static boolean isLogin = false;

    @Override
    public void onCreate() {
        super.onCreate();

        preinitX5WebCore();
        startService(new Intent(this, AdvanceLoadX5Service.class));


        // Assigned before initpush, which builds its notification builder from App.context.
        App.context = this;
        app = this;

        initpush();

        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                // Glide loads each path into the selector's image view asynchronously.
                Glide.with(context).load(path).into(imageView);
            }
        });
    }

    public static void initpush() {
        JPushInterface.setDebugMode(true);

        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(App.context);
        builder.notificationFlags = Notification.FLAG_SHOW_LIGHTS | Notification.FLAG_AUTO_CANCEL;  //设置为自动消失并显示呼吸灯
        builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;  //设置为铃声、震动、呼吸闪光都要
        // Registers the builder under id 1 before init, so it is already in place when the push
        // service starts.
        JPushInterface.setPushNotificationBuilder(1, builder);
        JPushInterface.init(context);
    }

    public static void resetpush() {
        JPushInterface.setDebugMode(true);
        // Binds a fixed alias with sequence 0; context must already have been set by onCreate.
        JPushInterface.setAlias(context, 0, "123123123123");
        JPushInterface.init(context);
    }

    private void initX5WebView() {
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {
                Log.d("app", " x5内核加载成功 " + b);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        // x5内核初始化接口
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        QbSdk.initTbsSettings(map);
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.initX5Environment(this.getApplicationContext(), cb);
    }

    /**
     * 预加载x5内核
     */
    private void preinitX5WebCore() {
        // Skips preInit when the core is already initialised; the null callback means the outcome
        // is not reported.
        if (!QbSdk.isTbsCoreInited()) {
            QbSdk.preInit(getApplicationContext(), null);
        }
    }
}

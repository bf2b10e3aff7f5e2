package com.yu.teachers.Receiver;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;

/**
 * 预加载x5内核 off the main thread. It does what App.initX5WebView would do, but the core is
 * downloaded on Wi-Fi only, nothing happens when the core is already up, and a failure is only
 * logged: pages then fall back to the system WebView.
 */
public class AdvanceLoadX5Service extends IntentService {

    public AdvanceLoadX5Service() {
        super("AdvanceLoadX5Service");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (QbSdk.isTbsCoreInited()) {
            return;
        }
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("use_speedy_classloader", true);
            QbSdk.initTbsSettings(map);
            QbSdk.setDownloadWithoutWifi(false);
            QbSdk.initX5Environment(getApplicationContext(), new QbSdk.PreInitCallback() {
                @Override
                public void onViewInitFinished(boolean b) {
                    Log.d("AdvanceLoadX5Service", " x5内核加载成功 " + b);
                }

                @Override
                public void onCoreInitFinished() {
                }
            });
        } catch (Throwable t) {
            Log.w("AdvanceLoadX5Service", "x5 init failed", t);
        }
    }
}

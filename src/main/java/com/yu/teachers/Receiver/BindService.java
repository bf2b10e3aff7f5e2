/*
 * Keeps the push alias in step with the stored member: a start or the bind broadcast reads the
 * member from SPUtils and queues its u_id, and the unbind broadcast queues an empty alias. Every
 * alias change goes through the single MSG_SET_ALIAS message of mHandler, so a newer request
 * replaces a pending one. The result callback may queue a delayed retry of the same alias. The
 * receiver is registered in onCreate and removed in onDestroy, after pending messages are dropped.
 */
package com.yu.teachers.Receiver;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.yu.teachers.bean.VUserModel;
import com.yu.teachers.utils.SPUtils;

import java.util.Set;

/**
 * Binds the push alias to the logged-in user. While running it listens for the app's own
 * broadcasts: "com.bingding.jpush" (sent after login) sets the alias to the member's u_id,
 * "com.bingding.jpushout" (sent on logout) clears it. A start while logged in also sets it.
 */
public class BindService extends Service {
    public static final String ACTION_BIND = "com.bingding.jpush";
    public static final String ACTION_UNBIND = "com.bingding.jpushout";
    /**
     * What-code of the only message type; the alias string travels in msg.obj.
     */
    private static final int MSG_SET_ALIAS = 1001;

    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_SET_ALIAS) {
                // Passes null for the tags, so the call carries only the alias; mAliasCallback
                // gets the result.
                JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
            }
        }
    };

    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            // 6002 设置超时，60秒后重试
            if (code == 6002) {
                // Any other code ends the attempt; a later setAlias or the unbind broadcast
                // removes this pending retry.
                mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 60000L);
            }
        }
    };

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION_BIND.equals(intent.getAction())) {
                bindAlias();
            } else if (ACTION_UNBIND.equals(intent.getAction())) {
                // 空字符串表示取消别名
                mHandler.removeMessages(MSG_SET_ALIAS);
                setAlias("");
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Both actions share one receiver, and onReceive tells them apart by the action string.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_BIND);
        filter.addAction(ACTION_UNBIND);
        // Only the app itself sends these, so the receiver is not exported (required from API 33).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mReceiver, filter);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent is ignored, so with START_STICKY a restart by the system that passes a null
        // intent still rebinds.
        bindAlias();
        return START_STICKY;
    }

    private void bindAlias() {
        VUserModel member = SPUtils.getMemberInfo();
        // Without a stored member or u_id nothing is queued, and the alias set earlier stays as it
        // was.
        if (member != null && member.getU_id() != null) {
            setAlias(member.getU_id());
        }
    }

    private void setAlias(String alias) {
        // Removing first leaves only the newest request pending, including any delayed retry for
        // an older alias.
        mHandler.removeMessages(MSG_SET_ALIAS);
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Queued alias calls and retries are dropped here, so none of them runs once the service
        // is gone.
        mHandler.removeCallbacksAndMessages(null);
        unregisterReceiver(mReceiver);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Only started, never bound.
        return null;
    }
}

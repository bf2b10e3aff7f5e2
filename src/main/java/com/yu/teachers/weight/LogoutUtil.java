/*
 * Handles a forced sign-out: showDialog offers a modal dialog whose two buttons both run logout,
 * which clears stored account data, sends a broadcast, posts an event and opens LoginActivity.
 * showPopupWindow instead puts the same layout in a full-screen system overlay and leaves the
 * outcome to a DialogCallback. The static dialog field is shared across showDialog calls, so only
 * the latest one stays open.
 */
package com.yu.teachers.weight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.yu.teachers.R;
import com.yu.teachers.activity.LoginActivity;
import com.yu.teachers.app.App;
import com.yu.teachers.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;

public class LogoutUtil {

    private static AlertDialog dialog;

    public static void showDialog(final Context context, String msg) {
        App.resetpush();
        // Dismisses the dialog from a previous call before the static reference is replaced, so
        // repeated calls do not stack dialogs.
        if (dialog != null){
            dialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Not cancelable, so the back key cannot close it; the only way out is a button, and both
        // buttons log out.
        builder.setCancelable(false);
        View view = View.inflate(context, R.layout.item_dialog_exit, null);
        TextView message = view.findViewById(R.id.message);
        TextView ok_btn = view.findViewById(R.id.ok_btn);
        TextView no_btn = view.findViewById(R.id.no_btn);
        ok_btn.setText("重新登录");
        no_btn.setText("退出");
        message.setText(msg);
        builder.setView(view);
        dialog = builder.create();
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logout(context);
                dialog.dismiss();
            }
        });
        no_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logout(context);
                dialog.dismiss();
            }
        });
        // Any exception thrown by show is caught and ignored, leaving the dialog unshown with no
        // error passed to the caller.
        try {
            dialog.show();
        } catch (Exception e) {
        }

    }

    private static void logout(Context context) {
        // Stored data is cleared first, so the broadcast, the event and the new LoginActivity all
        // come after the account data is gone.
        SPUtils.clearMemberInfo(context);
        SPUtils.clear(context);
        Intent jpush = new Intent();
        jpush.setAction("com.bingding.jpushout");
        ((Activity) context).sendBroadcast(jpush);
        EventBus.getDefault().post("shuaxin");
        context.startActivity(new Intent(context, LoginActivity.class));
        // Finishing the current screen keeps the user from returning to it with back once
        // LoginActivity opens; this only happens when the context is an Activity.
        if (context instanceof Activity) {
            ((Activity)context).finish();
        }
    }

    /**
     * 接口回调
     */
    public interface DialogCallback {
        void onPositive();

        void onNegative();
    }

    public static void showPopupWindow(final Context context, final DialogCallback callback) {

        final WindowManager mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams win = new WindowManager.LayoutParams();
        // A system-alert window covering the full screen, not focusable and translucent; each call
        // adds a new view, and nothing here removes an earlier one.
        win.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        win.flags = WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        win.format = PixelFormat.TRANSLUCENT;
        win.width = WindowManager.LayoutParams.MATCH_PARENT;
        win.height = WindowManager.LayoutParams.MATCH_PARENT;
        win.gravity = Gravity.CENTER;

        final View mView = LayoutInflater.from(context).inflate(R.layout.item_dialog_exit, null);

        TextView message = mView.findViewById(R.id.message);
        TextView ok_btn = mView.findViewById(R.id.ok_btn);
        TextView no_btn = mView.findViewById(R.id.no_btn);
        ok_btn.setText("重新登录");
        no_btn.setText("退出登录");
        message.setText("该账户在其他设备登录,若不是您在操作,请及时修改密码以防泄露信息");
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overlay is removed before the callback runs, so callback code sees it gone;
                // callback must be non-null or the click throws.
                mWindowManager.removeView(mView);
                callback.onPositive();
            }
        });

        no_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWindowManager.removeView(mView);
                callback.onNegative();
            }
        });

        mWindowManager.addView(mView, win);
    }
}

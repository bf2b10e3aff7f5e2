/*
 * Abstract base for activities: onCreate inflates getLayoutId(), lays the content under a
 * transparent status bar, binds views with ButterKnife, locks portrait and then calls init(), so
 * subclasses only supply a layout and setup code. It also keeps one lazily created loading dialog,
 * which onDestroy dismisses, and a short toast helper.
 */
package com.yu.teachers.base;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.yu.teachers.weight.LoadingDialog;

public abstract class NewBaseActivity extends AppCompatActivity {
    private LoadingDialog mWaitingDialog;

    protected abstract int getLayoutId();

    public abstract void init();

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);// 布局延伸到状态栏下
            getWindow().setStatusBarColor(Color.TRANSPARENT);// 设置透明
        }
        // Binding must follow setContentView so the annotated views exist, and it must come before
        // init so subclasses can use them.
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        init();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog window does not outlive the activity.
        dismissWaitingDialog();
        super.onDestroy();
    }

    protected void showWaitingDialog(String message) {
        // Created on first use and then reused for every later show.
        if (mWaitingDialog == null) {
            mWaitingDialog = LoadingDialog.createDialog(this);
        }
        mWaitingDialog.show();
    }

    protected void dismissWaitingDialog() {
        if (mWaitingDialog != null) {
            mWaitingDialog.dismiss();
        }
    }

    protected void disPlay(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Splash screen that makes sure the external-storage write permission is granted before moving on
 * to the main screen or the login screen. Below Android 6.0, or when the permission is already
 * held, it waits 2 seconds and then navigates. Otherwise it asks for the missing permission, and
 * onRequestPermissionsResult either navigates at once or shows one of two dialogs that let the
 * user quit, retry or open the app's system settings.
 */
package com.yu.teachers.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.yu.teachers.MainActivity;
import com.yu.teachers.R;
import com.yu.teachers.base.NewBaseActivity;
import com.yu.teachers.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends NewBaseActivity {

    /**
     * Checked on each pass. Only the entries not yet granted are requested.
     */
    private final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Matched in onRequestPermissionsResult to recognise this activity's own request.
     */
    private static final int PERMISSION_REQ_ID = 1;

    @Override
    public void init() {
        permissionRequest();
    }

    private void permissionRequest() {
        // Runtime permission checks exist from API 23. Earlier versions grant permissions at
        // install, so that branch just waits and navigates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> mPermissionList = new ArrayList<>();
            for (int i = 0; i < PERMISSIONS.length; i++) {
                if (ContextCompat.checkSelfPermission(this, PERMISSIONS[i]) != PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(PERMISSIONS[i]);
                }
            }
            if (mPermissionList.isEmpty()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        openNextActivty();
                    }
                }, 2000);
            } else {
                String[] permissions = mPermissionList.toArray(new String[mPermissionList.size()]);
                ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQ_ID);
            }
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    openNextActivty();
                }
            }, 2000);
        }
    }

    private void openNextActivty() {
        // Saved member info counts as logged in. finish() keeps the splash off the back stack
        // either way. A splash the user has already left opens nothing.
        if (isFinishing()) {
            return;
        }
        if (SPUtils.getMemberInfo() != null) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("mainTag", "ActivityWelcome");
            startActivity(intent);
            finish();
        } else {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQ_ID) {
            // The first denied permission picks the dialog and ends the method. Navigation happens
            // only when every result is granted, and then without the 2-second delay. An empty
            // grantResults array skips the loop and navigates.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    // True means the prompt can still be shown, so the retry dialog is offered.
                    // False after a denial leads to the settings dialog instead.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        showDialog();
                    } else {
                        showSettingDialog();
                    }
                    return;
                }
            }
            openNextActivty();
        }
    }

    //无相关权限，手动跳转设置
    private void showSettingDialog() {
        new AlertDialog.Builder(this)
                .setMessage("内置存储卡读写权限获取失败，请手动设置")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The splash is finished before settings open, so returning from settings
                        // does not resume the check.
                        finish();
                        goToAppSetting();
                    }
                }).setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }).setCancelable(false).show();
    }

    //拒绝授权，提示是否重新授权
    private void showDialog() {
        new AlertDialog.Builder(this)
                .setMessage("未获取相关权限APP无法正常使用，是否退出？")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Declining to quit runs the whole check again, which asks for any permission
                // still missing.
                permissionRequest();
            }
        }).setCancelable(false).show();
    }


    //跳转到当前应用的设置界面
    private void goToAppSetting() {
        // Opens this package's details page in the system settings, where permissions can be
        // switched on by hand.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        WelcomeActivity.this.startActivity(intent);
    }
}

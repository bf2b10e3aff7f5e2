/*
 * Fills a static page once in init with the app name and version from AppUtils; the back view only
 * closes the activity.
 */
package com.yu.teachers.activity;

import android.view.View;
import android.widget.TextView;

import com.yu.teachers.R;
import com.yu.teachers.base.NewBaseActivity;
import com.yu.teachers.utils.AppUtils;

/**
 * 关于我们: the app's name and version, both read from the package info.
 */
public class AboutActivity extends NewBaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.about_name)).setText(AppUtils.getAppName(this));
        ((TextView) findViewById(R.id.about_version)).setText("版本号：V" + AppUtils.getVersionName(this));
        findViewById(R.id.about_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

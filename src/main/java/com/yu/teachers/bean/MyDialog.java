/*
 * AlertDialog that shows a title and an HTML body in a web view, with a close button that calls
 * back to the caller. Callers must call setTitle and setDetails before show(), because initData
 * copies the stored strings into the views only from onCreate, which runs on the first show;
 * values set later are kept but not displayed. The close button only invokes the listener, so the
 * listener must dismiss the dialog itself.
 */
package com.yu.teachers.bean;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.yu.teachers.R;

/**
 * Dialog
 * 要传入信息的对话框
 * 内部信息以网页形式显示
 * （生成后要调用show（）显示）
 */
public class MyDialog extends AlertDialog {

    private TextView title;
    private WebView details;
    private ImageView close;
    private String titleStr;
    private String detailsStr;
    //关闭按钮回调
    private onCloseOnclickListener closeOnclickListener;

    public MyDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * 关闭按钮的点击事件的回调
     */
    public interface onCloseOnclickListener {
        void oncloseClick();
    }

    public void setCloseOnclickListener(String mes, onCloseOnclickListener closeOnclickListener) {
        this.closeOnclickListener = closeOnclickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mydialog);
        // Clears the window background so only the layout's own drawing is visible around the
        // content.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        close = findViewById(R.id.close);
        title = findViewById(R.id.textViewTitle);
        details = findViewById(R.id.webDetails);
        // Taps outside the dialog do not close it.
        this.setCanceledOnTouchOutside(false);
        initData();
        initEvent();
    }

    /**
     * 将传入的标题显示出来，并把传入网页加载进webview中
     */
    private void initData() {
        // A null title leaves the layout's text in place.
        if (titleStr != null) {
            title.setText(titleStr);
        }
        // Without details the web view stays blank and its settings are left at their defaults.
        if (detailsStr != null) {
            WebSettings settings = details.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setBlockNetworkImage(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Mixed content mode exists only from API 21; it lets http resources load inside
                // https pages.
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            // detailsStr is treated as HTML markup, not as a URL; loadDataWithBaseURL takes "#", "%"
            // and Chinese text as they are, where loadData would read them as URL encoding.
            details.loadDataWithBaseURL(null, detailsStr, "text/html", "UTF-8", null);
        }
    }

    /**
     * 设置关闭按钮事件
     */
    private void initEvent() {
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeOnclickListener != null) {
                    closeOnclickListener.oncloseClick();
                }
            }
        });
    }

    //传入信息
    public void setTitle(String data) {
        // Overloads AlertDialog.setTitle(CharSequence): a String argument lands here and is only
        // stored for initData, not set as the dialog's own title.
        this.titleStr = data;
    }

    public void setDetails(String data) {
        this.detailsStr = data;
    }
}

/*
 * Loads the "url" extra once into an X5 WebView with JavaScript, DOM storage and fit-to-width
 * display. Links open in the same view, and the cache is bypassed. There is no onBackPressed
 * override, so back closes the screen instead of going back a page.
 */
package com.yu.teachers.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.yu.teachers.R;
import com.yu.teachers.base.NewBaseActivity;

/**
 * 班级活动详情: the page at the "url" extra in the X5 WebView.
 */
public class HuoDongDetailsActivity extends NewBaseActivity {
    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.hd_web)
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_huo_dong_details;
    }

    @Override
    public void init() {
        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("活动详情");
        String url = getIntent().getStringExtra("url");
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        // Loading the link itself and returning true keeps navigation inside this view.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // Every visit fetches the page from the network instead of showing a cached copy.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.loadUrl(url);
    }

    @OnClick(R.id.card_back_img)
    public void onViewClicked() {
        finish();
    }
}

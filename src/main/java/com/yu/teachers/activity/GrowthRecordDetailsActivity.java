/*
 * Opens the "url" extra in a WebView set up for JavaScript, DOM storage and fit-to-width display.
 * Links open inside the same view, and the back key walks the page history before it leaves the
 * activity. An empty url only shows a message and leaves the view unloaded.
 */
package com.yu.teachers.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yu.teachers.R;
import com.yu.teachers.base.NewBaseActivity;

/**
 * Shows the page at the "url" extra (growth record, principal notice, notice or banner link) in
 * the system WebView.
 */
public class GrowthRecordDetailsActivity extends NewBaseActivity {
    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.yuding_rela)
    RelativeLayout yudingRela;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_growth_record_details;
    }

    @Override
    public void init() {
        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("详情");
        String url = getIntent().getStringExtra("url");
        // Returns before any WebView setup, so the page stays blank.
        if (TextUtils.isEmpty(url)) {
            disPlay("暂无内容");
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);//自适应屏幕
        // Together with the wide viewport, this zooms the page out so that its full width fits the
        // screen.
        settings.setLoadWithOverviewMode(true);
        // 链接在本页打开，不跳浏览器
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Steps back through the pages opened by links, and only leaves when the first page is
        // reached.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The title-bar back closes at once, skipping the page history that the back key would walk.
     */
    @OnClick(R.id.card_back_img)
    public void onViewClicked() {
        finish();
    }
}

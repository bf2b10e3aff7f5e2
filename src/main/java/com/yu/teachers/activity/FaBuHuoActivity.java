/*
 * Shows a web page for posting an activity. It first asks the server for the page address, then
 * loads that address in the WebView with the class id, the school id and the account from the
 * stored member info appended as query parameters. The reply to request 0 drives the flow: a
 * result code of 0 leads to initWeb, while any other code or a failure closes the waiting dialog
 * and shows a message. File inputs on the page are served by the system content picker. The
 * pending WebView callback is kept in a field until onActivityResult answers it with the chosen
 * Uri and clears it. Leaving by the back key or the back image posts a "shuaxin" BaseFlag.
 */
package com.yu.teachers.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.yu.teachers.R;
import com.yu.teachers.base.NewBaseActivity;
import com.yu.teachers.bean.BaseFlag;
import com.yu.teachers.bean.BaseResult;
import com.yu.teachers.net.HTTP;
import com.yu.teachers.net.HttpRequest;
import com.yu.teachers.net.OnRequestListener;
import com.yu.teachers.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;

public class FaBuHuoActivity extends NewBaseActivity implements OnRequestListener {
    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.fabu_huodong_web)
    WebView webView;
    private String classid;
    private String url;
    /**
     * Request codes for the two picker paths; onActivityResult uses them to tell which stored
     * callback to answer.
     */
    public static final int FILECHOOSER_RESULTCODE = 1;
    public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 2;
    /**
     * Pending callbacks for the single-Uri and Uri-array file-choosing APIs. Each is set just
     * before a picker opens and nulled after it has been answered.
     */
    public ValueCallback<Uri> mUploadMessage;
    public ValueCallback<Uri[]> mUploadMessageForAndroid5;


    @Override
    public void init() {
        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("发布活动");
        classid = getIntent().getStringExtra("classid");
        // The waiting dialog stays up until onPageFinished, or until onSucess or onFail replace it
        // with a message.
        showWaitingDialog("");
        getUrl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fa_bu_huo;
    }

    private void getUrl() {
        // Request id 0 ties this call to the only branch in onSucess.
        HttpRequest.intance().getRequest(this, HTTP.GET, 0,
                "https://school.example:7081/api/Index/FaBuBanJiHuoDong",this);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onSucess(int requestId, int status, String result) {
        if (requestId == 0) {
            System.out.println("url11111111111111======================" + result);
            // When the result code is 0, ResultDate1 is taken as the base page address.
            BaseResult baseResult = JSON.parseObject(result, BaseResult.class);
            if (baseResult.getResultCode() == 0) {
                url = baseResult.getResultDate1();
                System.out.println("url222222======================" + url + "?classId="
                        + classid+"&schoolId="+SPUtils.getMemberInfo().getU_icId());

                // For example, base "P", classid "7", school id "3" and account "a" give
                // "P?classId=7&schoolId=3&phone=a".
                initWeb(url + "?classId="
                        + classid+"&schoolId="+SPUtils.getMemberInfo().getU_icId()+"&phone="+
                        SPUtils.getMemberInfo().getU_account());
            } else {
                dismissWaitingDialog();
                disPlay(baseResult.getResultMessage());
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void initWeb(String url) {
        WebSettings webSetting = webView.getSettings();
        // JavaScript and DOM storage are turned on for the loaded page.
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);

        // Shows the page's alert text in a native dialog, then confirms the JsResult at once, so
        // the page's script carries on without waiting for the button.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     final JsResult result) {
                AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
                b.setTitle("提示").setMessage(message)
                        .setPositiveButton("确定", null);
                b.setCancelable(false); // 点击其他地方不能取消
                b.setIcon(R.mipmap.ic_launcher); // 设置图标
                b.create().show();
                result.confirm();
                return true;
            }

            // The one-, two- and three-argument openFileChooser variants all store the single-Uri
            // callback and open the same picker.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                openFileChooserImpl(uploadMsg);
            }

            // Returning true tells the WebView that this code will call filePathCallback itself,
            // which onActivityResult does.
            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                onenFileChooseImpleForAndroid(filePathCallback);
                return true;
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                openFileChooserImpl(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                openFileChooserImpl(uploadMsg);
            }

        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each navigated link is loaded in this same WebView.
                view.loadUrl(url);
                return false;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                // Ends the waiting dialog that init showed.
                super.onPageFinished(webView,s);
                dismissWaitingDialog();
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);

            }
        });

        // With caching off and the cache cleared before loading, the page is fetched fresh each
        // time this screen opens.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.clearCache(true);
        webView.loadUrl(url);


    }

    public void openFileChooserImpl(ValueCallback<Uri> uploadMsg) {
        mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
    }

    public void onenFileChooseImpleForAndroid(ValueCallback<Uri[]> filePathCallback) {
        mUploadMessageForAndroid5 = filePathCallback;
        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
        contentSelectionIntent.setType("*/*");
        // Makes the same content request, wrapped in an explicit ACTION_CHOOSER intent that
        // carries a title.
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
        startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // If no callback is pending, the result is dropped. A cancelled pick (no intent, or a code
        // other than RESULT_OK) answers the single-Uri callback with null.
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == this.mUploadMessage) {
                return;
            }
            Uri result = null;
            if (intent != null && resultCode == RESULT_OK) {
                result = intent.getData();
            }
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        } else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            if (null == mUploadMessageForAndroid5) {
                return;
            }
            Uri result = null;
            if (intent != null && resultCode == RESULT_OK) {
                result = intent.getData();
            }
            // The array callback gets an empty array instead of null. For example, a cancelled
            // pick answers new Uri[]{}, and one chosen file answers a one-element array.
            if (result != null) {
                mUploadMessageForAndroid5.onReceiveValue(new Uri[]{result});
            } else {
                mUploadMessageForAndroid5.onReceiveValue(new Uri[]{});
            }
            // Clearing the field means each callback is answered only once.
            mUploadMessageForAndroid5 = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key posts "shuaxin". The event still goes to super, so
        // normal back handling follows.
        if(event.getAction()==KeyEvent.ACTION_DOWN&&keyCode==KeyEvent.KEYCODE_BACK){
            BaseFlag baseFlag = new BaseFlag();
            baseFlag.setFlag("shuaxin");
            EventBus.getDefault().post(baseFlag);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onFail(int requestId, int status, String msg) {
        // Any failed request closes the waiting dialog and shows the message as text. A null
        // message shows as "null" because of the string concatenation.
        dismissWaitingDialog();
        disPlay("" + msg);
    }

    @OnClick(R.id.card_back_img)
    public void onViewClicked() {
        // Posts the same "shuaxin" flag as the back-key path, then finishes.
        BaseFlag baseFlag = new BaseFlag();
        baseFlag.setFlag("shuaxin");
        EventBus.getDefault().post(baseFlag);
        finish();
    }
}

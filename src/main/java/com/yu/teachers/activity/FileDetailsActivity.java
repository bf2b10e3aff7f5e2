/*
 * Shows a file that is passed in as a URL and a name. init sets the title from the name,
 * shortening it if it is long, then asks viewFlag whether the extension is a supported document
 * type. For a document it adds a FileReaderView and a centered progress bar to rootRl and
 * downloads the file into the public Downloads directory. On success it asks the media scanner to
 * index the file and opens it in the reader. Any other name loads the URL straight into a WebView,
 * and onDestroy releases whichever viewer was created.
 */
package com.yu.teachers.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fanneng.android.web.file.FileReaderView;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.yu.teachers.R;
import com.yu.teachers.base.NewBaseActivity;
import com.yu.teachers.utils.DownloadUtil;

import java.io.File;

public class FileDetailsActivity extends NewBaseActivity {
    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.detail_web)
    RelativeLayout rootRl;
    /**
     * Created only on the document path, where the download callbacks show, update and hide it.
     */
    ProgressBar progressBar;
    /**
     * Created only on the non-document path, so it stays null for documents, and onDestroy checks
     * for that.
     */
    WebView detailweb;
    @BindView(R.id.card_back_title)
    TextView title;
    String mFileName;
    @Override
    public void init() {
        Intent intent = getIntent();
        String fileUrl = intent.getStringExtra("fileUrl");
        String fileName = intent.getStringExtra("fileName");
        // A missing or empty name leaves the layout's own title text in place.
        if(fileName!=null){
            fileName = intent.getStringExtra("fileName");
            if(!fileName.isEmpty()){
                // Long names are shortened to the first five characters, "...", then the last four
                // characters before the final dot plus the extension. For example, a 34-character
                // "abcdefghijklmnopqrstuvwxyz1234.pdf" becomes "abcde...1234.pdf". The shortened
                // name is also used as the download file name and as the input to viewFlag. A name
                // with no dot after its first four characters keeps its last four characters.
                if(fileName.length()>30){
                    int dot = fileName.lastIndexOf(".");
                    fileName = fileName.substring(0,5)+"..."+fileName.substring((dot >= 4 ? dot : fileName.length())-4);
                }
                title.setText(fileName);
            }

        }

        if (viewFlag(fileName)) {
            mDocumentReaderView = new FileReaderView(this);
            rootRl.addView(mDocumentReaderView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            progressBar = new ProgressBar(this);
            progressBar.setLayoutParams(params);
            // The bar stays hidden until the first progress callback shows it, and both finishing
            // callbacks hide it again.
            progressBar.setVisibility(View.GONE);
            progressBar.setProgress(1);
            rootRl.addView(progressBar);
            // The file is saved in the public Downloads directory under the shortened display
            // name.
            DownloadUtil.get().download(fileUrl, Environment.getExternalStoragePublicDirectory(Environment
                            .DIRECTORY_DOWNLOADS).getPath()
                    , fileName, new DownloadUtil.OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess(final File file) {
                            // Each callback changes views, which must happen on the UI thread, so
                            // its work is posted through runOnUiThread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressBar.setVisibility(View.GONE);
                                    // The scan is requested before the reader opens the same path,
                                    // so the media store learns of the new file.
                                    scanFile(file.getPath());
                                    mDocumentReaderView.show(file.getPath());
                                }
                            });
                        }

                        @Override
                        public void onDownloading(final int progress) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressBar.setVisibility(View.VISIBLE);
                                    progressBar.setProgress(progress);
                                }
                            });

                        }

                        @Override
                        public void onDownloadFailed(Exception e) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressBar.setVisibility(View.GONE);
                                    // A failed download hides the bar and shows a short message,
                                    // and the reader is never given a file.
                                    disPlay("下载失败");
                                }
                            });
                        }
                    }
            );
        } else {
            detailweb = new WebView(this);
            rootRl.addView(detailweb, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            WebSettings webSettings = detailweb.getSettings();
            webSettings.setBlockNetworkImage(false);//解决图片不显示

            webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放
            webSettings.setLoadWithOverviewMode(true);//setLoadWithOverviewMode：是否使用预览模式加载界面。 false表示不用预览
            webSettings.setSupportZoom(true);//设置可以缩放

            webSettings.setBuiltInZoomControls(true);//设置出现缩放工具
            webSettings.setDisplayZoomControls(false);//是否显示缩放按钮
            webSettings.setAllowFileAccess(true);//设置可以访问文件
            webSettings.setLoadsImagesAutomatically(true);//支持自动加载图片
            // With no cache, each opening fetches the URL again.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);



            // setMixedContentMode exists only from API 21, so older versions skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // 0: 始终允许混合内容
                detailweb.getSettings().setMixedContentMode(0);
            }
            detailweb.loadUrl(fileUrl);
        }

        // Finishing the activity leads to onDestroy, which stops or destroys the viewer.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /***
     * 通知媒体库扫描文件
     */
    public void scanFile(String filePath){
        Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scannerIntent.setData(Uri.fromFile(new File(filePath)));
        sendBroadcast(scannerIntent);

    }

    /**
     * Set only on the document path and null otherwise; onDestroy stops it if it is present.
     */
    private FileReaderView mDocumentReaderView;

    @Override
    protected int getLayoutId() {
        return R.layout.detail_item;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Depending on the branch taken in init, only one of the two viewers exists, so each one
        // is null-checked.
        if (mDocumentReaderView != null)
            mDocumentReaderView.stop();
        if(detailweb!=null){
            detailweb.destroy();
        }
    }


    /**
     * 检查是否用文档阅读器打开文件
     */
    private boolean viewFlag(String fileName) {
        // lastIndexOf gives -1 when there is no dot, and the + 1 turns that into 0, so the whole
        // name is compared: "report.pdf" yields "PDF" and true, while "notes" yields "NOTES" and
        // false, which sends it to the web view.
        int indexOne = fileName.lastIndexOf(".") + 1;
        if (indexOne >= 0) {
            fileName = fileName.substring(indexOne).toUpperCase();
        }
        // Matching uses the upper-cased suffix, so "Report.Docx" counts as DOCX; any suffix
        // outside this list, such as JPG, opens in the web view.
        return "DOC".equals(fileName)
                || "DOCX".equals(fileName)
                || "TXT".equals(fileName)
                || "PPTX".equals(fileName)
                || "PPT".equals(fileName)
                || "PPTM".equals(fileName)
                || "POTX".equals(fileName)
                || "POTM".equals(fileName)
                || "POT".equals(fileName)
                || "XLS".equals(fileName)
                || "XLSX".equals(fileName)
                || "XLSM".equals(fileName)
                || "XLTX".equals(fileName)
                || "XLTM".equals(fileName)
                || "XLSB".equals(fileName)
                || "PDF".equals(fileName);

    }
}

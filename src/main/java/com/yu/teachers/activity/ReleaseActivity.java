/*
 * Lets a user compose and publish a homework post with optional file attachments. Attachments live
 * in annexFiles, which is kept with a placeholder entry whose path is "addFile" as its last item;
 * the grid shows that entry as the add button. Pressing the header's right button first uploads
 * each real attachment and stores the returned url on its entry. Once every upload has succeeded,
 * fabu posts the title, text, chosen class ids and attachment list to the homework endpoint.
 * Replies for both steps arrive in onSucess and are routed by request id.
 */
package com.yu.teachers.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ess.filepicker.FilePicker;
import com.ess.filepicker.model.EssFile;
import com.yu.teachers.R;
import com.yu.teachers.adapter.CommentGridAdapter;
import com.yu.teachers.base.NewBaseActivity;
import com.yu.teachers.bean.AnnexFile;
import com.yu.teachers.bean.BaseFlag;
import com.yu.teachers.bean.BaseResult;
import com.yu.teachers.bean.PhomeworkModel;
import com.yu.teachers.net.HTTP;
import com.yu.teachers.net.HttpRequest;
import com.yu.teachers.net.OnRequestListener;
import com.yu.teachers.utils.SPUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class ReleaseActivity extends NewBaseActivity implements OnRequestListener {
    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.head_right)
    TextView headRight;
    @BindView(R.id.rela_banji)
    RelativeLayout rela_banji;
    @BindView(R.id.img_grid)
    GridView img_grid;
    @BindView(R.id.biaoti)
    EditText biaoti;
    @BindView(R.id.et_neirong)
    EditText et_neirong;
    @BindView(R.id.xuanzebanji)
    TextView xuanzebanji;

    /**
     * Request code for the file picker; the class chooser instead uses 666 as both its request
     * code and its result code.
     */
    private final int REQUEST_CODE_CHOOSE = 1009;
    private CommentGridAdapter adapter;
    private List<AnnexFile> annexFiles;
    /**
     * Class ids returned by ChooseClassActivity; this stays empty until a class is chosen and is
     * sent unchanged as the class id.
     */
    private String ids = "" ;

    @Override
    public void init() {
        annexFiles = new ArrayList<>();
        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("作业");
        headRight.setText("发布");
        // Seeds the list with the placeholder, so the grid starts with only the add button.
        AnnexFile fileS = new AnnexFile();
        fileS.setPath("addFile");
        annexFiles.add(fileS);
        adapter = new CommentGridAdapter(this,annexFiles, new CommentGridAdapter.Recall() {
            @Override
            public void callIndex(int index) {
                // The adapter reports the index of an entry to delete. Because the adapter and
                // this activity share the same list, removing the entry and refreshing keeps the
                // grid in step.
                annexFiles.remove(index);
                adapter.notifyDataSetChanged();
            }
        });
        img_grid.setAdapter(adapter);

        img_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the placeholder opens the picker; tapping any other tile opens that
                // file.
                if (annexFiles.get(position).getPath().equals("addFile")) {
                    addFiles();
                } else {
                    openFile(annexFiles.get(position));
                }
            }
        });
    }

    private void addFiles() {
        // Allows up to four files per pick, limited to the listed extensions. The selection comes
        // back in onActivityResult under REQUEST_CODE_CHOOSE.
        FilePicker.from(ReleaseActivity.this)
                .chooseForMimeType()
                .setMaxCount(4)
                .setFileTypes("jpg","doc","ppt","pdf","xls","zip","mp3","wav","txt","mp4","gif")
                .requestCode(REQUEST_CODE_CHOOSE)
                .setTheme(R.style.FilePickerTOOL)
                .start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release;
    }

    @OnClick({R.id.card_back_img, R.id.head_right, R.id.rela_banji})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_back_img:
                finish();
                break;
            case R.id.head_right:
                uploadFiles();
                break;
            case R.id.rela_banji:
                startActivityForResult(new Intent(this, ChooseClassActivity.class),666);
                break;
        }
    }

    private void uploadFiles() {
        // A placeholder in slot 0 means there are no attachments, so nothing is uploaded and fabu
        // runs directly.
        if (annexFiles.get(0).getPath().equals("addFile")) {
            fabu();
        } else {
            if (annexFiles.size() > 0) {
                if (TextUtils.isEmpty(xuanzebanji.getText().toString())) {
                    disPlay("请选择班级");
                    dismissWaitingDialog();
                    return;
                }
                if (TextUtils.isEmpty(biaoti.getText().toString())) {
                    disPlay("请输入标题");
                    dismissWaitingDialog();
                    return;
                }
                if (TextUtils.isEmpty(et_neirong.getText().toString())) {
                    disPlay("请输入作业内容");
                    dismissWaitingDialog();
                    return;
                }

                // Resets the success counter that onSucess compares against the attachment count.
                count = 0;
                // 最后一项是"添加"占位，不上传
                for (int i = 100; i < annexFiles.size() - 1 + 100; i++) {
                    // Request ids are offset by 100 so onSucess can tell an upload reply from the
                    // publish reply (id 1) and recover the list index. For example, with two files
                    // plus the placeholder, size is 3: the loop sends ids 100 and 101 for indices
                    // 0 and 1 and never touches index 2.
                    HttpRequest.intance().setParameter("port", annexFiles.get(i - 100).getPath());
                    HttpRequest.intance().getRequest(ReleaseActivity.this,
                            HTTP.FILE, i, "https://school-api.example:7081/api/Image/ComImg", this);
                }
            }
        }

    }

    private void fabu() {
        // Shows the waiting dialog that every validation exit and every server reply dismisses.
        showWaitingDialog("");
        if (TextUtils.isEmpty(xuanzebanji.getText().toString())) {
            disPlay("请选择班级");
            dismissWaitingDialog();
            return;
        }
        if (TextUtils.isEmpty(biaoti.getText().toString())) {
            disPlay("请输入标题");
            dismissWaitingDialog();
            return;
        }
        if (TextUtils.isEmpty(et_neirong.getText().toString())) {
            disPlay("请输入作业内容");
            dismissWaitingDialog();
            return;
        }
        PhomeworkModel phomeworkModel = new PhomeworkModel();
        // ids holds whatever the class chooser last returned.
        phomeworkModel.setClassId(ids);
        phomeworkModel.setDetail(et_neirong.getText().toString());
        // Only the real attachments, with their urls, are serialized; the trailing sentinel stays in the list.
        phomeworkModel.setImgPath(JSON.toJSONString(annexFiles.subList(0, annexFiles.size()-1)));
        phomeworkModel.setTitle(biaoti.getText().toString());
        // The school id is taken from the stored member info.
        phomeworkModel.setSchoolId(SPUtils.getMemberInfo().getU_icId());
        HttpRequest.intance().setObject(phomeworkModel);
        // Request id 1 marks this as the publish call when the reply reaches onSucess.
        HttpRequest.intance().getRequest(ReleaseActivity.this, HTTP.OBJECT,
                1, "https://school-api.example:7081/api/Index/AddHomeWork", ReleaseActivity.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            // This is the key under which the picker returns the selected files.
            List<EssFile> essFiles = data.getParcelableArrayListExtra("extra_result_selection");
            // Drops the placeholder so new files are appended in its place; it is added back after
            // the loop, which keeps it last.
            annexFiles.remove(annexFiles.size() - 1);
            for (EssFile file : essFiles) {
                AnnexFile annexFile = new AnnexFile();
                annexFile.setPath(file.getAbsolutePath());
                // The display name is the text after the last slash; for example,
                // "/sdcard/docs/plan.pdf" gives "plan.pdf".
                annexFile.setName(file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("/") + 1));
                annexFiles.add(annexFile);
            }
            AnnexFile fileS = new AnnexFile();
            fileS.setPath("addFile");
            annexFiles.add(fileS);
            adapter.notifyDataSetChanged();
        }
        // The class chooser signals a choice by returning 666 as the result code. data is
        // null-checked before its extras are read.
        if (requestCode == 666 && resultCode == 666 && data != null ) {
            xuanzebanji.setText(data.getStringExtra("names"));
            ids = data.getStringExtra("ids");
            System.out.println("resultresult222222============" + data.getStringExtra("names"));
        }
    }

    /**
     * Counts successful uploads in the current batch; uploadFiles resets it before sending.
     */
    private int count = 0;

    @Override
    public void onSucess(int requestId, int type, String result) {
        // Ids of 100 and up are attachment uploads, and the entry index is requestId minus 100.
        if (requestId >= 100) {
            BaseResult baseResult = JSON.parseObject(result,
                    BaseResult.class);
            if (baseResult.getResultCode() == 0) {
                dismissWaitingDialog();
                // On success, the server's resultMessage holds the uploaded file's url.
                annexFiles.get(requestId - 100).setUrl(baseResult.getResultMessage());
                count++;
                // Publishes only when every real attachment (all entries except the placeholder)
                // has its url. For example, with three files size is 4, so the third success
                // triggers fabu. The order of replies does not matter, because each reply writes
                // to its own index.
                if (count == annexFiles.size() - 1) {
                    fabu();
                }
            } else {
                // A failed upload stops the flow: count never reaches the target, so fabu is not
                // called for this batch.
                dismissWaitingDialog();
                disPlay("上传文件失败");
                disPlay(baseResult.getResultMessage());
            }
        }
        // This is the reply to the publish call sent by fabu.
        if (requestId == 1) {
            System.out.println("shangchuantup11111111111111======================" + result);
            BaseResult baseResult = JSON.parseObject(result,
                    BaseResult.class);
            if (baseResult.getResultCode() == 0) {
                dismissWaitingDialog();
                disPlay("发布作业成功");
                BaseFlag baseFlag = new BaseFlag();
                // Posts a BaseFlag with value "shanchu" on the default EventBus, so any subscriber
                // for BaseFlag is notified before this screen closes.
                baseFlag.setFlag("shanchu");
                EventBus.getDefault().post(baseFlag);
                finish();
            } else {
                dismissWaitingDialog();
                disPlay(baseResult.getResultMessage());
            }
        }
    }

    //打开附件
    private void openFile(AnnexFile file) {
        // The suffix keeps the dot. For example, "/sdcard/a/Report.PDF" gives ".PDF", which is
        // lowered to ".pdf" and passed to the MIME lookup as "pdf".
        String suffix = file.getPath().substring(file.getPath().lastIndexOf('.'));
        suffix = suffix.toLowerCase(Locale.US);//转换为小写
        //7.0 及以上临时换成空的 VmPolicy，以便用 file:// Uri 打开文件
        boolean isSetVmPolicy = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
        StrictMode.VmPolicy oldVmPolicy = null;
        try {
            if (isSetVmPolicy) {
                // Saves the current policy so the finally block can restore it whether or not a
                // viewer starts.
                oldVmPolicy = StrictMode.getVmPolicy();
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
            }
            //创建Intent
            Intent intent = new Intent();
            //给Intent设置标识
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //给Intent设置动作
            intent.setAction(Intent.ACTION_VIEW);
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix.substring(1));
            // An unknown extension leaves the type as an empty string rather than null.
            if (TextUtils.isEmpty(type))
                type = "";
            intent.setDataAndType(Uri.fromFile(new File(file.getPath())), type);
            //启动Intent
            this.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while building or starting the intent ends up here and shows a toast
            // naming the suffix.
            Toast.makeText(this.getApplicationContext(), "无法打开后缀名为." + suffix + "的文件！", Toast.LENGTH_LONG).show();
        } finally {
            if (isSetVmPolicy)
                StrictMode.setVmPolicy(oldVmPolicy);
        }
    }

    @Override
    public void onFail(int requestId, int type, String result) {
        // Any failed request, whether upload or publish, ends the wait and shows the raw failure
        // text.
        dismissWaitingDialog();
        disPlay(result);
    }

}

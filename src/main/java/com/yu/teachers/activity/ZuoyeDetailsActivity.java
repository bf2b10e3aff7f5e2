/*
 * Shows one homework entry passed in the intent as "data", together with a base URL under
 * "imgUrl". It fills in the title, detail and class label, and lists any attachments. Attachments
 * come from the JSON array in imgPath. Their names feed the list adapter, and tapping a row opens
 * FileDetailsActivity with that file's name and full URL. The delete button sends a GET with the
 * homework id; on result code 0 the activity posts a "shanchu" flag and closes.
 */
package com.yu.teachers.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yu.teachers.R;
import com.yu.teachers.base.NewBaseActivity;
import com.yu.teachers.bean.AnnexFile;
import com.yu.teachers.bean.BaseFlag;
import com.yu.teachers.bean.BaseResult;
import com.yu.teachers.bean.VhomeworkModel;
import com.yu.teachers.net.HTTP;
import com.yu.teachers.net.HttpRequest;
import com.yu.teachers.net.OnRequestListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ZuoyeDetailsActivity extends NewBaseActivity implements OnRequestListener {

    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.card_back_title)
    TextView cardBackTitle;
    @BindView(R.id.xuanzebanji)
    TextView xuanzebanji;
    @BindView(R.id.biaoti)
    TextView biaoti;
    @BindView(R.id.et_neirong)
    TextView etNeirong;
    @BindView(R.id.fujian)
    TextView fujianText;
    @BindView(R.id.shanchu)
    TextView shanchu;

    @BindView(R.id.wd_recyclerView)
    RecyclerView wdRecyclerView;
    private LinearLayoutManager linearLayoutManager;

    /**
     * data is the homework being shown. imgUrl is the prefix joined to each attachment's relative
     * url.
     */
    VhomeworkModel data;
    String imgUrl;
    /**
     * Replaced by the parsed array in setView. fileN is filled in the same order, so a list
     * position indexes both lists.
     */
    private List<AnnexFile> pic = new ArrayList<>();
    private List<String> picUrl = new ArrayList<>();
    private List<String> fileN = new ArrayList<>();

    @Override
    public void init() {
        cardBackImg.setVisibility(View.VISIBLE);
        cardBackTitle.setText("作业详情");
        data = (VhomeworkModel) getIntent().getSerializableExtra("data");
        imgUrl = getIntent().getStringExtra("imgUrl");
        linearLayoutManager = new LinearLayoutManager(this);
        // With nested scrolling off, the list scrolls together with the rest of the page instead
        // of on its own.
        wdRecyclerView.setNestedScrollingEnabled(false);
        wdRecyclerView.setLayoutManager(linearLayoutManager);
        setView();
    }


    private void setView() {
        biaoti.setText(data.getTitle());
        etNeirong.setText(data.getDetail());
        // Joins enrollYear, "级" and name; for example, enrollYear 7 and name X give "7级X".
        xuanzebanji.setText(data.getEnrollYear() + "级" + data.getName());
        // When imgPath is empty, no adapter is set and the attachment list stays blank.
        if (!TextUtils.isEmpty(data.getImgPath())) {
            pic = JSON.parseArray(data.getImgPath(), AnnexFile.class);
            for (int i = 0; i < pic.size(); i++) {
                fileN.add(pic.get(i).getName());
            }
            HomeWorkImageRvAdapter noAnimationAdapter = new HomeWorkImageRvAdapter(imgUrl, R.layout.homework_item_image, ZuoyeDetailsActivity.this);
            wdRecyclerView.setAdapter(noAnimationAdapter);
            noAnimationAdapter.addData(fileN);
            noAnimationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(ZuoyeDetailsActivity.this, FileDetailsActivity.class);
                    intent.putExtra("fileName", pic.get(position).getName());
                    // The full URL is the base from the intent followed by the attachment's
                    // relative url, with nothing added in between.
                    intent.putExtra("fileUrl", imgUrl + pic.get(position).getUrl());
                    startActivity(intent);
                }
            });

        }
    }


    @OnClick({R.id.card_back_img, R.id.shanchu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_back_img:
                finish();
                break;
            case R.id.shanchu:
                // Deleting needs data's id, so nothing is sent when no homework was passed in.
                if (data != null) {
                    shanchu();
                }
                break;
        }
    }

    private void shanchu() {
        // The homework id goes in the query string, and request id 0 ties the reply to onSucess.
        HttpRequest.intance().getRequest(this, HTTP.GET, 0, "https://teachers.example:7081/api/Index/Deletehomework?id=" + data.getId(), this);
    }

    /**
     * Only request id 0 is handled. Result code 0 shows a confirmation, posts the "shanchu" flag
     * and finishes. Any other code shows the server's message.
     */
    @Override
    public void onSucess(int requestID, int returnCode, String json) {
        if (requestID == 0) {
            System.out.println("shanchu======================" + json);
            BaseResult baseResult = JSON.parseObject(json, BaseResult.class);
            if (baseResult.getResultCode() == 0) {
                disPlay("删除成功");
                BaseFlag bf = new BaseFlag();
                bf.setFlag("shanchu");
                EventBus.getDefault().post(bf);
                finish();
            } else {
                disPlay(baseResult.getResultMessage());
            }

        }
    }

    @Override
    public void onFail(int requestID, int returnCode, String msg) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zuoye_details;
    }
}

/*
 * Shows one image full screen from the URL passed as the "imgurl" extra, closes when the image is
 * tapped, and saves the image to the gallery from the save button. Display goes through Picasso,
 * while saving fetches a Bitmap through Glide and hands it to ImgUtils.saveImageToGallery.
 */
package com.yu.teachers.activity;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.squareup.picasso.Picasso;
import com.yu.teachers.R;
import com.yu.teachers.base.NewBaseActivity;
import com.yu.teachers.utils.ImgUtils;

public class BigPicActivity extends NewBaseActivity {
    @BindView(R.id.big_img)
    ImageView bigImg;
    @BindView(R.id.save_img)
    TextView saveImg;
    private String imgurl;

    @Override
    public void init() {
        imgurl = getIntent().getStringExtra("imgurl");
        System.out.println("imgurlimgurlimgurl=======" + imgurl);
        // The resbg drawable shows until the download finishes.
        Picasso.with(this).load(imgurl).placeholder(R.drawable.resbg).into(bigImg);

        bigImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_big_pic;
    }

    @OnClick(R.id.save_img)
    public void onViewClicked() {

        // asBitmap makes Glide deliver a decoded Bitmap. Saving happens only in onResourceReady,
        // so a failed load saves nothing.
        Glide.with(BigPicActivity.this).asBitmap().load(imgurl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        ImgUtils.saveImageToGallery(BigPicActivity.this, resource);
                    }
                });
    }
}

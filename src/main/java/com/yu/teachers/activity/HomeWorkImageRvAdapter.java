/*
 * Shows a list of attachment file names, one per row, each with an icon picked from the name's
 * extension. For each row the adapter base calls convert, which shortens long names, sets the
 * text, takes the upper-cased suffix after the last dot and passes it to checkHouzhui.
 * checkHouzhui maps that suffix to a bundled drawable and loads it with Picasso into the row's
 * ImageView, using the Context given to the constructor.
 */
package com.yu.teachers.activity;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.yu.teachers.R;

public class HomeWorkImageRvAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    private Context context;
    private String imgUrl;

    /**
     * layoutResId goes to the base adapter as the row layout; context is kept because every
     * Picasso load in checkHouzhui needs it.
     */
    public HomeWorkImageRvAdapter(String imgUrl, int layoutResId ,Context context) {
        super(layoutResId);
        this.context = context;
        this.imgUrl = imgUrl;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView image = helper.getView(R.id.fujian_image);
        TextView textView=helper.getView(R.id.homework_title);
        // Names over 30 characters become the first five characters, "...", then the tail starting
        // four characters before the last dot. For example
        // "a_very_long_homework_attachment_name.docx" (41 chars) has its last dot at 36, so the
        // tail starts at 32 and the text becomes "a_ver...name.docx". If the dot is missing or
        // before index 4, the last four characters are used instead, which is safe because the
        // length is over 30.
        if(item.length()>30){
            String strname=item.substring(0,5);
            strname=strname+"..."+item.substring(item.lastIndexOf(".")>=4 ? item.lastIndexOf(".")-4 : item.length()-4);
            item=strname;
        }
        textView.setText(item);
        // The suffix is read from the possibly shortened text, which still ends with the original
        // tail. With no dot, lastIndexOf gives -1, so the whole text becomes the suffix and
        // usually falls through to the default icon.
        String houzhui = item.substring(item.lastIndexOf(".")+1);
        // Upper-casing makes the match case-insensitive, since every literal in checkHouzhui is
        // upper case.
        houzhui=houzhui.toUpperCase();
        checkHouzhui(image,houzhui);
    }


    //校验图片类型的后缀
    public void checkHouzhui(ImageView view, String photo_houzhui) {
        // Each branch differs only in the drawable. Several suffixes share one icon (Word,
        // PowerPoint and Excel families, and the video formats). Any other suffix, including an
        // empty one, reaches the final else and gets icon_other.
        if("JPG".equals(photo_houzhui) || "JPEG".equals(photo_houzhui)) {
            // placeholder shows resbg until the icon is ready, and fit() scales the drawable to
            // the ImageView's measured size.
            Picasso.with(context)
                    .load(R.drawable.icon_jpg)
                    .placeholder(R.drawable.resbg)
                    .fit()
                    .into(view);
        }
        else if("PNG".equals(photo_houzhui)){
            Picasso.with(context)
                    .load(R.drawable.icon_png)
                    .placeholder(R.drawable.resbg)
                    .fit()
                    .into(view);

        }
        else if("GIF".equals(photo_houzhui)){
            Picasso.with(context)
                    .load(R.drawable.icon_gif)
                    .placeholder(R.drawable.resbg)
                    .fit()
                    .into(view);

        }else if("WAV".equals(photo_houzhui)){
            Picasso.with(context)
                    .load(R.drawable.icon_wav)
                    .placeholder(R.drawable.resbg)
                    .fit()
                    .into(view);

        }
        else if("MP3".equals(photo_houzhui)){
            Picasso.with(context)
                    .load(R.drawable.icon_mp3)
                    .placeholder(R.drawable.resbg)
                    .fit()
                    .into(view);
        }
        else if("APK".equals(photo_houzhui)){
            Picasso.with(context)
                    .load(R.drawable.icon_apk)
                    .placeholder(R.drawable.resbg)
                    .fit()
                    .into(view);
        }
        else if("AVI".equals(photo_houzhui) || "MOV".equals(photo_houzhui) || "RMVB".equals(photo_houzhui)|| "RM".equals(photo_houzhui)|| "FLV".equals(photo_houzhui)|| "MP4".equals(photo_houzhui)|| "3GP".equals(photo_houzhui)){
            Picasso.with(context)
                    .load(R.drawable.icon_video)
                    .placeholder(R.drawable.resbg)
                    .fit()
                    .into(view);
        }

        else if("DOC".equals(photo_houzhui) || "DOCX".equals(photo_houzhui)) {
            Picasso.with(context)
                    .load(R.drawable.icon_doc)
                    .placeholder(R.drawable.resbg)
                    .fit()
                    .into(view);
        }else if("PPTX".equals(photo_houzhui) || "PPT".equals(photo_houzhui) || "PPTM".equals(photo_houzhui) || "POTX".equals(photo_houzhui) || "POTM".equals(photo_houzhui) || "POT".equals(photo_houzhui)) {
            Picasso.with(context)
                    .load(R.drawable.icon_ppt)
                    .placeholder(R.drawable.resbg)
                    .fit()
                    .into(view);
        }else if("XLS".equals(photo_houzhui) || "XLSX".equals(photo_houzhui) || "XLSM".equals(photo_houzhui) || "XLTX".equals(photo_houzhui) || "XLTM".equals(photo_houzhui) || "XLSB".equals(photo_houzhui)) {
            Picasso.with(context)
                    .load(R.drawable.icon_xls)
                    .placeholder(R.drawable.resbg)
                    .fit()
                    .into(view);
        }else if("PDF".equals(photo_houzhui)) {
            Picasso.with(context)
                    .load(R.drawable.icon_pdf)
                    .placeholder(R.drawable.resbg)
                    .fit()
                    .into(view);
        }
        else{
            // Fallback for every suffix not listed above.
            Picasso.with(context)
                    .load(R.drawable.icon_other)
                    .placeholder(R.drawable.resbg)
                    .fit()
                    .into(view);
        }
    }
}

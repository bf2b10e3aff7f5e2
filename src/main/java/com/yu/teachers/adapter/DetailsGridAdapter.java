/*
 * Shows up to four attachment tiles in a read-only grid, each with an icon picked from the file's
 * extension. It reuses the comm_img_item layout but hides its delete view, both when a row is
 * created and again on every reuse. There is no add tile and no callback, so the grid only
 * displays the list it was given.
 */
package com.yu.teachers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.yu.teachers.R;
import com.yu.teachers.bean.AnnexFile;

import java.util.List;

public class DetailsGridAdapter extends BaseAdapter {
    private Context context;
    List<AnnexFile> photosList;

    /**
     * fromTag is accepted but not stored; only the context and the list are kept.
     */
    public DetailsGridAdapter(Context context, List<AnnexFile> photosList, String fromTag) {
        this.context = context;
        this.photosList = photosList;
    }

    @Override
    public int getCount() {
        if (photosList == null) {
            return 0;
        }
        // For example, ten files give four tiles, and a null list gives none.
        return photosList.size() > 4 ? 4 : photosList.size();
    }

    @Override
    public Object getItem(int arg0) {

        // Both getItem and getItemId return fixed placeholders, because getView indexes photosList
        // directly.
        return null;
    }

    @Override
    public long getItemId(int arg0) {

        return 0;
    }

    @Override
    public View getView(final int position, View v, ViewGroup parent) {
        ViewHolder holder = null;
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.comm_img_item, null);
            holder = new ViewHolder();
            holder.room_img = v.findViewById(R.id.room_img);
            holder.delete_img = v.findViewById(R.id.delete_img);
            holder.delete_img.setVisibility(View.GONE);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
            // On reuse the delete view is looked up and hidden again, so no row can ever show it.
            holder.delete_img = v.findViewById(R.id.delete_img);
            holder.delete_img.setVisibility(View.GONE);

        }

        AnnexFile annexFile = photosList.get(position);
        // For example, "report.final.pdf" gives suffix "PDF". A path with no dot makes lastIndexOf
        // -1, so the whole path is upper-cased and usually gets the generic icon. A null path
        // throws.
        int lastIndexOf = annexFile.getPath().lastIndexOf(".");
        String portraitUrl = annexFile.getPath();
        String suffix = portraitUrl.substring(lastIndexOf + 1).toUpperCase();

        checkHouzhui(holder.room_img, suffix);

        return v;
    }

    /**
     * Chooses a bundled icon from the upper-cased extension alone. Comparisons are exact, so
     * callers must pass the suffix upper-cased, as getView does. Every branch uses the resbg
     * placeholder and fits the image to the view.
     */
    public void checkHouzhui(ImageView img, String houzhui) {
        if ("JPG".equals(houzhui) || "JPEG".equals(houzhui)) {
            Picasso.with(context).
                    load(R.mipmap.jpg).
                    placeholder(R.drawable.resbg)
                    .fit()
                    .into(img);
        } else if ("PNG".equals(houzhui)) {
            Picasso.with(context).
                    load(R.mipmap.png).
                    placeholder(R.drawable.resbg)
                    .fit()
                    .into(img);
        } else if ("GIF".equals(houzhui)) {
            Picasso.with(context).
                    load(R.mipmap.gif).
                    placeholder(R.drawable.resbg)
                    .fit()
                    .into(img);
        } else if ("WAV".equals(houzhui)) {
            Picasso.with(context).
                    load(R.mipmap.wav).
                    placeholder(R.drawable.resbg)
                    .fit()
                    .into(img);
        } else if ("MP3".equals(houzhui)) {
            Picasso.with(context).
                    load(R.mipmap.mp3).
                    placeholder(R.drawable.resbg)
                    .fit()
                    .into(img);
        } else if ("APK".equals(houzhui)) {
            Picasso.with(context).
                    load(R.mipmap.apk).
                    placeholder(R.drawable.resbg)
                    .fit()
                    .into(img);
        } else if ("AVI".equals(houzhui) || "MOV".equals(houzhui) ||
                "RMVB".equals(houzhui) || "RM".equals(houzhui) ||
                "FLV".equals(houzhui) || "MP4".equals(houzhui) ||
                "3GP".equals(houzhui)) {
            Picasso.with(context).
                    load(R.mipmap.movie).
                    placeholder(R.drawable.resbg)
                    .fit()
                    .into(img);
        } else if ("DOC".equals(houzhui) || "DOCX".equals(houzhui)) {
            Picasso.with(context).
                    load(R.mipmap.doc).
                    placeholder(R.drawable.resbg)
                    .fit()
                    .into(img);
        } else if ("PPTX".equals(houzhui) || "PPT".equals(houzhui) ||
                "PPTM".equals(houzhui) || "POTX".equals(houzhui) ||
                "POTM".equals(houzhui) || "POT".equals(houzhui)) {
            Picasso.with(context).
                    load(R.mipmap.ppt).
                    placeholder(R.drawable.resbg)
                    .fit()
                    .into(img);
        } else if ("XLS".equals(houzhui) || "XLSX".equals(houzhui) ||
                "XLSM".equals(houzhui) || "XLTX".equals(houzhui) ||
                "XLTM".equals(houzhui) || "XLSB".equals(houzhui)) {
            Picasso.with(context).
                    load(R.mipmap.xls).
                    placeholder(R.drawable.resbg)
                    .fit()
                    .into(img);
        } else if ("PDF".equals(houzhui)) {
            Picasso.with(context).
                    load(R.mipmap.pdf).
                    placeholder(R.drawable.resbg)
                    .fit()
                    .into(img);
        } else {
            Picasso.with(context).
                    load(R.mipmap.more).
                    placeholder(R.drawable.resbg)
                    .fit()
                    .into(img);
        }
    }

    /**
     * Caches the tile's views on the row's tag.
     */
    class ViewHolder {
        private ImageView room_img;
        private ImageView delete_img;
    }
}

/*
 * Shows up to four attachment tiles in a grid. An entry whose path equals "addFile" is the add
 * tile: it shows the add icon and hides the delete button. Every other entry gets an icon chosen
 * from its file extension, plus a delete button that reports the tile's position through the
 * Recall callback. Nothing here removes entries: the list is held by reference and returnPhotoL
 * hands back that same object.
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

public class CommentGridAdapter extends BaseAdapter {
    private Context context;
    /**
     * The list is package-private and kept by reference. Entries past the fourth are never shown.
     */
    List<AnnexFile> photosList;
    /**
     * Receives the position of each delete tap.
     */
    private Recall recall;

    public CommentGridAdapter(Context context, List<AnnexFile> photosList, Recall recall) {
        this.context = context;
        this.photosList = photosList;
        this.recall = recall;
    }

    @Override
    public int getCount() {
        if (photosList == null) {
            return 0;
        }
        // For example, six entries give four tiles.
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
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        // A null path throws here. The add tile's delete view is hidden on each bind, since the
        // row may be recycled from a file tile.
        if (photosList.get(position).getPath().equals("addFile")) {
            Picasso.with(context).
                    load(R.drawable.tianjia).
                    placeholder(R.drawable.resbg)
                    .fit()
                    .into(holder.room_img);
            holder.delete_img.setVisibility(View.GONE);
        } else {
            AnnexFile annexFile = photosList.get(position);
            // The suffix is everything after the last dot, upper-cased, so "a.b.jpg" gives "JPG".
            // With no dot, lastIndexOf is -1 and the whole path becomes the suffix, which normally
            // falls through to the generic icon.
            int lastIndexOf = annexFile.getPath().lastIndexOf(".");
            String portraitUrl = annexFile.getPath();
            String suffix = portraitUrl.substring(lastIndexOf + 1).toUpperCase();
            checkHouzhui(holder.room_img, suffix);
            System.out.println("starCountstarCountstarCountphotosList.get(position========" + photosList.get(position));
            // A fresh listener per bind captures this bind's position, so a recycled tile reports
            // its current index.
            holder.delete_img.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    recall.callIndex(position);
                }
            });
            holder.delete_img.setVisibility(View.VISIBLE);
        }
        return v;
    }

    /**
     * Picks a bundled icon from the extension string alone, never from the file itself. Matching
     * is exact and case-sensitive, so a lowercase "pdf" would get the generic icon. Each branch
     * loads a local mipmap with the resbg placeholder, fitted to the view.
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
     * Caches the tile's two image views on the row's tag.
     */
    class ViewHolder {
        private ImageView room_img;
        private ImageView delete_img;
    }

    /**
     * Returns the same list object the adapter reads from.
     */
    public List<AnnexFile> returnPhotoL() {
        return photosList;

    }

    /**
     * Implemented by the owner to handle a delete tap. The position passed equals the entry's
     * index in photosList.
     */
    public interface Recall {
        public void callIndex(int position);
    }

}

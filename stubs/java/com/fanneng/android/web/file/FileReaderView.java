// Stand-in for FNSuperWeb's com.fanneng.android.web.file.FileReaderView (not served): shows a local file with tbssdk's
// TbsReaderView when that can open it; otherwise shows text files as text, images as images, PDF pages through the
// platform PdfRenderer, else a notice. (tbssdk 44286's TbsReaderView constructor always throws "Current SDK not support
// TbsReaderView", so in this build the fallbacks are what shows the file.)
package com.fanneng.android.web.file;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.smtt.sdk.TbsReaderView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class FileReaderView extends FrameLayout {
    private static final String TAG = "FileReaderView";
    private static final List<String> TEXT = Arrays.asList("txt", "text", "log", "csv", "json", "xml", "html", "htm", "md", "java", "ini", "properties");
    private static final List<String> IMAGE = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");
    /** Text files longer than this are cut (a TextView cannot show megabytes). */
    private static final int MAX_TEXT_BYTES = 512 * 1024;
    private TbsReaderView readerView;
    private PdfRenderer pdf;

    public FileReaderView(Context context) {
        super(context);
    }

    /** Shows the file at filePath, replacing whatever was shown before. */
    public void show(String filePath) {
        stop();
        removeAllViews();
        File file = filePath == null ? null : new File(filePath);
        if (file == null || !file.isFile()) {
            notice("文件不存在: " + filePath);
            return;
        }
        String ext = extension(file.getName());
        if (openWithTbs(file, ext)) return;
        if (IMAGE.contains(ext) && showImage(file)) return;
        if (TEXT.contains(ext)) {
            showText(file);
            return;
        }
        if (ext.equals("pdf") && showPdf(file)) return;
        notice("无法预览此文件: " + file.getName());
    }

    /** Closes the TBS reader or the PDF renderer, if one is open. */
    public void stop() {
        if (pdf != null) {
            try {
                pdf.close();
            } catch (Throwable ignored) {
            }
            pdf = null;
        }
        if (readerView != null) {
            try {
                readerView.onStop();
            } catch (Throwable e) {
                Log.w(TAG, "TbsReaderView.onStop", e);
            }
            removeView(readerView);
            readerView = null;
        }
    }

    private boolean openWithTbs(File file, String ext) {
        TbsReaderView view = null;
        try {
            view = new TbsReaderView(getContext(), new TbsReaderView.ReaderCallback() {
                @Override
                public void onCallBackAction(Integer actionType, Object args, Object result) {
                }
            });
            if (!view.preOpen(ext, false)) return false;
            File temp = new File(getContext().getCacheDir(), "TbsReaderTemp");
            if (!temp.isDirectory()) temp.mkdirs();
            Bundle bundle = new Bundle();
            bundle.putString(TbsReaderView.KEY_FILE_PATH, file.getPath());
            bundle.putString(TbsReaderView.KEY_TEMP_PATH, temp.getPath());
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            view.openFile(bundle);
            readerView = view;
            return true;
        } catch (Throwable e) {
            // no TBS core (or it failed): fall back to the plain viewers
            Log.w(TAG, "TbsReaderView cannot open " + file, e);
            if (view != null) removeView(view);
            return false;
        }
    }

    private boolean showImage(File file) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), o);
        if (o.outWidth <= 0 || o.outHeight <= 0) return false;
        int max = Math.max(1, Math.max(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels));
        o.inJustDecodeBounds = false;
        o.inSampleSize = 1;
        while (Math.max(o.outWidth, o.outHeight) / o.inSampleSize > max * 2) o.inSampleSize *= 2;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), o);
        if (bitmap == null) return false;
        ImageView iv = new ImageView(getContext());
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iv.setImageBitmap(bitmap);
        addView(iv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return true;
    }

    /** A list of the PDF's pages, each rendered to the view's width when it scrolls into sight. */
    private boolean showPdf(File file) {
        if (Build.VERSION.SDK_INT < 21) return false;
        ParcelFileDescriptor fd = null;
        try {
            fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            final PdfRenderer renderer = new PdfRenderer(fd); // owns fd from here on
            fd = null;
            pdf = renderer;
            ListView pages = new ListView(getContext());
            pages.setDividerHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics()));
            pages.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return pdf == renderer ? renderer.getPageCount() : 0;
                }

                @Override
                public Object getItem(int position) {
                    return position;
                }

                @Override
                public long getItemId(int position) {
                    return position;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    ImageView iv = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
                    iv.setAdjustViewBounds(true);
                    iv.setImageBitmap(null);
                    if (pdf != renderer) return iv;
                    PdfRenderer.Page page = renderer.openPage(position);
                    try {
                        int w = Math.min(1440, parent.getWidth() > 0 ? parent.getWidth() : getResources().getDisplayMetrics().widthPixels);
                        Bitmap bm = Bitmap.createBitmap(w, Math.max(1, w * page.getHeight() / Math.max(1, page.getWidth())), Bitmap.Config.ARGB_8888);
                        bm.eraseColor(Color.WHITE);
                        page.render(bm, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        iv.setImageBitmap(bm);
                    } finally {
                        page.close();
                    }
                    return iv;
                }
            });
            addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return true;
        } catch (Throwable e) {
            Log.w(TAG, "cannot render " + file, e);
            try {
                if (fd != null) fd.close();
            } catch (IOException ignored) {
            }
            stop();
            removeAllViews();
            return false;
        }
    }

    private void showText(File file) {
        String text;
        try {
            text = read(file);
        } catch (IOException e) {
            notice("无法读取文件: " + e.getMessage());
            return;
        }
        ScrollView scroll = new ScrollView(getContext());
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(Color.BLACK);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setTextIsSelectable(true);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        tv.setPadding(pad, pad, pad, pad);
        scroll.addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Reads up to MAX_TEXT_BYTES as UTF-8, or as GBK when the bytes are not valid UTF-8 (common for Chinese .txt files). */
    private static String read(File file) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = new FileInputStream(file);
        try {
            byte[] buf = new byte[8192];
            int n;
            while (out.size() < MAX_TEXT_BYTES && (n = in.read(buf)) > 0) out.write(buf, 0, n);
        } finally {
            in.close();
        }
        byte[] bytes = out.toByteArray();
        int start = bytes.length >= 3 && (bytes[0] & 0xFF) == 0xEF && (bytes[1] & 0xFF) == 0xBB && (bytes[2] & 0xFF) == 0xBF ? 3 : 0;
        int end = bytes.length;
        if (end >= MAX_TEXT_BYTES) { // cut: drop a UTF-8 sequence split at the end
            int k = end;
            while (k > start && end - k < 3 && (bytes[k - 1] & 0xC0) == 0x80) k--;
            if (k > start && (bytes[k - 1] & 0xC0) == 0xC0) end = k - 1;
        }
        try {
            return Charset.forName("UTF-8").newDecoder().decode(java.nio.ByteBuffer.wrap(bytes, start, end - start)).toString();
        } catch (java.nio.charset.CharacterCodingException e) {
            return new String(bytes, Charset.forName("GBK"));
        }
    }

    private void notice(String message) {
        TextView tv = new TextView(getContext());
        tv.setText(message);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.GRAY);
        addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private static String extension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }
}

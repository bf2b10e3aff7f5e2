// Stand-in for top.zibin.luban.Luban (not served): on a worker thread, re-encodes an image larger than ignoreBy KB as a
// downsampled JPEG in the cache folder (others are handed back unchanged); callbacks arrive on the main looper.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Luban {
    /** The longer side of a re-encoded image is at most this many pixels. */
    private static final int MAX_SIDE = 1920;
    private final Context context;
    private File file;
    private int ignoreKb = 100;
    private OnCompressListener listener;

    private Luban(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(File file) {
        this.file = file;
        return this;
    }

    public Luban ignoreBy(int kb) {
        this.ignoreKb = kb;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        final Handler main = new Handler(Looper.getMainLooper());
        final File source = file;
        final OnCompressListener l = listener;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (l != null) l.onStart();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                File out = null;
                Throwable error = null;
                try {
                    out = compress(source);
                } catch (Throwable e) {
                    error = e;
                }
                final File result = out;
                final Throwable err = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (l == null) return;
                        if (err != null) l.onError(err);
                        else l.onSuccess(result);
                    }
                });
            }
        }, "Luban").start();
    }

    /** Runs the compression on the calling thread. */
    File compress(File source) throws IOException {
        if (source == null || !source.isFile()) throw new IOException("no image file: " + source);
        if (source.length() <= ignoreKb * 1024L) return source;
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), o);
        if (o.outWidth <= 0 || o.outHeight <= 0) throw new IOException("not an image: " + source);
        o.inJustDecodeBounds = false;
        // Doubles the sample size until the longer side fits in 1920 px: a 4000×3000 image gets 4,
        // since 4000/2 is 2000 and 4000/4 is 1000. The library picks its sample size from the
        // aspect ratio and long side by other thresholds.
        o.inSampleSize = 1;
        while (Math.max(o.outWidth, o.outHeight) / o.inSampleSize > MAX_SIDE) o.inSampleSize *= 2;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), o);
        if (bitmap == null) throw new IOException("cannot decode " + source);
        int degrees = rotation(source);
        if (degrees != 0) {
            Matrix m = new Matrix();
            m.postRotate(degrees);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
            if (rotated != bitmap) bitmap.recycle();
            bitmap = rotated;
        }
        // Output goes under the internal cache dir; the library's default folder of the same name
        // sits in the external cache dir.
        File dir = new File(context.getCacheDir(), "luban_disk_cache");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
        OutputStream os = new FileOutputStream(out);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os)) throw new IOException("cannot encode " + source);
        } finally {
            os.close();
            bitmap.recycle();
        }
        return out;
    }

    private static int rotation(File f) {
        try {
            switch (new ExifInterface(f.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90: return 90;
                case ExifInterface.ORIENTATION_ROTATE_180: return 180;
                case ExifInterface.ORIENTATION_ROTATE_270: return 270;
                default: return 0;
            }
        } catch (Throwable e) {
            return 0;
        }
    }
}

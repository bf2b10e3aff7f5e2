// Stand-in for the okhttputils library (not served): saves the response body to destFileDir/destFileName with progress.
package com.zhy.http.okhttp.callback;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class FileCallBack extends Callback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response, final int id) throws Exception {
        ResponseBody body = response.body();
        if (body == null) throw new IOException("empty body");
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        File file = new File(dir, destFileName);
        final long total = body.contentLength();
        progress(0f, total, id);
        long sum = 0;
        int lastPercent = 0;
        byte[] buf = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
                sum += n;
                // Posts progress only when the whole percent changes below 100, and not at all for
                // an unknown length; the library posts after every chunk read and makes no
                // separate 0 and 1 calls.
                if (total > 0) {
                    int percent = (int) (sum * 100 / total);
                    if (percent != lastPercent && percent < 100) {
                        lastPercent = percent;
                        progress(sum / (float) total, total, id);
                    }
                }
            }
        }
        progress(1f, total > 0 ? total : sum, id);
        return file;
    }

    private void progress(final float p, final long total, final int id) {
        RequestCall.runOnMain(() -> inProgress(p, total, id));
    }
}

/*
 * Fetches one URL with a single shared OkHttpClient and streams the body into saveDir/fileName in
 * 2048-byte chunks, reporting through an OnDownloadListener. download returns at once. A call ends
 * in onDownloadFailed on a bad URL, a network error, a non-success status or a write error;
 * otherwise it ends in onDownloadSuccess after one onDownloading call per change in percentage.
 */
package com.yu.teachers.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a URL into saveDir/fileName with okhttp. The transfer runs on okhttp's thread; every
 * listener call is posted to the main thread.
 */
public class DownloadUtil {
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * synchronized so that two threads calling get at once cannot each create an instance.
     */
    public static synchronized DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    /**
     * @param url      下载地址
     * @param saveDir  储存下载文件的目录
     * @param fileName 文件名
     */
    public void download(String url, final String saveDir, final String fileName, final OnDownloadListener listener) {
        final Request request;
        try {
            // A null or malformed url makes the builder throw; the error is reported through
            // failed instead of escaping download.
            request = new Request.Builder().url(url).build();
        } catch (Exception e) {
            failed(listener, e);
            return;
        }
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(listener, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // For a non-2xx status or a missing body, the response is closed and the failure
                // is reported with the status code, e.g. "HTTP 404".
                if (!response.isSuccessful() || response.body() == null) {
                    response.close();
                    failed(listener, new IOException("HTTP " + response.code()));
                    return;
                }
                File dir = new File(saveDir);
                if (!dir.exists()) {
                    // If the directory still cannot be made, opening the file below throws and the
                    // catch handles it.
                    dir.mkdirs();
                }
                final File file = new File(dir, fileName);
                byte[] buf = new byte[2048];
                // contentLength is -1 when the length is unknown; the total > 0 test below then
                // keeps progress at 0.
                long total = response.body().contentLength();
                long sum = 0;
                // Starts at -1 so that the first computed value, even 0, is reported.
                int last = -1;
                try (InputStream is = response.body().byteStream();
                     OutputStream fos = new FileOutputStream(file)) {
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // 下载进度，只在百分比变化时回调
                        final int progress = total > 0 ? (int) (sum * 100 / total) : 0;
                        // With total 10000 and full 2048-byte reads, progress goes 20, 40, 61, 81,
                        // 100, one post each.
                        if (progress != last) {
                            last = progress;
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onDownloading(progress);
                                }
                            });
                        }
                    }
                    fos.flush();
                } catch (final Exception e) {
                    // The partly written file is deleted before failure is reported.
                    file.delete();
                    failed(listener, e);
                    return;
                } finally {
                    response.close();
                }
                // Reached only after the loop has read to the end and both streams have closed, so
                // the file is complete when onDownloadSuccess runs.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onDownloadSuccess(file);
                    }
                });
            }
        });
    }

    /**
     * Wraps the error so that onDownloadFailed also runs on the main looper, whichever thread
     * failed.
     */
    private void failed(final OnDownloadListener listener, final Exception e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDownloadFailed(e);
            }
        });
    }

    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);

        /**
         * @param progress 下载进度 0-100
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed(Exception e);
    }
}

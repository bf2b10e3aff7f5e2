// Stand-in for the okhttputils library (not served): runs one request on the shared client, results on the main thread.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private static Handler mainHandler;
    private final Callable<Request> requestFactory;
    /**
     * Every callback sees id 0, where the library passes the id set on the builder.
     */
    private final int id = 0;

    public RequestCall(Callable<Request> requestFactory) { this.requestFactory = requestFactory; }

    private static synchronized Handler main() {
        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        return mainHandler;
    }

    public static void runOnMain(Runnable r) { main().post(r); }

    public <T> void execute(final Callback<T> callback) {
        final Request request;
        try {
            request = requestFactory.call();
        } catch (Exception e) {
            if (callback != null) runOnMain(() -> callback.onError(null, e, id));
            return;
        }
        Call call = OkHttpUtils.getInstance().getOkHttpClient().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) { fail(c, e); }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (c.isCanceled()) { fail(c, new IOException("Canceled")); return; }
                    if (!response.isSuccessful()) {
                        fail(c, new IOException("request failed, response code is: " + response.code()));
                        return;
                    }
                    if (callback == null) return;
                    final T result = callback.parseNetworkResponse(response, id);
                    runOnMain(() -> callback.onResponse(result, id));
                } catch (Exception e) {
                    fail(c, e);
                } finally {
                    response.close();
                }
            }

            private void fail(Call c, Exception e) {
                if (callback != null) runOnMain(() -> callback.onError(c, e, id));
            }
        });
    }
}

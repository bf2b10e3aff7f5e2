/*
 * Sends one HTTP call through OkHttpUtils and turns the reply into a listener callback. okHttp
 * picks a request builder from the HTTP value and adds the stored access token, a Device header
 * and a uuid header. It tags the call with the context, then parses the reply as BaseResult to
 * choose among onSucess, onFail, or a logout dialog followed by onFail. The fields UUID and sr
 * carry state from a call into its asynchronous callback; HttpRequest makes a fresh instance for
 * each request, so each callback reads its own call's value. downLoadFile and downLoadPhoto save a
 * GET response to a file instead.
 */
package com.yu.teachers.net;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.yu.teachers.bean.BaseResult;
import com.yu.teachers.utils.SDCardUtils;
import com.yu.teachers.utils.SPUtils;
import com.yu.teachers.utils.WorkUtils;
import com.yu.teachers.weight.LogoutUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

public class OkHttp2_6_2 {

    /**
     * Holds the last whole percent reported by downLoadFile, so the same value is not reported
     * twice.
     */
    int sr = 0;

    /**
     * This is set only when the caller's map has a "uuid" entry, and null otherwise. The response
     * callback reads it to decide whether to store a new uuid_token.
     */
    String UUID;
    Map<String, String> newPar;

    /**
     * For HTTP values without a branch below, nothing is sent and the listener is never called.
     * map supplies query or form parameters, or file paths for FILE, and may carry a "uuid" entry.
     * objectMap is read only by OBJECT, and jsonStr only by JSON.
     */
    public void okHttp(Context context, final HTTP http, final int requestCode, final int flagCode, final String url, Map<String, String> map, Map<String, Object> objectMap, final String jsonStr, final OnRequestListener onRequestListener) {
        if (http == HTTP.GET) {
            GetBuilder builder = OkHttpUtils.get().url(url);
            builder.params(map);
            builder.addHeader("Authorization", "Bearer " + SPUtils.getString(context, "access_token", ""));
            builder.addHeader("Device", "a");
            // The uuid header defaults to the stored uuid_token, and a "uuid" entry in map
            // overrides it. For GET that entry also goes out as a query parameter, because the
            // whole map was added above.
            String uuid = SPUtils.getString(context, "uuid_token", "");
            if (map.containsKey("uuid")) {
                uuid = map.get("uuid");
                UUID = uuid;
            } else {
                UUID = null;
            }
            builder.addHeader("uuid", uuid);
            final String logTitle = WorkUtils.url2title(url);
            // Tagging with the context lets HttpRequest.clearRequest cancel this call.
            builder.tag(context);
            builder.build().
                    execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Network and HTTP failures are logged under the title derived from
                            // the URL, then the exception message is passed on as the reason.
                            SDCardUtils.putLog(context, logTitle, e.getMessage());
                            onRequestListener.onFail(requestCode, flagCode, e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // The override uuid is saved as soon as any body arrives, before the
                            // body is checked, so it is stored even when the reply is then classed
                            // as a failure.
                            if (UUID != null) {
                                SPUtils.setString("uuid_token", UUID);
                            }
                            BaseResult baseResult = parseResult(response);
                            // There are three outcomes. An unparseable body gives onFail with a
                            // fixed message. Result code 999999, 999998 or 999997 opens
                            // LogoutUtil's dialog with the server message and gives onFail with an
                            // empty reason. Anything else gives onSucess with the raw body.
                            if (baseResult == null) {
                                onRequestListener.onFail(requestCode, flagCode, "服务器返回的数据有误");
                            } else if (baseResult.getResultCode() == 999999 || baseResult.getResultCode() == 999998 || baseResult.getResultCode() == 999997) {

                                LogoutUtil.showDialog(context, baseResult.getResultMessage());
                                onRequestListener.onFail(requestCode, flagCode, "");
                            } else {
                                onRequestListener.onSucess(requestCode, flagCode, response);
                                // Only successful replies are written to the SD card log, and only
                                // after the listener has run.
                                SDCardUtils.putLog(context, logTitle, response);
                            }
                        }
                    });

        } else if (http == HTTP.POST) {
            PostFormBuilder post = OkHttpUtils.post().url(url);
            // POST sends the whole map as form fields, including any "uuid" entry.
            post.params(map);

            post.addHeader("Authorization", "Bearer " + SPUtils.getString(context, "access_token", ""));
            post.addHeader("Device", "a");
            String uuid = SPUtils.getString(context, "uuid_token", "");
            if (map.containsKey("uuid")) {
                uuid = map.get("uuid");
                UUID = uuid;
            } else {
                UUID = null;
            }
            post.addHeader("uuid", uuid);
            final String logTitle = WorkUtils.url2title(url);
            post.tag(context);
            post.build().
                    execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            System.out.println("registertottotoonError=========================" + e.getLocalizedMessage());
                            SDCardUtils.putLog(context, logTitle, e.getMessage());
                            onRequestListener.onFail(requestCode, flagCode, e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            if (UUID != null) {
                                SPUtils.setString("uuid_token", UUID);
                            }

                            BaseResult baseResult = parseResult(response);
                            if (baseResult == null) {
                                onRequestListener.onFail(requestCode, flagCode, "服务器返回的数据有误");
                            } else if (baseResult.getResultCode() == 999999 || baseResult.getResultCode() == 999998 || baseResult.getResultCode() == 999997) {

                                LogoutUtil.showDialog(context, baseResult.getResultMessage());
                                onRequestListener.onFail(requestCode, flagCode, "");
                            } else {
                                System.out.println("registertottotoonResponse=========================" + response);
                                onRequestListener.onSucess(requestCode, flagCode, response);
                                SDCardUtils.putLog(context, logTitle, response);
                            }
                        }
                    });

        } else if (http == HTTP.FILE) {
            PostFormBuilder builder = OkHttpUtils.post().url(url);

            // FILE treats each map entry as a form field name mapped to a local file path. The
            // part's file name comes from url2title of that path, and no plain form fields are
            // added.
            for (String key : map.keySet()) {
                File file = new File(map.get(key));

                builder.addFile(key, WorkUtils.url2title(map.get(key)), file);
            }
            builder.addHeader("Authorization", "Bearer " + SPUtils.getString(context, "access_token", ""));
            builder.addHeader("Device", "a");
            String uuid = SPUtils.getString(context, "uuid_token", "");
            if (map.containsKey("uuid")) {
                uuid = map.get("uuid");
                UUID = uuid;
            } else {
                UUID = null;
            }
            builder.addHeader("uuid", uuid);
            final String logTitle = WorkUtils.url2title(url);
            builder.tag(context);
            builder.build().
                    execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            System.out.println("getgetgetgetgetgetregistertottotoonError=========================" + e.getLocalizedMessage());
                            SDCardUtils.putLog(context, logTitle, e.getMessage());
                            onRequestListener.onFail(requestCode, flagCode, e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            if (UUID != null) {
                                SPUtils.setString("uuid_token", UUID);
                            }
                            BaseResult baseResult = parseResult(response);
                            if (baseResult == null) {
                                onRequestListener.onFail(requestCode, flagCode, "服务器返回的数据有误");
                            } else if (baseResult.getResultCode() == 999999 || baseResult.getResultCode() == 999998 || baseResult.getResultCode() == 999997) {

                                LogoutUtil.showDialog(context, baseResult.getResultMessage());
                                onRequestListener.onFail(requestCode, flagCode, "");
                            } else {
                                onRequestListener.onSucess(requestCode, flagCode, response);
                                SDCardUtils.putLog(context, logTitle, response);
                            }
                        }
                    });
        } else if (http == HTTP.OBJECT) {
            // Logs the body about to be sent, which is the fastjson serialisation of the object
            // stored by HttpRequest.setObject.
            Log.e("JSON-------->", JSON.toJSONString(objectMap.get("key")) + "");
            PostStringBuilder builder = OkHttpUtils.postString().url(url);
            builder.addHeader("Authorization", "Bearer " + SPUtils.getString(context, "access_token", ""));

            builder.addHeader("Device", "a");
            String uuid = SPUtils.getString(context, "uuid_token", "");
            if (map.containsKey("uuid")) {
                uuid = map.get("uuid");
                UUID = uuid;
            } else {
                UUID = null;
            }
            builder.addHeader("uuid", uuid);
            builder.tag(context);
            builder.content(JSON.toJSONString(objectMap.get("key")))
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            System.out.println("registertottotoonOBJECT=========================" + e.getMessage());
                            // The OBJECT and JSON branches write nothing to the SD card log, on
                            // failure or on success.
                            onRequestListener.onFail(requestCode, flagCode, e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            if (UUID != null) {
                                SPUtils.setString("uuid_token", UUID);
                            }
                            BaseResult baseResult = parseResult(response);
                            if (baseResult == null) {
                                onRequestListener.onFail(requestCode, flagCode, "服务器返回的数据有误");
                            } else if (baseResult.getResultCode() == 999999 || baseResult.getResultCode() == 999998 || baseResult.getResultCode() == 999997) {
                                LogoutUtil.showDialog(context, baseResult.getResultMessage());
                                onRequestListener.onFail(requestCode, flagCode, "");
                            } else {
                                onRequestListener.onSucess(requestCode, flagCode, response);
                            }
                        }
                    });
        } else if (http == HTTP.JSON) {
            // jsonStr is sent unchanged as the body. HttpRequest.clearParameter leaves it null, so
            // setJsonStr must come before each JSON request.
            Log.e("JSON-------->", jsonStr + "");
            PostStringBuilder builder = OkHttpUtils.postString().url(url);
            builder.addHeader("Authorization", "Bearer " + SPUtils.getString(context, "access_token", ""));
            builder.addHeader("Device", "a");
            String uuid = SPUtils.getString(context, "uuid_token", "");
            if (map.containsKey("uuid")) {
                uuid = map.get("uuid");
                UUID = uuid;
            } else {
                UUID = null;
            }
            builder.addHeader("uuid", uuid);
            builder.tag(context);
            builder.content(jsonStr)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            onRequestListener.onFail(requestCode, flagCode, e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            if (UUID != null) {
                                SPUtils.setString("uuid_token", UUID);
                            }
                            BaseResult baseResult = parseResult(response);
                            if (baseResult == null) {
                                onRequestListener.onFail(requestCode, flagCode, "服务器返回的数据有误");
                            } else if (baseResult.getResultCode() == 999999 || baseResult.getResultCode() == 999998 || baseResult.getResultCode() == 999997) {
                                LogoutUtil.showDialog(context, baseResult.getResultMessage());
                                onRequestListener.onFail(requestCode, flagCode, "");
                            } else {
                                onRequestListener.onSucess(requestCode, flagCode, response);
                            }
                        }
                    });

        }
    }

    /** The reply's result code and message, or null when the body is empty or not a JSON object (an error page, say). */
    private static BaseResult parseResult(String response) {
        try {
            // Only fastjson's JSONException is turned into null; any other exception thrown while
            // parsing escapes into the callback.
            return JSON.parseObject(response, BaseResult.class);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Downloads url with a GET into the root of external storage, saves it under the name passed
     * as version, and reports progress as whole percentages.
     */
    public void downLoadFile(final int requestCode, final String version, String url, final OnProgressListener onProgressListener) {
        PostStringBuilder postStringBuilder = OkHttpUtils.postString().url(url);
        postStringBuilder.addHeader("Device", "a");
        File fl = Environment.getExternalStorageDirectory();
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(fl.getAbsolutePath(), version) {
            @Override
            public void inProgress(float progress, long total, int id) {
                super.inProgress(progress, total, id);
                // Progress is reported only when the whole percent changes: 0.374 gives 37 and is
                // sent, 0.376 also gives 37 and is skipped, and 0.381 gives 38 and is sent.
                // Because sr starts at 0, a 0% value is never reported.
                if (sr != (int) (progress * 100)) {
                    sr = (int) (100 * progress);
                    onProgressListener.onProgress(requestCode, (int) (100 * progress));
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                onProgressListener.onFail(requestCode, e.toString());
                // sr goes back to 0 after failure or success, so the next download on this
                // instance starts counting afresh.
                sr = 0;
            }

            @Override
            public void onResponse(File response, int id) {
                // The listener gets the file name (version), not the downloaded File.
                onProgressListener.onSucess(requestCode, version);
                sr = 0;
            }
        });
    }

    /**
     * Saves url into the app's external cache directory under the name version. Both callbacks
     * below are empty, so the caller gets no signal of success or failure.
     */
    public void downLoadPhoto(final Context context, final String version, String url) {
        PostStringBuilder postStringBuilder = OkHttpUtils.postString().url(url);
        postStringBuilder.addHeader("Device", "a");
        File fl = context.getExternalCacheDir();
        // Concatenating fl with "" turns the directory into its path string through File.toString.
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(fl + "", version) {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(File response, int id) {


            }
        });
    }

}

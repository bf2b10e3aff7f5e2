/*
 * Collects request inputs in one shared instance and hands them to a new OkHttp2_6_2 for each
 * call. A caller sets parameters, an object or a JSON string, then calls getRequest. getRequest
 * passes the current values on and clears them at once, so they apply to that one request. The
 * download methods do not use the stored values.
 */
package com.yu.teachers.net;

import android.content.Context;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

public class HttpRequest {
    private Map<String, String> parameter;
    /**
     * There is one slot, always under "key". setObject replaces the previous object, and only the
     * OBJECT request kind reads it.
     */
    private Map<String, Object> objectHashMap;
    private String jsonStr;
    private static HttpRequest request;

    public void setParameter(String key, String value) {
        parameter.put(key, value);
    }

    public void setObject(Object object) {
        objectHashMap.put("key", object);
    }

    public void setJsonStr(String jsonStr) {
        this.jsonStr = jsonStr;
    }

    private HttpRequest() {
        parameter = new HashMap<>();
        objectHashMap = new HashMap<>();
        jsonStr = "";
    }

    //清除key-value
    public void clearParameter() {
        parameter.clear();
        objectHashMap.clear();
        // This sets jsonStr to null, not the "" the constructor uses, so a later JSON request made
        // without setJsonStr passes null.
        jsonStr = null;
    }

    /**
     * Every caller shares this instance and its pending values, so setting parameters and calling
     * getRequest belong together.
     */
    public static HttpRequest intance() {
        if (request == null) {
            request = new HttpRequest();
        }
        return request;
    }

    //参数一：上下文；参数二：请求方式（get/post/put）；参数三：请求码；参数四：请求路径；参数五：监听回调
    public void getRequest(Context context, HTTP http, int requestCode, String url, OnRequestListener onRequestListener) {
        OkHttp2_6_2 okhttp = new OkHttp2_6_2();
        // This form always reports flagCode 0 to the listener.
        okhttp.okHttp(context, http, requestCode, 0, url, parameter, objectHashMap, jsonStr, onRequestListener);
        clearParameter();
    }

    //参数一：上下文；参数二：请求方式（get/post/put）；参数三：请求码；参数四：标注码； 参数五：请求路径；参数六：监听回调
    public void getRequest(Context context, HTTP http, int requestCode, int flagCode, String url, OnRequestListener onRequestListener) {
        OkHttp2_6_2 okhttp = new OkHttp2_6_2();
        okhttp.okHttp(context, http, requestCode, flagCode, url, parameter, objectHashMap, jsonStr, onRequestListener);
        clearParameter();
    }

    //      参数一：上下文；参数二：请求码；参数三：一般为版本名称；参数四：请求路径；参数五：监听回调
    public void downLoadFile(Context context, int requestCode, String versionCode, String url, OnProgressListener onProgressListener) {
        OkHttp2_6_2 okhttp = new OkHttp2_6_2();
        okhttp.downLoadFile(requestCode, versionCode, url, onProgressListener);
    }

    //      参数一：上下文；参数二：一般为版本名称；参数三：请求路径；
    public void downLoadPhoto(Context context, String versionCode, String url) {
        OkHttp2_6_2 okhttp = new OkHttp2_6_2();
        okhttp.downLoadPhoto(context, versionCode, url);
    }

    //清除当前Context下所有的请求
    public void clearRequest(Context context) {
        // This works because okHttp tags each call with the context given to getRequest; the
        // download calls are not tagged, so they are not cancelled here.
        OkHttpUtils.getInstance().cancelTag(context);
    }
}

// Stand-in for the okhttputils library (not served): members shared by the request builders.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public abstract class OkHttpRequestBuilder<B extends OkHttpRequestBuilder<B>> {
    protected String url;
    protected Object tag;
    protected final Map<String, String> headers = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    private B self() { return (B) this; }

    public B url(String url) { this.url = url; return self(); }

    public B tag(Object tag) { this.tag = tag; return self(); }

    public B addHeader(String key, String value) { headers.put(key, value); return self(); }

    public RequestCall build() { return new RequestCall(this::makeRequest); }

    /** Builds the okhttp3 request: method and body come from the subclass. */
    protected abstract Request makeRequest() throws Exception;

    protected Request.Builder base(HttpUrl httpUrl) {
        Request.Builder b = new Request.Builder().url(httpUrl);
        // Headers with a null key or value are skipped here, whereas the library hands every
        // header to okhttp, which rejects nulls.
        for (Map.Entry<String, String> h : headers.entrySet()) if (h.getKey() != null && h.getValue() != null) b.header(h.getKey(), h.getValue());
        if (tag != null) b.tag(tag);
        return b;
    }

    protected HttpUrl parsedUrl() {
        HttpUrl u = url == null ? null : HttpUrl.parse(url);
        if (u == null) throw new IllegalArgumentException("invalid url: " + url);
        return u;
    }
}

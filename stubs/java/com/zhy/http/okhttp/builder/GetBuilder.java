// Stand-in for the okhttputils library (not served): GET request with query parameters.
package com.zhy.http.okhttp.builder;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {
    private final Map<String, String> params = new LinkedHashMap<>();

    /**
     * Adds to the params of earlier calls, where the library's builder replaces its map with the
     * one passed.
     */
    public GetBuilder params(Map<String, String> params) {
        if (params != null) this.params.putAll(params);
        return this;
    }

    @Override
    protected Request makeRequest() {
        HttpUrl.Builder u = parsedUrl().newBuilder();
        for (Map.Entry<String, String> p : params.entrySet()) if (p.getKey() != null) u.addQueryParameter(p.getKey(), p.getValue());
        return base(u.build()).get().build();
    }
}

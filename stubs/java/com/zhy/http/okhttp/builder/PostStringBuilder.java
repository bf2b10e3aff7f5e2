// Stand-in for the okhttputils library (not served): POST of a string body with its media type.
package com.zhy.http.okhttp.builder;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {
    private static final MediaType TEXT = MediaType.parse("text/plain;charset=utf-8");
    private String content;
    private MediaType mediaType;

    public PostStringBuilder content(String content) { this.content = content; return this; }

    public PostStringBuilder mediaType(MediaType mediaType) { this.mediaType = mediaType; return this; }

    @Override
    protected Request makeRequest() {
        RequestBody body = RequestBody.create(mediaType == null ? TEXT : mediaType, content == null ? "" : content);
        return base(parsedUrl()).post(body).build();
    }
}

// Stand-in for lzy OkHttpUtils: a GET request, holding only what this app calls.
package com.lzy.okhttputils.request;

import okhttp3.Request;

public class GetRequest extends BaseRequest {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    public GetRequest tag(Object tag) {
        super.tag(tag);
        return this;
    }

    @Override
    protected Request.Builder newBuilder() {
        return new Request.Builder().get();
    }
}

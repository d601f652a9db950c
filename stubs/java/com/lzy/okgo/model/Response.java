// Stand-in for lzy OkGo: a converted response; holds only what this app calls (body()).
package com.lzy.okgo.model;

public final class Response<T> {

    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}

// Stand-in for lzy OkGo: turns a request into another form (used by okrx2's ObservableResponse).
package com.lzy.okgo.adapter;

import com.lzy.okgo.request.Request;

public interface CallAdapter<T, R> {

    R adapt(Request<T, ?> request);
}

package com.caltaria.xfw.okhttp;

import java.io.IOException;

import okhttp3.Request;

/**
 * Callbacks of OkHTTPManger, all on the main thread: onBefore when the request is made, then
 * requestSuccess with the reply body or requestFailure, then onAfter.
 */
public abstract class MyDataCallBack {

    public abstract void onBefore(Request request);

    public abstract void requestSuccess(Object result);

    public abstract void requestFailure(Request request, IOException e);

    public abstract void onAfter();
}

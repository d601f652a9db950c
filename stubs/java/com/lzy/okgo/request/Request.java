// Stand-in for lzy OkGo: the request builder, holding only what this app calls
// (retryCount, headers, converter, adapt, execute).
package com.lzy.okgo.request;

import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.RequestBody;

public abstract class Request<T, R extends Request<T, R>> {

    protected final String url;
    private final Headers.Builder headers = new Headers.Builder();
    private int retryCount;
    private Converter<T> converter;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    /** How many times a call that failed with an I/O error is tried again. */
    public R retryCount(int retryCount) {
        this.retryCount = Math.max(0, retryCount);
        return self();
    }

    public R headers(String key, String value) {
        headers.set(key, value);
        return self();
    }

    public R converter(Converter<T> converter) {
        this.converter = converter;
        return self();
    }

    public <E> E adapt(CallAdapter<T, E> adapter) {
        return adapter.adapt(this);
    }

    public int getRetryCount() {
        return retryCount;
    }

    /** The body to send, or null for a request without one. */
    protected abstract RequestBody body();

    /** A fresh okhttp3 call for this request. */
    public Call newCall() {
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(url)
                .headers(headers.build())
                .method(body() == null ? "GET" : "POST", body())
                .build();
        return OkGo.getInstance().getOkHttpClient().newCall(request);
    }

    /** Turns a raw response into T with the converter set by converter(...). */
    public T convert(okhttp3.Response response) throws Exception {
        if (converter == null) {
            throw new IllegalStateException("no converter set");
        }
        return converter.convertResponse(response);
    }

    /** Runs the call in the background; the callback converts the body and gets onSuccess on the main thread. */
    public void execute(final AbsCallback<T> callback) {
        enqueue(callback, 0);
    }

    private void enqueue(final AbsCallback<T> callback, final int attempt) {
        final Call call;
        try {
            call = newCall();
        } catch (RuntimeException e) {
            Log.w("OkGo", "bad request " + url, e);
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                if (!c.isCanceled() && attempt < retryCount) {
                    enqueue(callback, attempt + 1);
                } else {
                    Log.w("OkGo", "request failed " + url, e);
                }
            }

            @Override
            public void onResponse(Call c, okhttp3.Response raw) {
                try {
                    if (!raw.isSuccessful()) {
                        throw new IOException("HTTP " + raw.code() + " for " + url);
                    }
                    final Response<T> response = new Response<>(callback.convertResponse(raw));
                    OkGo.getInstance().getDelivery().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(response);
                        }
                    });
                } catch (Throwable e) {
                    Log.w("OkGo", "request failed " + url, e);
                } finally {
                    raw.close();
                }
            }
        });
    }
}

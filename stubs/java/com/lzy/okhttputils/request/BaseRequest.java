// Stand-in for lzy OkHttpUtils: holds only what this app calls (tag, execute(FileCallback)).
package com.lzy.okhttputils.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.FileCallback;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseRequest {

    protected final String url;
    protected Object tag;

    protected BaseRequest(String url) {
        this.url = url;
    }

    public BaseRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    protected abstract Request.Builder newBuilder();

    /**
     * Downloads the body into the callback's file. onBefore runs first, then downloadProgress,
     * then onResponse or onError, all on the main thread; a call cancelled by tag reports nothing.
     */
    public void execute(final FileCallback callback) {
        final Handler delivery = OkHttpUtils.getInstance().getDelivery();
        final BaseRequest self = this;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.onBefore(self);
        } else {
            delivery.post(new Runnable() {
                @Override
                public void run() {
                    callback.onBefore(self);
                }
            });
        }
        final Request request;
        try {
            request = newBuilder().url(target(url)).tag(tag).build();
        } catch (RuntimeException e) {
            delivery.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(false, null, null, e);
                }
            });
            return;
        }
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                deliverError(delivery, callback, call, null, e);
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    final File file = callback.saveFile(call, response);
                    delivery.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!call.isCanceled()) {
                                callback.onResponse(false, file, call.request(), response);
                            }
                        }
                    });
                } catch (Exception e) {
                    deliverError(delivery, callback, call, response, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    /**
     * With the setting "xfw.base.url" (a run on this machine), a URL of another host is fetched
     * from that server instead, its path and query kept, as the app's own requests are.
     */
    private static String target(String url) {
        // The library requests the URL exactly as given. Only this stub reads this system property
        // and replaces the URL's scheme, host and port with the property's.
        String setting = System.getProperty("xfw.base.url");
        HttpUrl parsed = HttpUrl.parse(url);
        HttpUrl base = setting == null || setting.isEmpty() ? null : HttpUrl.parse(setting);
        if (parsed == null || base == null) {
            return url;
        }
        return parsed.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build().toString();
    }

    private static void deliverError(Handler delivery, final FileCallback callback, final Call call,
                                     final Response response, final Exception e) {
        delivery.post(new Runnable() {
            @Override
            public void run() {
                if (!call.isCanceled()) {
                    callback.onError(false, call, response, e);
                }
            }
        });
    }
}

/*
 * Runs GET requests on OkHttp's threads and hands each outcome to one listener on the main thread.
 * A single OkHttpClient is shared by every instance. The listener field is read only when the
 * posted Runnable runs, so it can be set after get(). Transport failures and non-2xx responses
 * both end in error().
 */
package com.caltaria.xfw.Utils;

import android.os.Handler;
import android.os.Looper;

import com.caltaria.xfw.base.BaseApi;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A GET of an absolute URL. The reply reaches the listener on the main thread, so the listener may
 * be set right after get().
 */
public class OKHttpUitls {

    private static final OkHttpClient client = new OkHttpClient();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OKHttpGetListener onOKHttpGetListener;

    public interface OKHttpGetListener {
        void success(String response);

        void error(String error);
    }

    public void setOnOKHttpGetListener(OKHttpGetListener listener) {
        this.onOKHttpGetListener = listener;
    }

    public void get(String url) {
        Request request = new Request.Builder().url(BaseApi.absolute(url)).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                error(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (!response.isSuccessful()) {
                        // A non-2xx status reports only its code, e.g. "HTTP 404", and the body is
                        // not read.
                        error("HTTP " + response.code());
                        return;
                    }
                    // The body is read here on the network thread because it can no longer be read
                    // once finally closes the response.
                    final String body = response.body().string();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // If the listener is cleared before this runs, the reply is dropped.
                            if (onOKHttpGetListener != null) {
                                onOKHttpGetListener.success(body);
                            }
                        }
                    });
                } finally {
                    response.close();
                }
            }
        });
    }

    private void error(final String error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (onOKHttpGetListener != null) {
                    onOKHttpGetListener.error(error);
                }
            }
        });
    }
}

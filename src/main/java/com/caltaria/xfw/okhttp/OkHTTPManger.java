/*
 * Sends the app's HTTP calls asynchronously through one shared OkHttpClient and returns the
 * outcome on the Android main thread. Each public method builds a Request with request() or
 * upload() and passes it to deliver(). deliver() calls onBefore, enqueues the call, and turns the
 * reply into requestSuccess with the body text or into requestFailure, each followed by onAfter.
 * OkHTTPManger1 reuses this instance's client and JSON type.
 */
package com.caltaria.xfw.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.caltaria.xfw.base.BaseApi;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's requests to its server. Paths are joined to BaseApi.baseUrl(); the user's token, ""
 * when anonymous, goes in the "token" header. Replies reach the MyDataCallBack on the main thread.
 */
public class OkHTTPManger {

    static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static OkHTTPManger instance;

    /**
     * A connect timeout of 15 s or a read timeout of 30 s arrives as an IOException in onFailure,
     * and so reaches the caller as requestFailure.
     */
    final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * OkHttp runs enqueue callbacks on its own threads, so results are posted through this handler
     * to reach UI code on the main looper.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized OkHTTPManger getInstance() {
        if (instance == null) {
            instance = new OkHTTPManger();
        }
        return instance;
    }

    /**
     * Resolves the path with BaseApi.url and appends each param as a query pair via
     * String.valueOf, so {page=1, name=null} gives ?page=1&name=null. A null token is sent as an
     * empty header. If the resolved text is not an http or https URL, HttpUrl.parse returns null
     * and newBuilder throws. Returns a GET builder that callers may turn into a POST.
     */
    static Request.Builder request(String path, Map<String, ?> params, String token) {
        HttpUrl.Builder url = HttpUrl.parse(BaseApi.url(path)).newBuilder();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                url.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return new Request.Builder().url(url.build()).header("token", token == null ? "" : token);
    }

    /**
     * The file is streamed from disk when the call is sent, not read here. The token header is
     * always empty for uploads.
     */
    static Request upload(String path, String filePath, Map<String, ?> params) {
        File file = new File(filePath);
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                body.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return request(path, null, "").post(body.build()).build();
    }

    /** GET with the params as the query. */
    public void getAsynBackStringWithParms(String path, Map<String, ?> params, String token, MyDataCallBack callBack) {
        deliver(request(path, params, token).build(), callBack);
    }

    /** POST of a JSON body. */
    public void postAsynRequireJson2(String path, JSONObject json, String token, MyDataCallBack callBack) {
        deliver(request(path, null, token).post(RequestBody.create(JSON, json.toString())).build(), callBack);
    }

    /** POST of the map as a JSON body. */
    public void postAsynRequireJson(String path, Map<String, ?> params, String token, MyDataCallBack callBack) {
        postAsynRequireJson2(path, new JSONObject(params), token, callBack);
    }

    /** POST of the map as a form. */
    public void postAsynBackString(String path, Map<String, ?> params, String token, MyDataCallBack callBack) {
        // Unlike the other methods, this one needs non-null params, because the loop reads the map
        // directly.
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            form.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        deliver(request(path, null, token).post(form.build()).build(), callBack);
    }

    /** Multipart upload of one file (part "file") with the params as form fields. */
    public static void post3(String path, String filePath, Map<String, ?> params, MyDataCallBack callBack) {
        getInstance().deliver(upload(path, filePath, params), callBack);
    }

    private void deliver(final Request request, final MyDataCallBack callBack) {
        // Runs on the caller's thread before the call is queued, not through the handler.
        callBack.onBefore(request);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                failure(request, e, callBack);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx status becomes an IOException such as "HTTP 500", so it takes the
                    // same failure path as a network error.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // The body is read here on the worker thread because the finally block closes
                    // the response before the posted runnable runs. Only the string is handed
                    // over.
                    final String body = response.body().string();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.requestSuccess(body);
                            callBack.onAfter();
                        }
                    });
                } catch (IOException e) {
                    failure(request, e, callBack);
                } finally {
                    response.close();
                }
            }
        });
    }

    /**
     * Used by both the network-error and the bad-status paths. requestFailure and then onAfter run
     * in one main-thread task.
     */
    private void failure(final Request request, final IOException e, final MyDataCallBack callBack) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.requestFailure(request, e);
                callBack.onAfter();
            }
        });
    }
}

/*
 * Sends the same kinds of requests as OkHTTPManger, built by its static request and upload helpers
 * and run on its shared client, but reports through a Handler. deliver() sends message 1 with the
 * body text on success and message 0 with an error text otherwise. This path has no onBefore or
 * onAfter step.
 */
package com.caltaria.xfw.okhttp;

import com.caltaria.xfw.Utils.OKhandler;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The same requests as OkHTTPManger for callers that take the reply in an OKhandler: the body is
 * sent to it as message 1, an error text as message 0.
 */
public class OkHTTPManger1 {

    private static OkHTTPManger1 instance;

    public static synchronized OkHTTPManger1 getInstance() {
        if (instance == null) {
            instance = new OkHTTPManger1();
        }
        return instance;
    }

    public void getAsynBackStringWithParms(String path, Map<String, ?> params, String token, OKhandler handler) {
        deliver(OkHTTPManger.request(path, params, token).build(), handler);
    }

    public void postAsynRequireJson2(String path, JSONObject json, String token, OKhandler handler) {
        deliver(OkHTTPManger.request(path, null, token).post(RequestBody.create(OkHTTPManger.JSON, json.toString())).build(), handler);
    }

    public void postAsynRequireJson(String path, Map<String, ?> params, String token, OKhandler handler) {
        postAsynRequireJson2(path, new JSONObject(params), token, handler);
    }

    public static void post3(String path, String filePath, Map<String, ?> params, OKhandler handler) {
        getInstance().deliver(OkHTTPManger.upload(path, filePath, params), handler);
    }

    /**
     * Messages are sent from OkHttp's worker thread; the looper of the given handler decides where
     * they are handled.
     */
    private void deliver(Request request, final OKhandler handler) {
        OkHTTPManger.getInstance().client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // e.toString() carries the exception's class name together with its message.
                handler.sendMessage(handler.obtainMessage(0, e.toString()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Non-2xx replies become message 0 with text such as "HTTP 404". A successful
                    // reply's body is read before the finally block closes the response.
                    if (response.isSuccessful()) {
                        handler.sendMessage(handler.obtainMessage(1, response.body().string()));
                    } else {
                        handler.sendMessage(handler.obtainMessage(0, "HTTP " + response.code()));
                    }
                } catch (IOException e) {
                    handler.sendMessage(handler.obtainMessage(0, e.toString()));
                } finally {
                    response.close();
                }
            }
        });
    }
}

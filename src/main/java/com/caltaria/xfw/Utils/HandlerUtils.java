package com.caltaria.xfw.Utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

/**
 * Posts a message from any thread (e.g. a network callback) to the main thread, where the
 * Bundle value is shown as a toast.
 */
public class HandlerUtils {

    private final MsgHandler handler;

    public HandlerUtils(Activity activity) {
        handler = new MsgHandler(activity.getApplicationContext());
    }

    /**
     * Sends what with a Bundle {key: value}; the value is toasted. what is kept for callers'
     * own codes (0 success, 1 server message, 2 failure) and does not change the toast.
     */
    public void SendMsgofBundle(String key, String value, int what) {
        Message msg = handler.obtainMessage(what);
        Bundle data = new Bundle();
        data.putString(key, value);
        msg.setData(data);
        handler.sendMessage(msg);
    }

    // Uses the application context, so the toast still shows when the caller finishes right away
    private static class MsgHandler extends Handler {
        private final Context context;

        MsgHandler(Context context) {
            super(Looper.getMainLooper());
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {
            Bundle data = msg.getData();
            for (String key : data.keySet()) {
                String text = data.getString(key);
                if (text != null && text.length() > 0) {
                    Toast.makeText(context, text, Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}

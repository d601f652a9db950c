package com.caltaria.xfw.Utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.json.JSONException;

public abstract class OKhandler extends Handler {

    protected OKhandler() {
    }

    protected OKhandler(Looper looper) {
        super(looper);
    }

    // what == 0 表示错误, what == 1 表示数据
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        try {
            // Only 0 and 1 are handled; other values are ignored. obj must be a String or the cast
            // throws.
            if (msg.what == 0) {
                String e = (String) msg.obj;
                handleError(msg.what, e);
            }
            if (msg.what == 1) {
                String e = (String) msg.obj;
                handleData(msg.what, e);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            handleError(0, e.getMessage());
        }
    }

    public abstract void handleData(int what, Object object) throws JSONException;

    public abstract void handleError(int what, String error);
}

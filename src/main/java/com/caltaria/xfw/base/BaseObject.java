/*
 * Base class for LitePal-stored models that adds static helpers for reading fields from server
 * JSON and for encoding a bitmap as Base64. The JSON getters share one rule: a null or empty
 * object or a missing or null key logs a warning and returns a default instead of the value. The
 * Base64 helper compresses to JPEG first.
 */
package com.caltaria.xfw.base;

import android.graphics.Bitmap;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

public class BaseObject extends DataSupport implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Static and reassigned by every constructor call, so it holds the runtime class name of the
     * most recently created instance and is null until one exists; the static getters use it as
     * their log tag.
     */
    public static String tag;

    public  BaseObject() {
        tag = super.getClass().toString();
    }
    public static boolean isGetDataFine(JSONObject obj) throws JSONException
    {
        // A resultCode of 0 means success; a missing code reads as -1 and so counts as failure.
        return getJsonInt(obj, "resultCode")==0?true:false;
    }

    protected static String getJsonString(JSONObject obj, String key)
            throws JSONException {
        String r = "";
        if (obj == null || obj.length() == 0 || obj.isNull(key)) {
            Log.w(tag, "The key '" + key + "' has no value");
        } else {
            r = obj.getString(key);
        }
        return r;
    }
    protected static int getJsonInt(JSONObject obj, String key)
            throws JSONException {
        // -1 is returned for a missing key, the same value a stored -1 gives; a present value that
        // isn't numeric still throws JSONException from getInt.
        int r = -1;
        if (obj == null || obj.length() == 0 || obj.isNull(key)) {
            Log.w(tag, "The key '" + key + "' has no value");
        } else {
            r = obj.getInt(key);
        }
        return r;
    }
    protected static boolean getJsonBoolean(JSONObject obj, String key)
            throws JSONException {
        boolean r = false;
        if (obj == null || obj.length() == 0 || obj.isNull(key)) {
            Log.w(tag, "The key '" + key + "' has no value");
        } else {
            r = obj.getBoolean(key);
        }
        return r;
    }
    protected static double getJsonDouble(JSONObject obj, String key) {
        // Unlike the other getters this one declares no JSONException: a missing key and a value
        // that won't parse both give 0.
        double r = 0;
        if (obj == null || obj.length() == 0 || obj.isNull(key)) {
            Log.w(tag, "The key '" + key + "' has no value");
        } else {
            try {
                r = obj.getDouble(key);
            } catch (JSONException e) {
                // 解析失败时返回0
            }
        }
        return r;
    }

    //图片转为base64
    public static String bitmapToBase64(Bitmap bitmap) {
        String base64=null;
            ByteArrayOutputStream baos = null;
            try {
                if (bitmap != null) {
                    baos = new ByteArrayOutputStream();
                    // Quality 100 keeps the most detail at the largest size, and Base64.DEFAULT
                    // inserts line breaks into the output. A null bitmap skips this block and the
                    // method returns null.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    baos.flush();
                    baos.close();

                    byte[] bitmapBytes = baos.toByteArray();
                    base64 = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closing a ByteArrayOutputStream a second time has no effect, so this repeat
                // after the try block changes nothing.
                try {
                    if (baos != null) {
                        baos.flush();
                        baos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        return base64;
    }
}

package com.caltaria.xfw.Utils;

import android.widget.Toast;

import com.caltaria.xfw.App;

/**
 * Toasts with the application context; a new toast replaces the one still showing.
 */
public class ToastUtils {

    private static Toast toast;

    public static void showSingleToast(String msg) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}

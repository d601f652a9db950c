package com.obnetor.nbblutoothunlockdemo;

import android.util.Log;

/**
 * Log lines of the unlock demo, at info level.
 */
public class Logger {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}

package com.obnetor.nbblutoothunlockdemo;

import android.content.Context;

/**
 * Checks a 20-byte frame from the lock: its last byte is the XOR of the nineteen before it.
 */
public class BleDataUtils {
    /**
     * The frame when its check byte holds, else null (the frame is then ignored).
     */
    public static byte[] decodeBleWriteData(byte[] bytes, Context context) {
        if (bytes == null || bytes.length != 20) {
            return null;
        }
        byte check = 0;
        for (int i = 0; i < 19; i++) {
            check ^= bytes[i];
        }
        return check == bytes[19] ? bytes : null;
    }
}

package com.obnetor.nbblutoothunlockdemo;

/**
 * Hex strings of the lock commands to bytes.
 */
public class HexUtil {
    /**
     * Two hex digits a byte, upper or lower case; null or empty gives null.
     */
    public static byte[] hexStringToBytes(String hex) {
        if (hex == null || hex.isEmpty()) {
            return null;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}

package com.obnetor.nbblutoothunlockdemo;

/**
 * Progress of an unlock for the screen: 2 connecting to a known lock, 3 connecting, 4 connected,
 * 5 writing, 6 unlocked, and the scan and reconnect steps in between.
 */
public class BleUnlockUpdateUIEvent {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}

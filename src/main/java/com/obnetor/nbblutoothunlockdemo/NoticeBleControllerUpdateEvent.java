package com.obnetor.nbblutoothunlockdemo;

/**
 * Tells BleContoller what the screen did with a result: 2 tears the connection down.
 */
public class NoticeBleControllerUpdateEvent {
    private int stateCode;

    public NoticeBleControllerUpdateEvent(int stateCode) {
        this.stateCode = stateCode;
    }

    public int getStateCode() {
        return stateCode;
    }
}

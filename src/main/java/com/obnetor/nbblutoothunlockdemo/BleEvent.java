package com.obnetor.nbblutoothunlockdemo;

/**
 * Asks BleContoller for one unlock of the device with the given number.
 */
public class BleEvent {
    private String deviceNum;
    private BleUnlockResponse bleUnlockResponse;

    public BleEvent(String deviceNum, BleUnlockResponse bleUnlockResponse) {
        this.deviceNum = deviceNum;
        this.bleUnlockResponse = bleUnlockResponse;
    }

    public String getDeviceNum() {
        return deviceNum;
    }

    public BleUnlockResponse getBleUnlockResponse() {
        return bleUnlockResponse;
    }
}

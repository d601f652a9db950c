package com.obnetor.nbblutoothunlockdemo;

/**
 * Body of the alert that a lock refused its cookie (api/lockBlueAlert.do).
 */
public class NotifyServerCookieUnlockErrorRequest {
    private String deviceNum;
    private int alertType;
    private String content;

    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }

    public void setAlertType(int alertType) {
        this.alertType = alertType;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

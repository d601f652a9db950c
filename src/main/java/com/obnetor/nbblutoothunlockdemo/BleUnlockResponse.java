package com.obnetor.nbblutoothunlockdemo;

/**
 * What the server hands out for one Bluetooth unlock: the lock's MAC (with or without colons),
 * and the password and cookie commands as hex strings.
 */
public class BleUnlockResponse {
    private String bluetoothMac;
    private String bluetoothPassword;
    private String bluetoothCookie;

    public String getBluetoothMac() {
        return bluetoothMac;
    }

    public void setBluetoothMac(String bluetoothMac) {
        this.bluetoothMac = bluetoothMac;
    }

    public String getBluetoothPassword() {
        return bluetoothPassword;
    }

    public void setBluetoothPassword(String bluetoothPassword) {
        this.bluetoothPassword = bluetoothPassword;
    }

    public String getBluetoothCookie() {
        return bluetoothCookie;
    }

    public void setBluetoothCookie(String bluetoothCookie) {
        this.bluetoothCookie = bluetoothCookie;
    }
}

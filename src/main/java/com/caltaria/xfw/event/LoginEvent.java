/*
 * Carries one message string, set at construction and read back through getMsg.
 */
package com.caltaria.xfw.event;

public class LoginEvent {
    private String mMsg;

    public LoginEvent(String msg){
        this.mMsg=msg;
    }

    public String getMsg(){
        return mMsg;
    }

}

/*
 * Carries one result string, set at construction and read back through getResult.
 */
package com.caltaria.xfw.event;

public class ScanEvent {
    private String mResult;

    public ScanEvent(String result){
        this.mResult=result;
    }

    public String getResult(){
        return mResult;
    }

}

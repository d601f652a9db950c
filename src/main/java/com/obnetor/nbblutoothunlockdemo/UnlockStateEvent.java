/*
 * A mutable holder for an unlock state made of an int code, a message and a reason. Until the
 * setters are called, the code reads 0 and the two strings read null.
 */
package com.obnetor.nbblutoothunlockdemo;

public class UnlockStateEvent {
    private int mStateCode;
    private String mStateMsg;
    private String mStateReason;

    public void setStateCode(int stateCode) {
        mStateCode = stateCode;
    }

    public void setStateMsg(String stateMsg) {
        mStateMsg = stateMsg;
    }

    public int getStateCode() {
        return mStateCode;
    }

    public String getStateMsg() {
        return mStateMsg;
    }

    public void setStateReason(String stateReason) {
        mStateReason = stateReason;
    }

    public String getStateReason() {
        return mStateReason;
    }
}

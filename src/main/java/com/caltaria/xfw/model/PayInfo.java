/*
 * Holds two string values, payCycle and pledgeAmount, behind getters and setters; both start as
 * null, and any numeric use of pledgeAmount needs the caller to parse it.
 */
package com.caltaria.xfw.model;

import com.caltaria.xfw.base.BaseObject;

public class PayInfo extends BaseObject {

    private String payCycle;
    private String pledgeAmount;

    public String getPayCycle() {
        return payCycle;
    }

    public void setPayCycle(String payCycle) {
        this.payCycle = payCycle;
    }

    public String getPledgeAmount() {
        return pledgeAmount;
    }

    public void setPledgeAmount(String pledgeAmount) {
        this.pledgeAmount = pledgeAmount;
    }
}

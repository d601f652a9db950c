/*
 * Pairs a bank name with an int image id, both set at construction and changeable through the
 * setters.
 */
package com.caltaria.xfw.model;

import com.caltaria.xfw.base.BaseObject;

public class Banks extends BaseObject {

    private int imageId;
    private String BankName;

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    /**
     * The only constructor takes both values, so no instance exists without them.
     */
    public Banks(int imageId, String bankName) {
        this.imageId = imageId;
        BankName = bankName;
    }
}

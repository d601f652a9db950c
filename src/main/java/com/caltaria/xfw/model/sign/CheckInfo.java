/*
 * Serializable record of access cards and keys, stored as String counts and types, with nested fee
 * and item details and no accessors.
 */
package com.caltaria.xfw.model.sign;

import java.io.Serializable;

public class CheckInfo implements Serializable {

    private String accessCardCount;
    private String accessCardType;
    private String accessKeyCount;
    private String accessKeyType;
    private String accessRemark;
    /**
     * Appliances and furniture share the FurnitureInfo type, so the same nested structure
     * describes both.
     */
    private FurnitureInfo appliances;
    private String checkInfoRemark;
    private FurnitureInfo furniture;
    private FeeInfo feeInfo;
    private String otherAccessKeyCount;
    private String otherAccessKeyName;
}

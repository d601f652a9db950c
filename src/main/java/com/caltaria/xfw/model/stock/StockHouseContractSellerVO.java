/*
 * Serializable record of one seller on a stock-house contract, with the same five fields as the
 * buyer record. It has no setters, so its values come only from deserialization, such as
 * SignBizListItemVO's Gson mapping.
 */
package com.caltaria.xfw.model.stock;

import java.io.Serializable;

/**
 * 存量房合同卖方信息（合同回显与签约列表中的一人）。
 */
public class StockHouseContractSellerVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;//姓名
    private String type;//类型
    private String identtype;//证件类型
    private String idcard;//证件号码
    private String phone;//联系电话

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getIdenttype() {
        return identtype;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getPhone() {
        return phone;
    }
}

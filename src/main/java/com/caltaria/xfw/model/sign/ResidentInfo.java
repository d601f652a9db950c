package com.caltaria.xfw.model.sign;

import java.io.Serializable;

/**
 * One person living in the rented house (居住人): name, ID type and number, mobile.
 */
public class ResidentInfo implements Serializable {

    private String idNo;    //证件号码
    private String idType;  //证件类型
    private String mobile;  //联系电话
    private String name;    //姓名

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

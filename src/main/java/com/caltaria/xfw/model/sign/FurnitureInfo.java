package com.caltaria.xfw.model.sign;

import java.io.Serializable;

/**
 * One piece of furniture or one appliance of the check-in attachment: name, brand and model,
 * count and a remark.
 */
public class FurnitureInfo implements Serializable {

    private String brandModel;  //品牌型号
    private String count;       //数量
    private String name;        //名称
    private String remark;      //备注

    public String getBrandModel() {
        return brandModel;
    }

    public void setBrandModel(String brandModel) {
        this.brandModel = brandModel;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}

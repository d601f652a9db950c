/*
 * Wraps a response that has a code, a message, an untyped sign and a data payload of six lists.
 * All six lists share the HouseDataBean row type, one list per category: affordable, total, other,
 * business, office and house. The accessors only get and set, so any list may be null, and nothing
 * checks that total matches the other categories.
 */
package com.caltaria.xfw.model.moredata;

import com.caltaria.xfw.base.BaseObject;
import com.caltaria.xfw.model.HouseDataBean;

import java.util.List;

public class NewHouseTranMonthData extends BaseObject{

    private String code;
    private String msg;

    private DataBean data;
    /**
     * Typed as Object, so callers must cast whatever value was stored.
     */
    private Object sign;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getSign() {
        return sign;
    }

    public void setSign(Object sign) {
        this.sign = sign;
    }

    /**
     * Every list uses the same element type, so code written for one category works on any of
     * them. A null list means that category was never set.
     */
    public static class DataBean extends BaseObject {
        private List<HouseDataBean> affordable;
        private List<HouseDataBean> total;
        private List<HouseDataBean> other;
        private List<HouseDataBean> business;
        private List<HouseDataBean> office;
        private List<HouseDataBean> house;

        public List<HouseDataBean> getAffordable() {
            return affordable;
        }

        public void setAffordable(List<HouseDataBean> affordable) {
            this.affordable = affordable;
        }

        public List<HouseDataBean> getTotal() {
            return total;
        }

        public void setTotal(List<HouseDataBean> total) {
            this.total = total;
        }

        public List<HouseDataBean> getOther() {
            return other;
        }

        public void setOther(List<HouseDataBean> other) {
            this.other = other;
        }

        public List<HouseDataBean> getBusiness() {
            return business;
        }

        public void setBusiness(List<HouseDataBean> business) {
            this.business = business;
        }

        public List<HouseDataBean> getOffice() {
            return office;
        }

        public void setOffice(List<HouseDataBean> office) {
            this.office = office;
        }

        public List<HouseDataBean> getHouse() {
            return house;
        }

        public void setHouse(List<HouseDataBean> house) {
            this.house = house;
        }
    }
}

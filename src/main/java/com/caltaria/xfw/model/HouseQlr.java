/*
 * Mutable record of seven string fields, each with a getter and setter. The fields are also
 * public, so callers can bypass the accessors. It carries the same seven field names as
 * HouseinfoVO.QlrBean.QlrInfoBean, but unlike that nested class it extends BaseObject.
 */
package com.caltaria.xfw.model;

import com.caltaria.xfw.base.BaseObject;

public class HouseQlr extends BaseObject {

    /**
     * Every field starts as null and no setter checks its argument, so null and empty values pass
     * through unchanged.
     */
    public String qlrxm;
    public String qllx;
    public String qlrlx;
    public String qlrlxdh;
    public String qlrzjlx;
    public String qlrzjhm;
    public String qzh;

    public String getQlrxm() {
        return qlrxm;
    }

    public void setQlrxm(String qlrxm) {
        this.qlrxm = qlrxm;
    }

    public String getQllx() {
        return qllx;
    }

    public void setQllx(String qllx) {
        this.qllx = qllx;
    }

    public String getQzh() {
        return qzh;
    }

    public void setQzh(String qzh) {
        this.qzh = qzh;
    }

    public String getQlrlx() {
        return qlrlx;
    }

    public void setQlrlx(String qlrlx) {
        this.qlrlx = qlrlx;
    }

    public String getQlrzjlx() {
        return qlrzjlx;
    }

    public void setQlrzjlx(String qlrzjlx) {
        this.qlrzjlx = qlrzjlx;
    }

    public String getQlrzjhm() {
        return qlrzjhm;
    }

    public void setQlrzjhm(String qlrzjhm) {
        this.qlrzjhm = qlrzjhm;
    }

    public String getQlrlxdh() {
        return qlrlxdh;
    }

    public void setQlrlxdh(String qlrlxdh) {
        this.qlrlxdh = qlrlxdh;
    }
}

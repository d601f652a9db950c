/*
 * Holds one person's identity and contact strings with getters and setters, and does no parsing or
 * checks of its own.
 */
package com.caltaria.xfw.model;

import com.caltaria.xfw.base.BaseObject;

/**
 * Des：业主bean
 */
public class CzrPerson extends BaseObject {
    //证件类型
    public String zlrzjlx;
    //证件号码
    public String zlrzjhm;
    //联系方式
    public String zlrlxdh;
    //联系人
    public String zlrxm;
    //联系人类型
    public String zlrlx;

    /**
     * The fields are public as well as having accessors, so a value may be set either way. The
     * setters add nothing beyond the assignment, so both routes give the same result.
     */
    public String getZlrlx() {
        return zlrlx;
    }

    public void setZlrlx(String zlrlx) {
        this.zlrlx = zlrlx;
    }

    public String getZlrlxdh() {
        return zlrlxdh;
    }

    public void setZlrlxdh(String zlrlxdh) {
        this.zlrlxdh = zlrlxdh;
    }

    public String getZlrxm() {
        return zlrxm;
    }

    public void setZlrxm(String zlrxm) {
        this.zlrxm = zlrxm;
    }

    public String getZlrzjhm() {
        return zlrzjhm;
    }

    public void setZlrzjhm(String zlrzjhm) {
        this.zlrzjhm = zlrzjhm;
    }

    public String getZlrzjlx() {
        return zlrzjlx;
    }

    public void setZlrzjlx(String zlrzjlx) {
        this.zlrzjlx = zlrzjlx;
    }
}

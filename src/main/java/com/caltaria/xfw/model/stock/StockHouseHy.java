/*
 * Holds one record as plain mutable state: five string fields plus a list of nested SmjBean
 * entries, each read and written only through its own getter and setter. Nothing is validated or
 * computed, and every field stays null until set.
 */
package com.caltaria.xfw.model.stock;

import com.caltaria.xfw.base.BaseObject;

import java.util.List;

public class StockHouseHy extends BaseObject {
    private String fwzl;
    private String lxdh;
    private String qlrxm;
    private String qlrzjhm;
    private String qlzmh;
    /**
     * The getter and setter pass this list by reference, so later changes to the caller's list
     * show up here; it stays null, not empty, if never set.
     */
    private List<SmjBean> smj;

    public String getFwzl() {
        return fwzl;
    }

    public void setFwzl(String fwzl) {
        this.fwzl = fwzl;
    }

    public String getLxdh() {
        return lxdh;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public String getQlrxm() {
        return qlrxm;
    }

    public void setQlrxm(String qlrxm) {
        this.qlrxm = qlrxm;
    }

    public String getQlrzjhm() {
        return qlrzjhm;
    }

    public void setQlrzjhm(String qlrzjhm) {
        this.qlrzjhm = qlrzjhm;
    }

    public String getQlzmh() {
        return qlzmh;
    }

    public void setQlzmh(String qlzmh) {
        this.qlzmh = qlzmh;
    }

    public List<SmjBean> getSmj() {
        return smj;
    }

    public void setSmj(List<SmjBean> smj) {
        this.smj = smj;
    }

    /**
     * Static nested, so entries can be built without an outer instance; like the outer class, it
     * extends BaseObject.
     */
    public static class SmjBean extends BaseObject {
        private String smjmc;
        private String smjsj;

        public String getSmjmc() {
            return smjmc;
        }

        public void setSmjmc(String smjmc) {
            this.smjmc = smjmc;
        }

        public String getSmjsj() {
            return smjsj;
        }

        public void setSmjsj(String smjsj) {
            this.smjsj = smjsj;
        }
    }
}

/*
 * Carries ywbh plus the same five string fields as StockHouseHy, but nests its SmjBean list one
 * level deeper inside an SmjsBean wrapper. All members are plain getters and setters with no
 * checks, and fields start null.
 */
package com.caltaria.xfw.model.stock;

import com.caltaria.xfw.base.BaseObject;

import java.util.List;

public class StockHouseHyReApply extends BaseObject {
    private String ywbh;
    private String qlzmh;
    private String fwzl;
    private String qlrxm;
    private String qlrzjhm;
    private String lxdh;
    /**
     * Reaching the list takes getSmjs().getSmj(), and either step can yield null if the wrapper or
     * its list was never set.
     */
    private SmjsBean smjs;

    public String getYwbh() {
        return ywbh;
    }

    public void setYwbh(String ywbh) {
        this.ywbh = ywbh;
    }

    public String getQlzmh() {
        return qlzmh;
    }

    public void setQlzmh(String qlzmh) {
        this.qlzmh = qlzmh;
    }

    public String getFwzl() {
        return fwzl;
    }

    public void setFwzl(String fwzl) {
        this.fwzl = fwzl;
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

    public String getLxdh() {
        return lxdh;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public SmjsBean getSmjs() {
        return smjs;
    }

    public void setSmjs(SmjsBean smjs) {
        this.smjs = smjs;
    }

    /**
     * Unlike the outer class and StockHouseHy.SmjBean, this wrapper and its nested SmjBean do not
     * extend BaseObject, so they inherit none of its members.
     */
    public static class SmjsBean {
        private List<SmjBean> smj;

        public List<SmjBean> getSmj() {
            return smj;
        }

        public void setSmj(List<SmjBean> smj) {
            this.smj = smj;
        }

        /**
         * Same two fields as StockHouseHy.SmjBean but a distinct type, so a list of one cannot be
         * assigned to the other without copying each entry.
         */
        public static class SmjBean {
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
}

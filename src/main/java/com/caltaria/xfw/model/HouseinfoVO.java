/*
 * Value object with twenty-three string fields plus one nested QlrBean, all exposed through
 * getters and setters that store and return values as given. QlrBean only wraps a list of
 * QlrInfoBean, so reaching a single entry means getQlr(), then getQlrInfo(), then indexing, and
 * null is possible at each of the first two steps. No method derives, validates or links fields,
 * and nothing checks that values agree with each other.
 */
package com.caltaria.xfw.model;

import com.caltaria.xfw.base.BaseObject;

import java.util.List;

public class HouseinfoVO extends BaseObject {

    /**
     * Apart from qlr, every field is a String, including names that also appear in
     * HouseReformHouseVo.DataBean such as tnmj and gtmj, so values arrive as text and need parsing
     * before arithmetic or numeric comparison.
     */
    private String xmmc;
    private String fwbh;
    private String fwzl;
    private String fwzzc;
    private String cljg;
    private String dxcs;
    private String fwhx;
    private String tnmj;
    private String szcq;
    private String ymph;
    private String dscs;
    private String jzzcs;
    private String fwsh;
    /**
     * qlr is the single non-string field, and it stays null until setQlr is called.
     */
    private QlrBean qlr;
    private String bdcdyh;
    private String jd;
    private String gtmj;
    private String fwyt;
    private String fwjg;
    private String fwqsc;
    private String fwxdm;
    /**
     * fwxz is a String here but an int in HouseReformHouseVo.DataBean, so moving the value between
     * the two types needs an explicit conversion, and parsing throws on empty or non-numeric text.
     */
    private String fwxz;
    private String jzmj;
    private String fwdh;

    public String getTnmj() {
        return tnmj;
    }

    public void setTnmj(String tnmj) {
        this.tnmj = tnmj;
    }

    public String getSzcq() {
        return szcq;
    }

    public void setSzcq(String szcq) {
        this.szcq = szcq;
    }

    public String getFwxz() {
        return fwxz;
    }

    public void setFwxz(String fwxz) {
        this.fwxz = fwxz;
    }

    public String getFwdh() {
        return fwdh;
    }

    public void setFwdh(String fwdh) {
        this.fwdh = fwdh;
    }

    public String getFwqsc() {
        return fwqsc;
    }

    public void setFwqsc(String fwqsc) {
        this.fwqsc = fwqsc;
    }

    public String getFwxdm() {
        return fwxdm;
    }

    public void setFwxdm(String fwxdm) {
        this.fwxdm = fwxdm;
    }

    public String getFwbh() {
        return fwbh;
    }

    public void setFwbh(String fwbh) {
        this.fwbh = fwbh;
    }

    public String getFwzzc() {
        return fwzzc;
    }

    public void setFwzzc(String fwzzc) {
        this.fwzzc = fwzzc;
    }

    public String getCljg() {
        return cljg;
    }

    public void setCljg(String cljg) {
        this.cljg = cljg;
    }

    public String getDxcs() {
        return dxcs;
    }

    public void setDxcs(String dxcs) {
        this.dxcs = dxcs;
    }

    public String getDscs() {
        return dscs;
    }

    public void setDscs(String dscs) {
        this.dscs = dscs;
    }

    public String getFwhx() {
        return fwhx;
    }

    public void setFwhx(String fwhx) {
        this.fwhx = fwhx;
    }

    public String getFwzl() {
        return fwzl;
    }

    public void setFwzl(String fwzl) {
        this.fwzl = fwzl;
    }

    public String getXmmc() {
        return xmmc;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public String getYmph() {
        return ymph;
    }

    public void setYmph(String ymph) {
        this.ymph = ymph;
    }

    public String getJzzcs() {
        return jzzcs;
    }

    public void setJzzcs(String jzzcs) {
        this.jzzcs = jzzcs;
    }

    public String getFwsh() {
        return fwsh;
    }

    public void setFwsh(String fwsh) {
        this.fwsh = fwsh;
    }

    /**
     * Returns the stored reference itself, so changes made through it reach this object's state.
     */
    public QlrBean getQlr() {
        return qlr;
    }

    public void setQlr(QlrBean qlr) {
        this.qlr = qlr;
    }

    public String getBdcdyh() {
        return bdcdyh;
    }

    public void setBdcdyh(String bdcdyh) {
        this.bdcdyh = bdcdyh;
    }

    public String getJd() {
        return jd;
    }

    public void setJd(String jd) {
        this.jd = jd;
    }

    public String getGtmj() {
        return gtmj;
    }

    public void setGtmj(String gtmj) {
        this.gtmj = gtmj;
    }

    public String getFwyt() {
        return fwyt;
    }

    public void setFwyt(String fwyt) {
        this.fwyt = fwyt;
    }

    public String getFwjg() {
        return fwjg;
    }

    public void setFwjg(String fwjg) {
        this.fwjg = fwjg;
    }

    public String getJzmj() {
        return jzmj;
    }

    public void setJzmj(String jzmj) {
        this.jzmj = jzmj;
    }

    /**
     * Static nested class whose only field is the list, and, unlike the outer class, it does not
     * extend BaseObject.
     */
    public static class QlrBean {
        /**
         * The list may be null or empty: an empty list means no entries, while null means
         * setQlrInfo was never called or was given null.
         */
        private List<QlrInfoBean> qlrInfo;

        public List<QlrInfoBean> getQlrInfo() {
            return qlrInfo;
        }

        /**
         * Stores the caller's list without copying, so later adds or removes on that list are seen
         * through getQlrInfo.
         */
        public void setQlrInfo(List<QlrInfoBean> qlrInfo) {
            this.qlrInfo = qlrInfo;
        }

        /**
         * Holds the same seven string fields as HouseQlr, but as private fields and without
         * extending BaseObject, so the two are not interchangeable and must be copied field by
         * field.
         */
        public static class QlrInfoBean {
            private String qlrxm;
            private String qllx;
            private String qlrlx;
            private String qlrlxdh;
            private String qlrzjlx;
            private String qlrzjhm;
            private String qzh;

            public String getQllx() {
                return qllx;
            }

            public void setQllx(String qllx) {
                this.qllx = qllx;
            }

            public String getQlrlxdh() {
                return qlrlxdh;
            }

            public void setQlrlxdh(String qlrlxdh) {
                this.qlrlxdh = qlrlxdh;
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

            public String getQzh() {
                return qzh;
            }

            public void setQzh(String qzh) {
                this.qzh = qzh;
            }
        }
    }
}

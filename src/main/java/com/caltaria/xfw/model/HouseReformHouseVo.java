/*
 * Response envelope that holds msg, code and an untyped sign beside one DataBean payload, and that
 * payload holds two lists, syqrxx of SyqrxxBean and tp of TpBean. Values move only through plain
 * getters and setters, with no validation or derived state, so an instance is only as complete as
 * whatever filled it. A reader walks from getData() down into the lists. The outer class,
 * SyqrxxBean and TpBean extend BaseObject, while DataBean does not.
 */
package com.caltaria.xfw.model;

import com.caltaria.xfw.base.BaseObject;

import java.util.List;

public class HouseReformHouseVo extends BaseObject {

    private String msg;
    private String code;
    private DataBean data;
    /**
     * sign is typed Object, so any value can be stored, and callers must check and cast it before
     * use.
     */
    private Object sign;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns null until setData is called, so callers reading nested fields need a null check at
     * this level first.
     */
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
     * Static nested class, so it can be created without an outer instance; its only link to
     * HouseReformHouseVo is the data field.
     */
    public static class DataBean {

        /**
         * pay starts false, and fwxz and sqsx start at 0, so an unset value cannot be told apart
         * from a real false or zero.
         */
        private boolean pay;
        private String payType;
        private String receiptUrl;
        private String payOrder;
        private String payFinishDateTime;
        /**
         * These values are kept as text with no format checks; a caller that treats one as a
         * number must parse it and handle empty or malformed strings.
         */
        private String zl;
        private String gtmj;
        private String ddtzxs;
        private String gtjk;
        private String cszdj;
        private String tnmj;
        private String jgsj;
        private String qszh;
        private String sfdw;
        /**
         * fwxz is an int here, while HouseinfoVO declares a field of the same name as a String, so
         * values copied between the two need converting.
         */
        private int fwxz;
        private int sqsx;
        private String ywbh;
        /**
         * Both lists are null until set, and each setter stores the given list reference, so later
         * changes to that list show through the getter.
         */
        private List<SyqrxxBean> syqrxx;
        private List<TpBean> tp;

        public String getReceiptUrl() {
            return receiptUrl;
        }

        public void setReceiptUrl(String receiptUrl) {
            this.receiptUrl = receiptUrl;
        }

        public String getPayFinishDateTime() {
            return payFinishDateTime;
        }

        public void setPayFinishDateTime(String payFinishDateTime) {
            this.payFinishDateTime = payFinishDateTime;
        }

        /**
         * The boolean getter is named isPay rather than getPay, following the JavaBean convention
         * for boolean properties.
         */
        public boolean isPay() {
            return pay;
        }

        public void setPay(boolean pay) {
            this.pay = pay;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getPayOrder() {
            return payOrder;
        }

        public void setPayOrder(String payOrder) {
            this.payOrder = payOrder;
        }

        public String getYwbh() {
            return ywbh;
        }

        public void setYwbh(String ywbh) {
            this.ywbh = ywbh;
        }

        public String getZl() {
            return zl;
        }

        public void setZl(String zl) {
            this.zl = zl;
        }

        public String getQszh() {
            return qszh;
        }

        public void setQszh(String qszh) {
            this.qszh = qszh;
        }

        public String getSfdw() {
            return sfdw;
        }

        public void setSfdw(String sfdw) {
            this.sfdw = sfdw;
        }

        public int getFwxz() {
            return fwxz;
        }

        public void setFwxz(int fwxz) {
            this.fwxz = fwxz;
        }

        public int getSqsx() {
            return sqsx;
        }

        public void setSqsx(int sqsx) {
            this.sqsx = sqsx;
        }

        public String getCszdj() {
            return cszdj;
        }

        public void setCszdj(String cszdj) {
            this.cszdj = cszdj;
        }

        public String getTnmj() {
            return tnmj;
        }

        public void setTnmj(String tnmj) {
            this.tnmj = tnmj;
        }

        public String getGtmj() {
            return gtmj;
        }

        public void setGtmj(String gtmj) {
            this.gtmj = gtmj;
        }

        public String getJgsj() {
            return jgsj;
        }

        public void setJgsj(String jgsj) {
            this.jgsj = jgsj;
        }

        public String getDdtzxs() {
            return ddtzxs;
        }

        public void setDdtzxs(String ddtzxs) {
            this.ddtzxs = ddtzxs;
        }

        public String getGtjk() {
            return gtjk;
        }

        public void setGtjk(String gtjk) {
            this.gtjk = gtjk;
        }

        public List<SyqrxxBean> getSyqrxx() {
            return syqrxx;
        }

        public void setSyqrxx(List<SyqrxxBean> syqrxx) {
            this.syqrxx = syqrxx;
        }

        public List<TpBean> getTp() {
            return tp;
        }

        public void setTp(List<TpBean> tp) {
            this.tp = tp;
        }

        /**
         * One entry of the syqrxx list, holding three strings with no checks on content.
         */
        public static class SyqrxxBean extends BaseObject {

            private String syqrxm;
            private String syqrzjhm;
            private String syqrlxdh;

            public String getSyqrxm() {
                return syqrxm;
            }

            public void setSyqrxm(String syqrxm) {
                this.syqrxm = syqrxm;
            }

            public String getSyqrzjhm() {
                return syqrzjhm;
            }

            public void setSyqrzjhm(String syqrzjhm) {
                this.syqrzjhm = syqrzjhm;
            }

            public String getSyqrlxdh() {
                return syqrlxdh;
            }

            public void setSyqrlxdh(String syqrlxdh) {
                this.syqrlxdh = syqrlxdh;
            }
        }

        /**
         * One entry of the tp list: a url string plus an int clmc that stays 0 when never set.
         */
        public static class TpBean extends BaseObject {

            private String url;
            private int clmc;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getClmc() {
                return clmc;
            }

            public void setClmc(int clmc) {
                this.clmc = clmc;
            }
        }
    }
}

/*
 * Models a response envelope: a code string, a msg string and a list of DataBean entries. Each
 * DataBean carries seven strings plus a YwcyrsBean that wraps a further list of three-string
 * YwcyrBean entries. All accessors store and return references unchanged, so absent values read as
 * null and lists are shared, not copied.
 */
package com.caltaria.xfw.model.commodity;

import com.caltaria.xfw.base.BaseObject;

import java.util.List;

/**
 * @Description  这个是备案单详情
 */
public class ContractFilingList extends BaseObject {

    /**
     * code is kept as a string, so any check against an expected value is a string comparison made
     * by the caller.
     */
    private String code;
    private String msg;
    /**
     * Null and empty differ here: null when data was never set, an empty list when set to one, so
     * code iterating it has to handle both.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static and extending only Object, unlike the outer class, so entries can be created on their
     * own without a ContractFilingList instance.
     */
    public static class DataBean  {

        private String ywlb;
        private String ywbh;
        private String ywzt;
        private String fwzl;
        private String sfzx;
        private String htbh;
        private String bazmbh;
        /**
         * Two levels sit between an entry and its YwcyrBean list, getYwcyrs().getYwcyr(), and
         * either level may be null.
         */
        private YwcyrsBean ywcyrs;

        public String getYwlb() {
            return ywlb;
        }

        public void setYwlb(String ywlb) {
            this.ywlb = ywlb;
        }

        public String getYwbh() {
            return ywbh;
        }

        public void setYwbh(String ywbh) {
            this.ywbh = ywbh;
        }

        public String getYwzt() {
            return ywzt;
        }

        public void setYwzt(String ywzt) {
            this.ywzt = ywzt;
        }

        public String getFwzl() {
            return fwzl;
        }

        public void setFwzl(String fwzl) {
            this.fwzl = fwzl;
        }

        public String getSfzx() {
            return sfzx;
        }

        public void setSfzx(String sfzx) {
            this.sfzx = sfzx;
        }

        public String getHtbh() {
            return htbh;
        }

        public void setHtbh(String htbh) {
            this.htbh = htbh;
        }

        public String getBazmbh() {
            return bazmbh;
        }

        public void setBazmbh(String bazmbh) {
            this.bazmbh = bazmbh;
        }

        public YwcyrsBean getYwcyrs() {
            return ywcyrs;
        }

        public void setYwcyrs(YwcyrsBean ywcyrs) {
            this.ywcyrs = ywcyrs;
        }

        public static class YwcyrsBean {
            private List<YwcyrBean> ywcyr;

            public List<YwcyrBean> getYwcyr() {
                return ywcyr;
            }

            public void setYwcyr(List<YwcyrBean> ywcyr) {
                this.ywcyr = ywcyr;
            }

            /**
             * Three strings per element of the enclosing list; the order of elements is whatever
             * order the list was given in.
             */
            public static class YwcyrBean {
                private String ywcyrlx;
                private String ywcyrid;
                private String ywcyrxm;

                public String getYwcyrlx() {
                    return ywcyrlx;
                }

                public void setYwcyrlx(String ywcyrlx) {
                    this.ywcyrlx = ywcyrlx;
                }

                public String getYwcyrid() {
                    return ywcyrid;
                }

                public void setYwcyrid(String ywcyrid) {
                    this.ywcyrid = ywcyrid;
                }

                public String getYwcyrxm() {
                    return ywcyrxm;
                }

                public void setYwcyrxm(String ywcyrxm) {
                    this.ywcyrxm = ywcyrxm;
                }
            }
        }
    }
}

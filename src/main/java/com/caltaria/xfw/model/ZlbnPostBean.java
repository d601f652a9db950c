/*
 * Holds the nested structure for a request body: one HouseInfoBean with house fields and a wrapped
 * list of QlrInfoBean entries, plus a list of SmjBean entries. It has no parsing or serialization
 * code of its own. Every value is a string or a nested bean set through setters, and each field
 * starts null until set.
 */
package com.caltaria.xfw.model;

import com.caltaria.xfw.base.BaseObject;

import java.util.List;

public class ZlbnPostBean extends BaseObject {

    /**
     * Null until setHouseInfo is called; a bean built without it carries no house data.
     */
    private HouseInfoBean houseInfo;
    /**
     * Stored as given, so the list the caller passes in is the one kept; null when never set.
     */
    private List<SmjBean> smj;

    public HouseInfoBean getHouseInfo() {
        return houseInfo;
    }

    public void setHouseInfo(HouseInfoBean houseInfo) {
        this.houseInfo = houseInfo;
    }

    public List<SmjBean> getSmj() {
        return smj;
    }

    public void setSmj(List<SmjBean> smj) {
        this.smj = smj;
    }

    /**
     * Static nested and, unlike the outer class, not a BaseObject. Every house field is a plain
     * string, including jzmj and tnmj, so no number format is checked here.
     */
    public static class HouseInfoBean {
        /**
         * fwbh : string
         * fwyt : string
         * fwzl : string
         * jzmj : string
         * qlr : {"qlrInfo":[{"qlrlx":"string","qlrlxdh":"string","qlrxm":"string","qlrzjhm":"string","qlrzjlx":"string","qllx":"string","qzh":"string"}]}
         * szcq : string
         * tnmj : string
         */

        private String fwbh;
        private String fwyt;
        private String fwzl;
        private String jzmj;
        private String szcq;
        private String tnmj;
        /**
         * Holds an object that wraps the qlrInfo array, matching the sample shape above, rather
         * than a bare list as ZlbaTwo does.
         */
        private QlrBean qlr;

        public String getFwbh() {
            return fwbh;
        }

        public void setFwbh(String fwbh) {
            this.fwbh = fwbh;
        }

        public String getFwyt() {
            return fwyt;
        }

        public void setFwyt(String fwyt) {
            this.fwyt = fwyt;
        }

        public String getFwzl() {
            return fwzl;
        }

        public void setFwzl(String fwzl) {
            this.fwzl = fwzl;
        }

        public String getJzmj() {
            return jzmj;
        }

        public void setJzmj(String jzmj) {
            this.jzmj = jzmj;
        }

        public String getSzcq() {
            return szcq;
        }

        public void setSzcq(String szcq) {
            this.szcq = szcq;
        }

        public String getTnmj() {
            return tnmj;
        }

        public void setTnmj(String tnmj) {
            this.tnmj = tnmj;
        }

        public QlrBean getQlr() {
            return qlr;
        }

        public void setQlr(QlrBean qlr) {
            this.qlr = qlr;
        }

        /**
         * Separate from ZlbaTwo.QlrBean despite the shared simple name; this one only wraps a
         * list, and references from outside must qualify it by its outer class to pick the right
         * type.
         */
        public static class QlrBean {
            private List<QlrInfoBean> qlrInfo;

            public List<QlrInfoBean> getQlrInfo() {
                return qlrInfo;
            }

            public void setQlrInfo(List<QlrInfoBean> qlrInfo) {
                this.qlrInfo = qlrInfo;
            }

            /**
             * Each entry carries seven strings; compared with ZlbaTwo.QlrBean it adds qllx and
             * uses qzh where that class has qlrqzh.
             */
            public static class QlrInfoBean {
                /**
                 * qlrlx : string
                 * qlrlxdh : string
                 * qlrxm : string
                 * qlrzjhm : string
                 * qlrzjlx : string
                 * qllx : string
                 * qzh : string
                 */

                private String qlrlx;
                private String qlrlxdh;
                private String qlrxm;
                private String qlrzjhm;
                private String qlrzjlx;
                private String qllx;
                private String qzh;

                public String getQlrlx() {
                    return qlrlx;
                }

                public void setQlrlx(String qlrlx) {
                    this.qlrlx = qlrlx;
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

                public String getQlrzjlx() {
                    return qlrzjlx;
                }

                public void setQlrzjlx(String qlrzjlx) {
                    this.qlrzjlx = qlrzjlx;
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
            }
        }
    }

    /**
     * Holds one pair of strings per entry; nothing here checks whether the enclosing smj list is
     * null or empty.
     */
    public static class SmjBean {
        /**
         * smjmc : string
         * smjsj : string
         */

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

/*
 * Models a response envelope whose data holds a main user's name and id string, a confirm flag, an
 * smj string, a ContractFilingInfoBean and a list of BuyersBean entries. ContractFilingInfoBean
 * declares the same twenty property names as CancelInfo, the eighteen strings with the same types.
 * Its MsrsBean and CmrsBean nest lists of two-string entries the same way, but here every nested
 * type is static, so no enclosing object is needed. BuyersBean mixes strings with numeric fields
 * whose names and types match SaveCancelInfo's cancelId and cancelConfirm. All accessors simply
 * store and return values, with no validation or copying.
 */
package com.caltaria.xfw.model.commodity;

import com.caltaria.xfw.base.BaseObject;

import java.util.List;

/**
 * data is a single object here rather than a list as in ContractFilingList, so one response
 * carries one DataBean.
 */
public class PreApply extends BaseObject {

    private String code;
    private String msg;
    private DataBean data;
    /**
     * sign is typed Object, so it holds whatever value is assigned, and a caller must check its
     * runtime type before casting.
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
     * Reached from a PreApply only through getData, which returns null until setData is called.
     */
    public static class DataBean extends BaseObject {

        private String mainUserIdNo;
        private ContractFilingInfoBean contractFilingInfo;
        private String mainUserName;
        /**
         * smj also appears on each BuyersBean; the two are separate fields, and setting one does
         * not change the other.
         */
        private String smj;

        public String getSmj() {
            return smj;
        }

        public void setSmj(String smj) {
            this.smj = smj;
        }

        /**
         * Primitive boolean, so it defaults to false and a missing value cannot be told apart from
         * an explicit false; its getter uses the is- prefix instead of get-.
         */
        private boolean confirm;

        public boolean isConfirm() {
            return confirm;
        }

        public void setConfirm(boolean confirm) {
            this.confirm = confirm;
        }

        /**
         * getBuyers returns this list uncopied, so adding or removing entries through it changes
         * this object.
         */
        private List<BuyersBean> buyers;

        public String getMainUserIdNo() {
            return mainUserIdNo;
        }

        public void setMainUserIdNo(String mainUserIdNo) {
            this.mainUserIdNo = mainUserIdNo;
        }

        public ContractFilingInfoBean getContractFilingInfo() {
            return contractFilingInfo;
        }

        public void setContractFilingInfo(ContractFilingInfoBean contractFilingInfo) {
            this.contractFilingInfo = contractFilingInfo;
        }

        public String getMainUserName() {
            return mainUserName;
        }

        public void setMainUserName(String mainUserName) {
            this.mainUserName = mainUserName;
        }

        public List<BuyersBean> getBuyers() {
            return buyers;
        }

        public void setBuyers(List<BuyersBean> buyers) {
            this.buyers = buyers;
        }

        /**
         * Property names match CancelInfo one for one, but msrs and cmrs use the static MsrsBean
         * and CmrsBean declared here rather than CancelInfo's inner Msrs and Cmrs. Those two
         * cannot be assigned across and have to be rebuilt entry by entry.
         */
        public static class ContractFilingInfoBean extends BaseObject {

            private String wqywbh;
            private String fwdj;
            private String baywzt;
            private String htqdsj;
            private String basfzx;
            private String fwzj;
            private String wqsfzx;
            private String htbh;
            private MsrsBean msrs;
            private String baywbh;
            private CmrsBean cmrs;
            private String fwjg;
            private String fwmj;
            private String wqywzt;
            private String cljg;
            private String sjyt;
            private String fwzl;
            private String wqlx;
            private String basj;

            public String getBasj() {
                return basj;
            }

            public void setBasj(String basj) {
                this.basj = basj;
            }

            public String getWqsj() {
                return wqsj;
            }

            public void setWqsj(String wqsj) {
                this.wqsj = wqsj;
            }

            /**
             * wqsj is declared after its accessors; instance fields are visible to every method of
             * the class wherever they appear, so only the textual order differs.
             */
            private String wqsj;

            public String getWqywbh() {
                return wqywbh;
            }

            public void setWqywbh(String wqywbh) {
                this.wqywbh = wqywbh;
            }

            public String getFwdj() {
                return fwdj;
            }

            public void setFwdj(String fwdj) {
                this.fwdj = fwdj;
            }

            public String getBaywzt() {
                return baywzt;
            }

            public void setBaywzt(String baywzt) {
                this.baywzt = baywzt;
            }

            public String getHtqdsj() {
                return htqdsj;
            }

            public void setHtqdsj(String htqdsj) {
                this.htqdsj = htqdsj;
            }

            public String getBasfzx() {
                return basfzx;
            }

            public void setBasfzx(String basfzx) {
                this.basfzx = basfzx;
            }

            public String getFwzj() {
                return fwzj;
            }

            public void setFwzj(String fwzj) {
                this.fwzj = fwzj;
            }

            public String getWqsfzx() {
                return wqsfzx;
            }

            public void setWqsfzx(String wqsfzx) {
                this.wqsfzx = wqsfzx;
            }

            public String getHtbh() {
                return htbh;
            }

            public void setHtbh(String htbh) {
                this.htbh = htbh;
            }

            public MsrsBean getMsrs() {
                return msrs;
            }

            public void setMsrs(MsrsBean msrs) {
                this.msrs = msrs;
            }

            public String getBaywbh() {
                return baywbh;
            }

            public void setBaywbh(String baywbh) {
                this.baywbh = baywbh;
            }

            public CmrsBean getCmrs() {
                return cmrs;
            }

            public void setCmrs(CmrsBean cmrs) {
                this.cmrs = cmrs;
            }

            public String getFwjg() {
                return fwjg;
            }

            public void setFwjg(String fwjg) {
                this.fwjg = fwjg;
            }

            public String getFwmj() {
                return fwmj;
            }

            public void setFwmj(String fwmj) {
                this.fwmj = fwmj;
            }

            public String getWqywzt() {
                return wqywzt;
            }

            public void setWqywzt(String wqywzt) {
                this.wqywzt = wqywzt;
            }

            public String getCljg() {
                return cljg;
            }

            public void setCljg(String cljg) {
                this.cljg = cljg;
            }

            public String getSjyt() {
                return sjyt;
            }

            public void setSjyt(String sjyt) {
                this.sjyt = sjyt;
            }

            public String getFwzl() {
                return fwzl;
            }

            public void setFwzl(String fwzl) {
                this.fwzl = fwzl;
            }

            public String getWqlx() {
                return wqlx;
            }

            public void setWqlx(String wqlx) {
                this.wqlx = wqlx;
            }

            /**
             * Holds the MsrBean list one level below msrs; each entry keeps two strings under the
             * same names as CancelInfo.Msr.
             */
            public static class MsrsBean extends BaseObject {
                private List<MsrBean> msr;

                public List<MsrBean> getMsr() {
                    return msr;
                }

                public void setMsr(List<MsrBean> msr) {
                    this.msr = msr;
                }

                public static class MsrBean extends BaseObject {

                    private String msrxm;
                    private String msrzjhm;

                    public String getMsrxm() {
                        return msrxm;
                    }

                    public void setMsrxm(String msrxm) {
                        this.msrxm = msrxm;
                    }

                    public String getMsrzjhm() {
                        return msrzjhm;
                    }

                    public void setMsrzjhm(String msrzjhm) {
                        this.msrzjhm = msrzjhm;
                    }
                }
            }

            /**
             * CmrBean counterpart of MsrsBean; the two entry types have the same two-string shape,
             * and only the type keeps their lists apart.
             */
            public static class CmrsBean extends BaseObject {
                private List<CmrBean> cmr;

                public List<CmrBean> getCmr() {
                    return cmr;
                }

                public void setCmr(List<CmrBean> cmr) {
                    this.cmr = cmr;
                }

                public static class CmrBean extends BaseObject {

                    private String cmrxm;
                    private String cmrzjhm;

                    public String getCmrxm() {
                        return cmrxm;
                    }

                    public void setCmrxm(String cmrxm) {
                        this.cmrxm = cmrxm;
                    }

                    public String getCmrzjhm() {
                        return cmrzjhm;
                    }

                    public void setCmrzjhm(String cmrzjhm) {
                        this.cmrzjhm = cmrzjhm;
                    }
                }
            }
        }

        /**
         * cancelId is long while cancelConfirm and id are int; all three read as 0 until set, so 0
         * also stands for unset.
         */
        public static class BuyersBean extends BaseObject {

            private String type;
            private String contractNo;
            private String status;
            private String idNo;
            private String name;
            private String smj;
            /**
             * These types match SaveCancelInfo's cancelId (long), cancelConfirm (int) and buyerId
             * (int), so values copy across without a cast; a value beyond int range cannot be held
             * by id or buyerId.
             */
            private long cancelId;
            private int cancelConfirm;
            private int id;
            /**
             * createTime is a plain string, so no date parsing or time-zone handling happens here.
             */
            private String createTime;

            public String getSmj() {
                return smj;
            }

            public void setSmj(String smj) {
                this.smj = smj;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getContractNo() {
                return contractNo;
            }

            public void setContractNo(String contractNo) {
                this.contractNo = contractNo;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getIdNo() {
                return idNo;
            }

            public void setIdNo(String idNo) {
                this.idNo = idNo;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getCancelConfirm() {
                return cancelConfirm;
            }

            public void setCancelConfirm(int cancelConfirm) {
                this.cancelConfirm = cancelConfirm;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public long getCancelId() {
                return cancelId;
            }

            public void setCancelId(long cancelId) {
                this.cancelId = cancelId;
            }
        }
    }
}

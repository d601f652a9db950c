/*
 * Holds one parsed stock-house record and builds it from a JSON response. The record has four
 * optional sections: a check record with owner entries and nested house details, a company user, a
 * contract, and a house listing. It also has an untyped extra value that the parser never sets.
 * getStockHouseInfoList reads the "data" object, fills each section whose JSON object is present,
 * and wraps the single result in a list. The beans are plain mutable holders with no validation,
 * so setters can be called in any order.
 */
package com.caltaria.xfw.model.stock;

import android.content.Context;

import com.caltaria.xfw.base.BaseObject;
import com.caltaria.xfw.model.RentalHouseInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Top-level record returned by getStockHouseInfoList. Each of the four section fields is null when
 * its JSON object was absent or was not an object, so callers must null-check a section before
 * reading its nested values.
 */
public class StockHouseInfo extends BaseObject {

    /**
     * Set only when "data" holds an object under the key "stockHouseResourseCheck"; otherwise it
     * stays null.
     */
    private StockHouseResourseCheckBean stockHouseResourseCheck;

    /**
     * Set only when "data" holds an object under "companyUser".
     */
    private CompanyUserBean companyUser;

    /**
     * Filled from the JSON key "contract", not "stockHouseContract", so renaming that key on
     * either side silently leaves this field null.
     */
    private StockHouseContractApiModel stockHouseContract;

    /**
     * Set only when "data" holds an object under "stockHouse".
     */
    private StockHouse stockHouse;

    /**
     * The parser never assigns this, so it is null unless a caller sets it.
     */
    private Object expand;

    public StockHouseContractApiModel getStockHouseContract() {
        return stockHouseContract;
    }

    public void setStockHouseContract(StockHouseContractApiModel stockHouseContract) {
        this.stockHouseContract = stockHouseContract;
    }

    public StockHouse getStockHouse() {
        return stockHouse;
    }

    public void setStockHouse(StockHouse stockHouse) {
        this.stockHouse = stockHouse;
    }

    /**
     * Returns a plain Object; callers must know and cast the type they stored through setExpand.
     */
    public Object getExpand() {
        return expand;
    }

    public void setExpand(Object expand) {
        this.expand = expand;
    }

    public StockHouseResourseCheckBean getStockHouseResourseCheck() {
        return stockHouseResourseCheck;
    }

    public void setStockHouseResourseCheck(StockHouseResourseCheckBean stockHouseResourseCheck) {
        this.stockHouseResourseCheck = stockHouseResourseCheck;
    }

    public CompanyUserBean getCompanyUser() {
        return companyUser;
    }

    public void setCompanyUser(CompanyUserBean companyUser) {
        this.companyUser = companyUser;
    }

    /**
     * Check record built from the "stockHouseResourseCheck" object. String fields are filled with
     * optString, so a key missing from the JSON reads as "" rather than null. Fields without a
     * matching line in the parser keep their Java default of null.
     */
    public static class StockHouseResourseCheckBean extends BaseObject {
        private String id;
        private String userId;
        private String name;
        private String idNo;
        private String mobile;
        private String qyid;
        private String qzh;
        private String qzhlx;
        private String fwzl;
        private String szcq;
        private String jzmj;
        private String tnmj;
        private String fwyt;
        private String bz;
        private String ywbh;
        private String fwbh;
        private String fyhym;
        private String sfdy;
        private String sfxz;
        private String sfzz;
        private String ywsqbs;
        private String jgxtfyhyywbh;
        /**
         * Declared as Object, but the parser stores the String returned by optString, so after
         * parsing this holds a String, "" when the key is absent.
         */
        private Object fyhybtgyy;
        private String createTime;
        /**
         * Declared as Object and not assigned by the parser, so on parsed beans it stays null.
         */
        private Object updateTime;
        private String fyhyywzt;
        /**
         * Null when the check JSON has no "houseInfo" object. Otherwise it holds a HouseInfoBean
         * with only its fifteen string fields filled.
         */
        private HouseInfoBean houseInfo;


        /**
         * Returns the HouseInfoBean declared at the end of this file, not the RentalHouseInfo type
         * of the same simple name.
         */
        public HouseInfoBean getHouseInfo() {
            return houseInfo;
        }

        public void setHouseInfo(HouseInfoBean houseInfo) {
            this.houseInfo = houseInfo;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIdNo() {
            return idNo;
        }

        public void setIdNo(String idNo) {
            this.idNo = idNo;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getQyid() {
            return qyid;
        }

        public void setQyid(String qyid) {
            this.qyid = qyid;
        }

        public String getQzh() {
            return qzh;
        }

        public void setQzh(String qzh) {
            this.qzh = qzh;
        }

        public String getQzhlx() {
            return qzhlx;
        }

        public void setQzhlx(String qzhlx) {
            this.qzhlx = qzhlx;
        }

        public String getFwzl() {
            return fwzl;
        }

        public void setFwzl(String fwzl) {
            this.fwzl = fwzl;
        }

        public String getSzcq() {
            return szcq;
        }

        public void setSzcq(String szcq) {
            this.szcq = szcq;
        }

        public String getJzmj() {
            return jzmj;
        }

        public void setJzmj(String jzmj) {
            this.jzmj = jzmj;
        }

        public String getTnmj() {
            return tnmj;
        }

        public void setTnmj(String tnmj) {
            this.tnmj = tnmj;
        }

        public String getFwyt() {
            return fwyt;
        }

        public void setFwyt(String fwyt) {
            this.fwyt = fwyt;
        }

        public String getBz() {
            return bz;
        }

        public void setBz(String bz) {
            this.bz = bz;
        }

        public String getYwbh() {
            return ywbh;
        }

        public void setYwbh(String ywbh) {
            this.ywbh = ywbh;
        }

        public String getFwbh() {
            return fwbh;
        }

        public void setFwbh(String fwbh) {
            this.fwbh = fwbh;
        }

        public String getFyhym() {
            return fyhym;
        }

        public void setFyhym(String fyhym) {
            this.fyhym = fyhym;
        }

        public String getSfdy() {
            return sfdy;
        }

        public void setSfdy(String sfdy) {
            this.sfdy = sfdy;
        }

        public String getSfxz() {
            return sfxz;
        }

        public void setSfxz(String sfxz) {
            this.sfxz = sfxz;
        }

        public String getSfzz() {
            return sfzz;
        }

        public void setSfzz(String sfzz) {
            this.sfzz = sfzz;
        }

        public String getYwsqbs() {
            return ywsqbs;
        }

        public void setYwsqbs(String ywsqbs) {
            this.ywsqbs = ywsqbs;
        }

        public String getJgxtfyhyywbh() {
            return jgxtfyhyywbh;
        }

        public void setJgxtfyhyywbh(String jgxtfyhyywbh) {
            this.jgxtfyhyywbh = jgxtfyhyywbh;
        }

        public Object getFyhybtgyy() {
            return fyhybtgyy;
        }

        public void setFyhybtgyy(Object fyhybtgyy) {
            this.fyhybtgyy = fyhybtgyy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public String getFyhyywzt() {
            return fyhyywzt;
        }

        public void setFyhyywzt(String fyhyywzt) {
            this.fyhyywzt = fyhyywzt;
        }


        /**
         * Owner entries, using this bean's own QlrBean type. For a bean built by
         * getStockHouseInfoList it is never null: it is an empty list when "qlr" is missing or is
         * not an array.
         */
        private List<QlrBean> qlr;

        /**
         * Returns the stored list itself, so adding to or removing from it changes this bean.
         */
        public List<QlrBean> getQlr() {
            return qlr;
        }

        public void setQlr(List<QlrBean> qlr) {
            this.qlr = qlr;
        }

        /**
         * One owner entry with six text fields, each read by optString from one object of the
         * "qlr" array. This is a different type from HouseInfoBean.QlrBean.QlrInfoBean, which has
         * seven fields including qllx and qzh.
         */
        public static class QlrBean extends BaseObject {
            /**
             * qlrxm : 1
             * qlrlx : 1
             * qlrzjlx : 1
             * qlrzjhm : 1
             * qlrlxdh : 1
             * qlrqzh : 1
             */

            private String qlrxm;
            private String qlrlx;
            private String qlrzjlx;
            private String qlrzjhm;
            private String qlrlxdh;
            private String qlrqzh;

            public String getQlrxm() {
                return qlrxm;
            }

            public void setQlrxm(String qlrxm) {
                this.qlrxm = qlrxm;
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

            public String getQlrqzh() {
                return qlrqzh;
            }

            public void setQlrqzh(String qlrqzh) {
                this.qlrqzh = qlrqzh;
            }
        }
    }


    /**
     * Company user section built from "companyUser". The parser copies every field except userId,
     * so userId stays null on parsed beans.
     */
    public static class CompanyUserBean extends BaseObject {
        private String userId;
        private String companyUserId;
        private String name;
        private String mobile;
        private String companyId;
        private String companyName;
        private String companyType;
        private String companyUserType;
        private String createTime;
        /**
         * Declared as Object, but the parser stores the String from optString, giving "" when the
         * key is absent. The same holds for the next two certificate fields.
         */
        private Object certificateType;
        private Object certificateNo;
        private Object qualificationCertificateNo;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getCompanyUserId() {
            return companyUserId;
        }

        public void setCompanyUserId(String companyUserId) {
            this.companyUserId = companyUserId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyType() {
            return companyType;
        }

        public void setCompanyType(String companyType) {
            this.companyType = companyType;
        }

        public String getCompanyUserType() {
            return companyUserType;
        }

        public void setCompanyUserType(String companyUserType) {
            this.companyUserType = companyUserType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Object getCertificateType() {
            return certificateType;
        }

        public void setCertificateType(Object certificateType) {
            this.certificateType = certificateType;
        }

        public Object getCertificateNo() {
            return certificateNo;
        }

        public void setCertificateNo(Object certificateNo) {
            this.certificateNo = certificateNo;
        }

        public Object getQualificationCertificateNo() {
            return qualificationCertificateNo;
        }

        public void setQualificationCertificateNo(Object qualificationCertificateNo) {
            this.qualificationCertificateNo = qualificationCertificateNo;
        }
    }


    /**
     * Builds exactly one StockHouseInfo from the response. First it requires a "data" object. Then
     * it fills each section whose object is present and leaves the others null. Finally it returns
     * a new list containing that one item. It throws JSONException when "data" is missing or is
     * not an object, or when any element of the check's "qlr" array is not an object; in those
     * cases no partial result is returned.
     */
    public static List<StockHouseInfo> getStockHouseInfoList(Context context, JSONObject jsonObject) throws JSONException {
        List<StockHouseInfo> list = new ArrayList<>();
        // getJSONObject (not the opt variant) makes a response without a "data" object fail at
        // once with JSONException, before any bean is built.
        JSONObject json = jsonObject.getJSONObject("data");
        // The single result that every section below attaches to; it is added to the list only
        // after all sections are processed.
        StockHouseInfo item = new StockHouseInfo();
        // optJSONObject returns null when the key is missing or its value is not an object, for
        // example "contract": "" yields null. In that case the matching block below is skipped and
        // that section stays null.
        JSONObject stockHouseResourseCheckJson = json.optJSONObject("stockHouseResourseCheck");
        JSONObject companyUserJson = json.optJSONObject("companyUser");
        JSONObject stockHouseJson = json.optJSONObject("stockHouse");
        JSONObject contractJson = json.optJSONObject("contract");


        if (stockHouseResourseCheckJson != null) {
            StockHouseResourseCheckBean stockHouseResourseCheck = new StockHouseResourseCheckBean();
            // optString returns "" for a missing key and converts non-string values to text, for
            // example a number 85.5 becomes "85.5". So every text field here is non-null after
            // parsing.
            stockHouseResourseCheck.setId(stockHouseResourseCheckJson.optString("id"));
            stockHouseResourseCheck.setUserId(stockHouseResourseCheckJson.optString("userId"));
            stockHouseResourseCheck.setName(stockHouseResourseCheckJson.optString("name"));
            stockHouseResourseCheck.setIdNo(stockHouseResourseCheckJson.optString("idNo"));
            stockHouseResourseCheck.setMobile(stockHouseResourseCheckJson.optString("mobile"));
            stockHouseResourseCheck.setQyid(stockHouseResourseCheckJson.optString("qyid"));
            stockHouseResourseCheck.setQzh(stockHouseResourseCheckJson.optString("qzh"));
            stockHouseResourseCheck.setQzhlx(stockHouseResourseCheckJson.optString("qzhlx"));
            stockHouseResourseCheck.setFwzl(stockHouseResourseCheckJson.optString("fwzl"));
            stockHouseResourseCheck.setSzcq(stockHouseResourseCheckJson.optString("szcq"));
            stockHouseResourseCheck.setJzmj(stockHouseResourseCheckJson.optString("jzmj"));
            stockHouseResourseCheck.setTnmj(stockHouseResourseCheckJson.optString("tnmj"));
            stockHouseResourseCheck.setFwyt(stockHouseResourseCheckJson.optString("fwyt"));
            stockHouseResourseCheck.setBz(stockHouseResourseCheckJson.optString("bz"));
            stockHouseResourseCheck.setYwbh(stockHouseResourseCheckJson.optString("ywbh"));
            stockHouseResourseCheck.setFwbh(stockHouseResourseCheckJson.optString("fwbh"));
            stockHouseResourseCheck.setFyhym(stockHouseResourseCheckJson.optString("fyhym"));
            stockHouseResourseCheck.setSfdy(stockHouseResourseCheckJson.optString("sfdy"));
            stockHouseResourseCheck.setSfxz(stockHouseResourseCheckJson.optString("sfxz"));
            stockHouseResourseCheck.setYwsqbs(stockHouseResourseCheckJson.optString("ywsqbs"));
            stockHouseResourseCheck.setJgxtfyhyywbh(stockHouseResourseCheckJson.optString("jgxtfyhyywbh"));
            // The value stored in the Object-typed field is a String, since optString always
            // returns one.
            stockHouseResourseCheck.setFyhybtgyy(stockHouseResourseCheckJson.optString("fyhybtgyy"));
            stockHouseResourseCheck.setFyhyywzt(stockHouseResourseCheckJson.optString("fyhyywzt"));


            // Created before the loop and always passed to setQlr, so a check record with no
            // owners still gets an empty list rather than null.
            List<StockHouseResourseCheckBean.QlrBean> qlr = new ArrayList<>();
            JSONArray qlrJsonArray = stockHouseResourseCheckJson.optJSONArray("qlr");

            // optJSONArray returns null when the key is missing or is not an array; in that case
            // the loop is skipped and qlr stays an empty list.
            for (int i = 0; qlrJsonArray != null && i < qlrJsonArray.length(); i++) {
                StockHouseResourseCheckBean.QlrBean qlrBean = new StockHouseResourseCheckBean.QlrBean();
                // getJSONObject throws JSONException if this element is not an object. The
                // exception leaves the method, and the whole parse fails even though the other
                // sections may be valid.
                JSONObject jsonObject1 = qlrJsonArray.getJSONObject(i);
                qlrBean.setQlrxm(jsonObject1.optString("qlrxm"));
                qlrBean.setQlrlx(jsonObject1.optString("qlrlx"));
                qlrBean.setQlrzjlx(jsonObject1.optString("qlrzjlx"));
                qlrBean.setQlrzjhm(jsonObject1.optString("qlrzjhm"));
                qlrBean.setQlrlxdh(jsonObject1.optString("qlrlxdh"));
                qlrBean.setQlrqzh(jsonObject1.optString("qlrqzh"));
                qlr.add(qlrBean);
            }

            stockHouseResourseCheck.setQlr(qlr);
            // The nested house details are optional; without an object here, houseInfo on the
            // check bean stays null.
            JSONObject houseInfoJson = stockHouseResourseCheckJson.optJSONObject("houseInfo");
            if (houseInfoJson != null) {
                HouseInfoBean houseInfoBean = new HouseInfoBean();
                // Only these fifteen keys are read. The HouseInfoBean fields houseInfo, qzhlx and
                // qlr are not filled and stay null on parsed beans.
                houseInfoBean.setFwbh(houseInfoJson.optString("fwbh"));
                houseInfoBean.setSzcq(houseInfoJson.optString("szcq"));
                houseInfoBean.setFwzl(houseInfoJson.optString("fwzl"));
                houseInfoBean.setJzmj(houseInfoJson.optString("jzmj"));
                houseInfoBean.setTnmj(houseInfoJson.optString("tnmj"));
                houseInfoBean.setFwyt(houseInfoJson.optString("fwyt"));
                houseInfoBean.setXmmc(houseInfoJson.optString("xmmc"));
                houseInfoBean.setJd(houseInfoJson.optString("jd"));
                houseInfoBean.setYmph(houseInfoJson.optString("ymph"));
                houseInfoBean.setFwdh(houseInfoJson.optString("fwdh"));
                houseInfoBean.setFwqsc(houseInfoJson.optString("fwqsc"));
                houseInfoBean.setFwzzc(houseInfoJson.optString("fwzzc"));
                houseInfoBean.setDxcs(houseInfoJson.optString("dxcs"));
                houseInfoBean.setDscs(houseInfoJson.optString("dscs"));
                houseInfoBean.setJzzcs(houseInfoJson.optString("jzzcs"));

                // Attached only after all fields are filled, so the check bean never refers to a
                // half-built HouseInfoBean.
                stockHouseResourseCheck.setHouseInfo(houseInfoBean);
            }

            // The check bean is attached once, after its owner list and house details are set.
            item.setStockHouseResourseCheck(stockHouseResourseCheck);
        }

        // Company user section; skipped when "companyUser" is absent or is not an object.
        if (companyUserJson != null) {
            CompanyUserBean companyUserBean = new CompanyUserBean();
            // Every value is read as text with optString, so a missing key gives "" rather than
            // null.
            companyUserBean.setCompanyUserId(companyUserJson.optString("companyUserId"));
            companyUserBean.setName(companyUserJson.optString("name"));
            companyUserBean.setMobile(companyUserJson.optString("mobile"));
            companyUserBean.setCompanyId(companyUserJson.optString("companyId"));
            companyUserBean.setCompanyName(companyUserJson.optString("companyName"));
            companyUserBean.setCompanyType(companyUserJson.optString("companyType"));
            companyUserBean.setCompanyUserType(companyUserJson.optString("companyUserType"));
            companyUserBean.setCreateTime(companyUserJson.optString("createTime"));
            companyUserBean.setCertificateType(companyUserJson.optString("certificateType"));
            companyUserBean.setCertificateNo(companyUserJson.optString("certificateNo"));
            companyUserBean.setQualificationCertificateNo(companyUserJson.optString("qualificationCertificateNo"));

            item.setCompanyUser(companyUserBean);
        }

        // Contract section, read from the key "contract". Each JSON key matches the name of the
        // setter it feeds.
        if (contractJson != null) {
            StockHouseContractApiModel stockHouseContract = new StockHouseContractApiModel();
            // All contract values are read as text with optString, including numeric-looking ones
            // such as price, buildArea and transferPercentage. A missing key gives "", so callers
            // parsing numbers must handle "".
            stockHouseContract.setContractNo(contractJson.optString("contractNo"));
            stockHouseContract.setSellers(contractJson.optString("sellers"));
            stockHouseContract.setBuyers(contractJson.optString("buyers"));
            stockHouseContract.setSellerIds(contractJson.optString("sellerIds"));
            stockHouseContract.setBuyerIds(contractJson.optString("buyerIds"));
            stockHouseContract.setLocation(contractJson.optString("location"));
            stockHouseContract.setBuildArea(contractJson.optString("buildArea"));
            stockHouseContract.setCerts(contractJson.optString("certs"));
            stockHouseContract.setTransferPercentage(contractJson.optString("transferPercentage"));
            stockHouseContract.setHasMortgage(contractJson.optString("hasMortgage"));
            stockHouseContract.setPrice(contractJson.optString("price"));
            stockHouseContract.setPayType(contractJson.optString("payType"));
            stockHouseContract.setOneOffPayLimitDay(contractJson.optString("oneOffPayLimitDay"));
            stockHouseContract.setPriceUpCase(contractJson.optString("priceUpCase"));
            stockHouseContract.setInstallmentDesc(contractJson.optString("installmentDesc"));
            stockHouseContract.setOtherPayDesc(contractJson.optString("otherPayDesc"));
            stockHouseContract.setHouseDeliverDay(contractJson.optString("houseDeliverDay"));
            stockHouseContract.setTaxType(contractJson.optString("taxType"));
            stockHouseContract.setOtherTaxTypeDesc(contractJson.optString("otherTaxTypeDesc"));
            stockHouseContract.setTransferDay(contractJson.optString("transferDay"));
            stockHouseContract.setBreakContractReturnDownPayDay(contractJson.optString("breakContractReturnDownPayDay"));
            stockHouseContract.setBreakContractReturnDownPayPercentage(contractJson.optString("breakContractReturnDownPayPercentage"));
            stockHouseContract.setDisputeType(contractJson.optString("disputeType"));
            stockHouseContract.setContractCount(contractJson.optString("contractCount"));
            stockHouseContract.setOtherAgreement(contractJson.optString("otherAgreement"));
            stockHouseContract.setAgentName(contractJson.optString("agentName"));
            stockHouseContract.setSellerMobile(contractJson.optString("sellerMobile"));
            stockHouseContract.setBuyerMobile(contractJson.optString("buyerMobile"));
            stockHouseContract.setLoansType(contractJson.optString("loansType"));

            item.setStockHouseContract(stockHouseContract);
        }

        // Listing section. Unlike the other sections, it reads typed numbers through optLong,
        // optInt and optDouble.
        if (stockHouseJson != null) {
            StockHouse stockHouseBean = new StockHouse();
            // optLong and optInt return 0 when the key is missing or the value cannot be read as a
            // number. For example, a missing "catid" gives catid 0, so 0 cannot be told apart from
            // absent.
            stockHouseBean.setItemid(stockHouseJson.optLong("itemid"));
            stockHouseBean.setCatid(stockHouseJson.optInt("catid"));
            stockHouseBean.setMycatid(stockHouseJson.optInt("mycatid"));
            stockHouseBean.setTypeid(stockHouseJson.optInt("typeid"));
            stockHouseBean.setAreaid(stockHouseJson.optInt("areaid"));
            stockHouseBean.setLevel(stockHouseJson.optInt("level"));
            stockHouseBean.setElite(stockHouseJson.optInt("elite"));
            stockHouseBean.setTitle(stockHouseJson.optString("title"));
            stockHouseBean.setToward(stockHouseJson.optString("toward"));
            stockHouseBean.setHynum(stockHouseJson.optString("hynum"));
            stockHouseBean.setStyle(stockHouseJson.optString("style"));
            // optDouble returns NaN, not 0, when "fee" is missing or not numeric. A check such as
            // fee == 0 will therefore not detect a missing fee; use Double.isNaN.
            stockHouseBean.setFee(stockHouseJson.optDouble("fee"));
            stockHouseBean.setIntroduce(stockHouseJson.optString("introduce"));
            // Price is read as text here, while fee just above is read as a double, so the two
            // follow different missing-value rules ("" versus NaN).
            stockHouseBean.setPrice(stockHouseJson.optString("price"));
            stockHouseBean.setHits(stockHouseJson.optInt("hits"));
            stockHouseBean.setUsername(stockHouseJson.optString("username"));
            stockHouseBean.setGroupid(stockHouseJson.optInt("groupid"));
            stockHouseBean.setCompany(stockHouseJson.optString("company"));
            stockHouseBean.setTruename(stockHouseJson.optString("truename"));
            stockHouseBean.setTelephone(stockHouseJson.optString("telephone"));
            stockHouseBean.setMobile(stockHouseJson.optString("mobile"));
            stockHouseBean.setAddress(stockHouseJson.optString("address"));
            stockHouseBean.setHousename(stockHouseJson.optString("housename"));
            stockHouseBean.setHouseid(stockHouseJson.optString("houseid"));
            stockHouseBean.setRoom(stockHouseJson.optString("room"));
            stockHouseBean.setHall(stockHouseJson.optString("hall"));
            stockHouseBean.setToilet(stockHouseJson.optString("toilet"));
            stockHouseBean.setBalcony(stockHouseJson.optString("balcony"));
            // Both floor values are ints, so a missing "floor1" or "floor2" reads as 0, the same
            // as an explicit 0.
            stockHouseBean.setFloor1(stockHouseJson.optInt("floor1"));
            stockHouseBean.setFloor2(stockHouseJson.optInt("floor2"));
            stockHouseBean.setHouseyear(stockHouseJson.optString("houseyear"));
            stockHouseBean.setMap(stockHouseJson.optString("map"));
            stockHouseBean.setPeitao(stockHouseJson.optString("peitao"));
            stockHouseBean.setFyts(stockHouseJson.optString("fyts"));
            stockHouseBean.setFix(stockHouseJson.optString("fix"));

            // optJSONArray returns null when "thumbs" is missing or is not an array; the loop
            // condition below then ends at once.
            JSONArray thumbs = stockHouseJson.optJSONArray("thumbs");
            List<String> thumbList = new ArrayList<>();
            // A missing or non-array "thumbs" leaves the thumb list empty.
            for (int i = 0; thumbs != null && i < thumbs.length(); i++) {
                // optString(i) turns each element into text and keeps array order, so thumbList[i]
                // corresponds to thumbs[i].
                thumbList.add(thumbs.optString(i));
            }
            // Set even when empty, so a parsed listing always carries a list of thumbs rather than
            // null.
            stockHouseBean.setThumbs(thumbList);

            item.setStockHouse(stockHouseBean);
        }

        // When the method returns normally, the list always has exactly one element. An empty
        // "data" object still yields one item whose four sections are all null.
        list.add(item);
        return list;

    }

    /**
     * House details nested in the check record. getStockHouseInfoList fills only the fifteen plain
     * string fields. The Object-typed houseInfo and qzhlx fields and the qlr field are left null
     * by that parser.
     */
    public static class HouseInfoBean extends BaseObject {

        /**
         * fwbh : 1
         * szcq : 1
         * fwzl : 1
         * jzmj : 1
         * tnmj : 1
         * fwyt : 1
         * xmmc : 1
         * jd : 1
         * ymph : 1
         * fwdh : 1
         * houseInfo : 1
         * qzhlx : 1
         * qlr : {"qlrInfo":[{"qlrxm":"1","qllx":"1","qzh":"1","qlrlx":"1","qlrzjlx":"1","qlrzjhm":"1","qlrlxdh":"1"}]}
         * fwqsc : 7
         * fwzzc : 6
         * dxcs : 4
         * dscs : 5
         * jzzcs : 6
         */

        private String fwbh;
        private String szcq;
        private String fwzl;
        private String jzmj;
        private String tnmj;
        private String fwyt;
        private String xmmc;
        private String jd;
        private String ymph;
        private String fwdh;
        /**
         * Declared as Object and never set by the parser. Together with qzhlx below, it stays null
         * on parsed beans.
         */
        private Object houseInfo;
        private Object qzhlx;
        /**
         * qlrInfo : [{"qlrxm":"1","qllx":"1","qzh":"1","qlrlx":"1","qlrzjlx":"1","qlrzjhm":"1","qlrlxdh":"1"}]
         */

        private RentalHouseInfo.HouseInfoBean.QlrBean qlr;
        private String fwqsc;
        private String fwzzc;
        private String dxcs;
        private String dscs;
        private String jzzcs;

        public String getFwqsc() {
            return fwqsc;
        }

        public void setFwqsc(String fwqsc) {
            this.fwqsc = fwqsc;
        }

        public String getFwzzc() {
            return fwzzc;
        }

        public void setFwzzc(String fwzzc) {
            this.fwzzc = fwzzc;
        }

        public String getJzzcs() {
            return jzzcs;
        }

        public void setJzzcs(String jzzcs) {
            this.jzzcs = jzzcs;
        }

        public String getDscs() {
            return dscs;
        }

        public void setDscs(String dscs) {
            this.dscs = dscs;
        }

        public String getDxcs() {
            return dxcs;
        }

        public void setDxcs(String dxcs) {
            this.dxcs = dxcs;
        }

        public String getFwbh() {
            return fwbh;
        }

        public void setFwbh(String fwbh) {
            this.fwbh = fwbh;
        }

        public String getSzcq() {
            return szcq;
        }

        public void setSzcq(String szcq) {
            this.szcq = szcq;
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

        public String getTnmj() {
            return tnmj;
        }

        public void setTnmj(String tnmj) {
            this.tnmj = tnmj;
        }

        public String getFwyt() {
            return fwyt;
        }

        public void setFwyt(String fwyt) {
            this.fwyt = fwyt;
        }

        public String getXmmc() {
            return xmmc;
        }

        public void setXmmc(String xmmc) {
            this.xmmc = xmmc;
        }

        public String getJd() {
            return jd;
        }

        public void setJd(String jd) {
            this.jd = jd;
        }

        public String getYmph() {
            return ymph;
        }

        public void setYmph(String ymph) {
            this.ymph = ymph;
        }

        public String getFwdh() {
            return fwdh;
        }

        public void setFwdh(String fwdh) {
            this.fwdh = fwdh;
        }

        public Object getHouseInfo() {
            return houseInfo;
        }

        public void setHouseInfo(Object houseInfo) {
            this.houseInfo = houseInfo;
        }

        public Object getQzhlx() {
            return qzhlx;
        }

        public void setQzhlx(Object qzhlx) {
            this.qzhlx = qzhlx;
        }

        /**
         * The field and this getter use RentalHouseInfo's nested QlrBean type, not the QlrBean
         * declared below in this class. The two are distinct types, so an instance of this class's
         * QlrBean cannot be passed to setQlr.
         */
        public RentalHouseInfo.HouseInfoBean.QlrBean getQlr() {
            return qlr;
        }

        public void setQlr(RentalHouseInfo.HouseInfoBean.QlrBean qlr) {
            this.qlr = qlr;
        }

        /**
         * Wrapper around a list of owner entries under "qlrInfo". Nothing in this file creates or
         * fills it.
         */
        public static class QlrBean extends BaseObject {

            /**
             * The list element type is RentalHouseInfo's QlrInfoBean, not the QlrInfoBean declared
             * just below, so the nested class here cannot be stored in this list.
             */
            private List<RentalHouseInfo.HouseInfoBean.QlrBean.QlrInfoBean> qlrInfo;

            public List<RentalHouseInfo.HouseInfoBean.QlrBean.QlrInfoBean> getQlrInfo() {
                return qlrInfo;
            }

            public void setQlrInfo(List<RentalHouseInfo.HouseInfoBean.QlrBean.QlrInfoBean> qlrInfo) {
                this.qlrInfo = qlrInfo;
            }

            /**
             * Owner entry with seven text fields; compared with
             * StockHouseResourseCheckBean.QlrBean it adds qllx and qzh. Its superclass is written
             * fully qualified, which names the same BaseObject imported at the top. Nothing in
             * this file creates instances of it.
             */
            public static class QlrInfoBean extends com.caltaria.xfw.base.BaseObject {
                private String qlrxm;
                private String qllx;
                private String qzh;
                private String qlrlx;
                private String qlrzjlx;
                private String qlrzjhm;
                private String qlrlxdh;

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
        }
    }
}

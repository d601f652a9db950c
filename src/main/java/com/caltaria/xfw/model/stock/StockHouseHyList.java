/*
 * Flat record with one int field and eighteen string fields, covering the same five string fields
 * as StockHouseHy plus thirteen others. Each field has a plain getter and setter with no checks,
 * conversion or shared state between them, so the class only carries values from whoever sets them
 * to whoever reads them.
 */
package com.caltaria.xfw.model.stock;

import com.caltaria.xfw.base.BaseObject;

public class StockHouseHyList extends BaseObject {
    /**
     * Primitive int, so an unset value reads as 0 rather than null, and a reader cannot tell 0
     * from a value that was never set.
     */
    private int verifyId;
    private String userId;
    private String applyType;
    private String qyid;
    private String qlzmh;
    private String qlrxm;
    private String qlrzjhm;
    private String fwzl;
    private String lxdh;
    /**
     * A single String here, where StockHouseHy keeps smj as a list of SmjBean; this class does no
     * conversion between the two shapes.
     */
    private String smjs;
    private String cljg;
    private String sbyy;
    private String ywbh;
    private String ywzt;
    private String fyhym;
    private String hymurl;
    private String btgyy;
    /**
     * Both times are kept as strings, with no parsing or formatting here, so their format is
     * whatever the setter was given.
     */
    private String createTime;
    private String updateTime;

    public int getVerifyId() {
        return verifyId;
    }

    public void setVerifyId(int verifyId) {
        this.verifyId = verifyId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getQyid() {
        return qyid;
    }

    public void setQyid(String qyid) {
        this.qyid = qyid;
    }

    public String getQlzmh() {
        return qlzmh;
    }

    public void setQlzmh(String qlzmh) {
        this.qlzmh = qlzmh;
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

    public String getSmjs() {
        return smjs;
    }

    public void setSmjs(String smjs) {
        this.smjs = smjs;
    }

    public String getCljg() {
        return cljg;
    }

    public void setCljg(String cljg) {
        this.cljg = cljg;
    }

    public String getSbyy() {
        return sbyy;
    }

    public void setSbyy(String sbyy) {
        this.sbyy = sbyy;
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

    public String getFyhym() {
        return fyhym;
    }

    public void setFyhym(String fyhym) {
        this.fyhym = fyhym;
    }

    public String getHymurl() {
        return hymurl;
    }

    public void setHymurl(String hymurl) {
        this.hymurl = hymurl;
    }

    public String getBtgyy() {
        return btgyy;
    }

    public void setBtgyy(String btgyy) {
        this.btgyy = btgyy;
    }

    public String getApplyType() {
        return applyType;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }


    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Like every setter in this class, stores the value as given, including null or an empty
     * string.
     */
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}

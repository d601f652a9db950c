/*
 * Carries one seller party of a stock house sale contract as plain strings, with a getter and
 * setter for each field and no checking or conversion. It has the buyer's fields except the share
 * portion, so a seller records only the kind of co-ownership. All fields stay null until set.
 */
package com.caltaria.xfw.model.stock.stockNewContract;

import java.io.Serializable;

/**
 * 合同当事人：出卖人（echoContract 回显，addOrUpdateStockHouseContract 提交，字段名即 JSON 键）。
 */
public class StockHouseContractSeller implements Serializable {
    /**
     * Pinned at 1, so Java serialization still reads stored instances after the field set changes,
     * rather than failing with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String name;//姓名
    private String category;//身份（种类）
    private String idType;//证件类型
    private String idNo;//证件号码
    /**
     * The type fields tell how to read their value fields: countryType for country, and
     * countryCodeType for countryCode. A value is ambiguous without its type.
     */
    private String countryType;//国籍类型：户籍所在地或国籍
    private String countryCodeType;//国籍代码类型：户籍所在区县代码或国籍代码
    private String country;//国籍或户籍所在地
    private String countryCode;//国家或地区代码
    private String address;//地址
    private String mobile;//手机号
    private String shareType;//共有类型：共同共有或按份共有

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getCountryType() {
        return countryType;
    }

    public void setCountryType(String countryType) {
        this.countryType = countryType;
    }

    public String getCountryCodeType() {
        return countryCodeType;
    }

    public void setCountryCodeType(String countryCodeType) {
        this.countryCodeType = countryCodeType;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }
}

/*
 * Holds one company record parsed from a server reply. getCompanyInfoList follows data and then
 * response in the JSON, and reads twelve string fields from the response object with the
 * getJsonString helper inherited through BaseObject. It returns them as a list holding that single
 * bean, and the remaining methods are plain getters and setters.
 */
package com.caltaria.xfw.model;

import android.content.Context;

import com.caltaria.xfw.base.BaseObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyInfo extends BaseObject {
    /**
     * Each field is read from the JSON key spelled like the field. If a key changes on the server
     * side, the matching string in getCompanyInfoList has to be edited.
     */
    private String yhid;
    private String sfgly;
    private String yzjg;
    private String qyid;
    private String qyzjhm;
    private String frdb;
    private String qymc;
    private String qylb;
    private String qyzjlb;
    private String qydz; //地址
    private String frlxdh;
    private String yhmc; //账号

    /**
     * getJSONObject throws JSONException if data or response is missing or not an object, so
     * callers get either one bean or an exception. Example:
     * {"data":{"response":{"qymc":"A","yhmc":"b"}}} gives one CompanyInfo with qymc "A" and yhmc
     * "b".
     */
    public static List<CompanyInfo> getCompanyInfoList(Context context, JSONObject jsonObject) throws JSONException {
        List<CompanyInfo> companyInfoList = new ArrayList<>();
        JSONObject data = jsonObject.getJSONObject("data");
        JSONObject response = data.getJSONObject("response");
        // One bean is made per call, since response is a single object rather than an array.
        CompanyInfo companyInfo = new CompanyInfo();
        companyInfo.yhid = getJsonString(response, "yhid");
        companyInfo.sfgly = getJsonString(response, "sfgly");
        companyInfo.yzjg = getJsonString(response, "yzjg");
        companyInfo.qyid = getJsonString(response, "qyid");
        companyInfo.qyzjhm = getJsonString(response, "qyzjhm");
        companyInfo.frdb = getJsonString(response, "frdb");
        companyInfo.qymc = getJsonString(response, "qymc");
        companyInfo.qylb = getJsonString(response, "qylb");
        companyInfo.qyzjlb = getJsonString(response, "qyzjlb");
        companyInfo.qydz = getJsonString(response, "qydz");
        companyInfo.frlxdh = getJsonString(response, "frlxdh");
        companyInfo.yhmc = getJsonString(response, "yhmc");
        companyInfoList.add(companyInfo);
        return companyInfoList;
    }

    public String getYhid() {
        return yhid;
    }

    public void setYhid(String yhid) {
        this.yhid = yhid;
    }

    public String getSfgly() {
        return sfgly;
    }

    public void setSfgly(String sfgly) {
        this.sfgly = sfgly;
    }

    public String getYzjg() {
        return yzjg;
    }

    public void setYzjg(String yzjg) {
        this.yzjg = yzjg;
    }

    public String getQyid() {
        return qyid;
    }

    public void setQyid(String qyid) {
        this.qyid = qyid;
    }

    public String getQyzjhm() {
        return qyzjhm;
    }

    public void setQyzjhm(String qyzjhm) {
        this.qyzjhm = qyzjhm;
    }

    public String getFrdb() {
        return frdb;
    }

    public void setFrdb(String frdb) {
        this.frdb = frdb;
    }

    public String getQymc() {
        return qymc;
    }

    public void setQymc(String qymc) {
        this.qymc = qymc;
    }

    public String getQylb() {
        return qylb;
    }

    public void setQylb(String qylb) {
        this.qylb = qylb;
    }

    public String getQyzjlb() {
        return qyzjlb;
    }

    public void setQyzjlb(String qyzjlb) {
        this.qyzjlb = qyzjlb;
    }

    public String getQydz() {
        return qydz;
    }

    public void setQydz(String qydz) {
        this.qydz = qydz;
    }

    public String getFrlxdh() {
        return frlxdh;
    }

    public void setFrlxdh(String frlxdh) {
        this.frlxdh = frlxdh;
    }

    public String getYhmc() {
        return yhmc;
    }

    public void setYhmc(String yhmc) {
        this.yhmc = yhmc;
    }
}

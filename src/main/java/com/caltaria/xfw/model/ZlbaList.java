/*
 * Turns a server reply whose "data" is a JSON array into a list of ZlbaList records, one per
 * element, in array order. getZlbaList copies each element's keys into the fields through the
 * setters and reads the isShow… keys as boolean flags. When an element carries a non-empty
 * "houseInfo" value, the parser reads that text as its own JSON object and copies two of its keys
 * into a HouseinfoVO. Records share no state; after parsing, callers read them through the getters
 * or the public houseinfoVOS field.
 */
package com.caltaria.xfw.model;

import android.content.Context;

import com.caltaria.xfw.base.BaseObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZlbaList extends BaseObject {

    /**
     * Read with optLong, so a missing or non-numeric "id" leaves 0 here; the same key is also kept
     * as text in clid.
     */
    private long id;
    private String userId;
    private String name;
    private String idNo;
    private String mobile;
    private String qzh;
    private String fwzl;
    private String ywbh;
    private String fwbh;
    private String fyhym;
    private String ywzt;
    private String sfdy;
    private String sfxz;
    private String sfzz;
    /**
     * Declared as Object, but the parser always stores the String from optString here, as it also
     * does for bazmbh.
     */
    private Object btgyy;
    private String jzmj;
    private String czr;
    private String ywsqbs;
    private String htbh;
    private Object bazmbh;
    private String babtgyy;
    private String status;
    private String createTime;
    private String updateTime;
    private String qzhlx;
    private String fyhyywzt;
    private String fyhybtgyy;
    private String showStatus;
    /**
     * Each of these flags is read with optBoolean, so a key missing from the element leaves the
     * flag false.
     */
    private boolean isShowToPublishBtn; // 去发布
    private boolean isShowEditBtn;      // 编辑
    private boolean isShowOnShelveBtn;  // 上架
    private boolean isShowOffShelveBtn; // 下架
    private boolean isShowToSignBtn;    // 签约

    private String discardStatus;       // 废弃状态
    private boolean isShowEditContractBtn;      // 编辑合同
    private boolean isShowUploadBtn;            // 上传合同
    private boolean isShowPreviewBtn;           // 预览合同
    private boolean isShowApplyDiscardBtn;      // 申请作废
    private boolean isShowConfirmDiscardBtn;    // 确认作废
    private boolean isShowDownloadContractBtn;    // 下载合同
    private String price;   // 价格
    private String role;    // 角色
    private String participant;    // 参与人
    private String contractNo;   //合同编号

    /**
     * Not read by getZlbaList; only setCode assigns it, so it is null on every parsed record until
     * a caller sets it.
     */
    private String code;
    private String clid;

    /**
     * Null unless the element had a non-empty houseInfo value. The field is public, so callers can
     * read or replace it without going through the accessors.
     */
    public HouseinfoVO houseinfoVOS;
    public HouseinfoVO getHouseinfoVOS() {
        return houseinfoVOS;
    }
    public void setHouseinfoVOS(HouseinfoVO houseinfoVOS) { this.houseinfoVOS = houseinfoVOS; }


    /**
     * Throws JSONException if the reply has no "data" array, if an element is not an object, or if
     * a houseInfo value is not valid JSON. Any of these ends the whole parse, and no partial list
     * is returned.
     */
    public static List<ZlbaList> getZlbaList(Context context, JSONObject jsonObject) throws JSONException {
        List<ZlbaList> Bases = new ArrayList<>();
        JSONArray data = jsonObject.getJSONArray("data");

        // An empty "data" array gives an empty list.
        for (int i = 0; i < data.length(); i++) {
            JSONObject object = data.getJSONObject(i);

            // A new model is made for each element, so no value carries over from one record to
            // the next.
            ZlbaList model = new ZlbaList();

            model.setId(object.optLong("id"));
            // The same key is read twice. Example: "id": 42 gives id 42 and clid "42", while "id":
            // "A7" gives id 0 and clid "A7".
            model.setClid(object.optString("id"));
            model.setUserId(object.optString("userId"));
            model.setName(object.optString("name"));
            model.setIdNo(object.optString("idNo"));
            model.setMobile(object.optString("mobile"));
            model.setQzh(object.optString("qzh"));
            model.setQzhlx(object.optString("qzhlx"));
            model.setFwzl(object.optString("fwzl"));
            model.setYwbh(object.optString("ywbh"));
            model.setFwbh(object.optString("fwbh"));
            model.setFyhym(object.optString("fyhym"));
            model.setYwzt(object.optString("ywzt"));
            model.setSfdy(object.optString("sfdy"));
            model.setSfxz(object.optString("sfxz"));
            model.setSfzz(object.optString("sfzz"));
            // optString returns a String, which the Object-typed setter stores as it is; bazmbh
            // below is handled the same way.
            model.setBtgyy(object.optString("btgyy"));
            model.setJzmj(object.optString("jzmj"));
            model.setCzr(object.optString("czr"));
            model.setYwsqbs(object.optString("ywsqbs"));
            model.setHtbh(object.optString("htbh"));
            model.setBazmbh(object.optString("bazmbh"));
            model.setBabtgyy(object.optString("babtgyy"));
            model.setStatus(object.optString("status"));
            model.setCreateTime(object.optString("createTime"));
            model.setUpdateTime(object.optString("updateTime"));

            model.setFyhyywzt(object.optString("fyhyywzt"));
            model.setFyhybtgyy(object.optString("fyhybtgyy"));
            model.setShowStatus(object.optString("showStatus"));
            model.setShowToPublishBtn(object.optBoolean("isShowToPublishBtn"));
            model.setShowEditBtn(object.optBoolean("isShowEditBtn"));
            model.setShowOnShelveBtn(object.optBoolean("isShowOnShelveBtn"));
            model.setShowOffShelveBtn(object.optBoolean("isShowOffShelveBtn"));
            model.setShowToSignBtn(object.optBoolean("isShowToSignBtn"));
            model.setShowEditContractBtn(object.optBoolean("isShowEditContractBtn"));
            model.setShowUploadBtn(object.optBoolean("isShowUploadBtn"));
            model.setShowPreviewBtn(object.optBoolean("isShowPreviewBtn"));
            model.setShowApplyDiscardBtn(object.optBoolean("isShowApplyDiscardBtn"));
            model.setShowConfirmDiscardBtn(object.optBoolean("isShowConfirmDiscardBtn"));
            model.setShowDownloadContractBtn(object.optBoolean("isShowDownloadContractBtn"));

            // Like the other text fields, these keep what optString returned, so an absent key
            // becomes "" rather than null.
            model.setDiscardStatus(object.optString("discardStatus"));
            model.setPrice(object.optString("price"));
            model.setRole(object.optString("role"));
            model.setParticipant(object.optString("participant"));

            model.setContractNo(object.optString("contractNo"));

            // houseInfo arrives as a JSON string; parse it when present
            if (!"null".equals(object.optString("houseInfo")) && !"".equals(object.optString("houseInfo"))) {
                // optString is called again here rather than cached. If houseInfo is a nested
                // object instead of a string, optString returns its JSON text, which this
                // constructor reads back into the same keys.
                JSONObject houseInfoObj = new JSONObject(object.optString("houseInfo"));
                // Only szcq and xmmc are copied into the new HouseinfoVO; any other keys in the
                // nested object are dropped.
                model.houseinfoVOS = new HouseinfoVO();
                model.houseinfoVOS.setSzcq(houseInfoObj.optString("szcq"));
                model.houseinfoVOS.setXmmc(houseInfoObj.optString("xmmc"));
            }

            Bases.add(model);

        }
        return Bases;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the text form of "id", which is "" when the element had no "id" key.
     */
    public String getClid() { return clid; }

    public void setClid(String clid) {
        this.clid = clid;
    }

    public String getShowStatus() {
        return showStatus;
    }

    public void setShowStatus(String showStatus) {
        this.showStatus = showStatus;
    }

    public String getFyhyywzt() {
        return fyhyywzt;
    }

    public void setFyhyywzt(String fyhyywzt) {
        this.fyhyywzt = fyhyywzt;
    }

    public String getFyhybtgyy() {
        return fyhybtgyy;
    }

    public void setFyhybtgyy(String fyhybtgyy) {
        this.fyhybtgyy = fyhybtgyy;
    }

    public boolean isShowToPublishBtn() {
        return isShowToPublishBtn;
    }

    public void setShowToPublishBtn(boolean showToPublishBtn) {
        isShowToPublishBtn = showToPublishBtn;
    }

    public boolean isShowEditBtn() {
        return isShowEditBtn;
    }

    public void setShowEditBtn(boolean showEditBtn) {
        isShowEditBtn = showEditBtn;
    }

    public boolean isShowOnShelveBtn() {
        return isShowOnShelveBtn;
    }

    public void setShowOnShelveBtn(boolean showOnShelveBtn) {
        isShowOnShelveBtn = showOnShelveBtn;
    }

    public boolean isShowOffShelveBtn() {
        return isShowOffShelveBtn;
    }

    public void setShowOffShelveBtn(boolean showOffShelveBtn) {
        isShowOffShelveBtn = showOffShelveBtn;
    }

    public boolean isShowToSignBtn() {
        return isShowToSignBtn;
    }

    public void setShowToSignBtn(boolean showToSignBtn) {
        isShowToSignBtn = showToSignBtn;
    }

    public String getDiscardStatus() {
        return discardStatus;
    }

    public void setDiscardStatus(String discardStatus) {
        this.discardStatus = discardStatus;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getParticipant() {
        return participant;
    }

    public void setParticipant(String participant) {
        this.participant = participant;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public boolean isShowEditContractBtn() {
        return isShowEditContractBtn;
    }

    public void setShowEditContractBtn(boolean showEditContractBtn) {
        isShowEditContractBtn = showEditContractBtn;
    }

    public boolean isShowUploadBtn() {
        return isShowUploadBtn;
    }

    public void setShowUploadBtn(boolean showUploadBtn) {
        isShowUploadBtn = showUploadBtn;
    }

    public boolean isShowPreviewBtn() {
        return isShowPreviewBtn;
    }

    public void setShowPreviewBtn(boolean showPreviewBtn) {
        isShowPreviewBtn = showPreviewBtn;
    }

    public boolean isShowApplyDiscardBtn() {
        return isShowApplyDiscardBtn;
    }

    public void setShowApplyDiscardBtn(boolean showApplyDiscardBtn) {
        isShowApplyDiscardBtn = showApplyDiscardBtn;
    }

    public boolean isShowConfirmDiscardBtn() {
        return isShowConfirmDiscardBtn;
    }

    public void setShowConfirmDiscardBtn(boolean showConfirmDiscardBtn) {
        isShowConfirmDiscardBtn = showConfirmDiscardBtn;
    }

    public boolean isShowDownloadContractBtn() {
        return isShowDownloadContractBtn;
    }

    public void setShowDownloadContractBtn(boolean showDownloadContractBtn) {
        isShowDownloadContractBtn = showDownloadContractBtn;
    }


    public String getJzmj() {
        return jzmj;
    }

    public void setJzmj(String jzmj) {
        this.jzmj = jzmj;
    }

    public String getQzhlx() {
        return qzhlx;
    }

    public void setQzhlx(String qzhlx) {
        this.qzhlx = qzhlx;
    }

    /**
     * 0 when "id" was missing or not numeric; use getClid for the text as the reply gave it.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUserId() { return userId; }

    public void setUserId(String userId) { this.userId = userId; }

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

    public String getQzh() {
        return qzh;
    }

    public void setQzh(String qzh) {
        this.qzh = qzh;
    }

    public String getFwzl() {
        return fwzl;
    }

    public void setFwzl(String fwzl) {
        this.fwzl = fwzl;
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

    public String getYwzt() {
        return ywzt;
    }

    public void setYwzt(String ywzt) {
        this.ywzt = ywzt;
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

    /**
     * Callers receive an Object. After getZlbaList it holds a String, so they need a cast or
     * toString to use it as text.
     */
    public Object getBtgyy() {
        return btgyy;
    }

    public void setBtgyy(Object btgyy) {
        this.btgyy = btgyy;
    }

    public String getCzr() {
        return czr;
    }

    public void setCzr(String czr) {
        this.czr = czr;
    }

    public String getYwsqbs() {
        return ywsqbs;
    }

    public void setYwsqbs(String ywsqbs) {
        this.ywsqbs = ywsqbs;
    }

    public String getHtbh() {
        return htbh;
    }

    public void setHtbh(String htbh) {
        this.htbh = htbh;
    }

    /**
     * As with getBtgyy, this is a String after parsing, even though it is typed as Object.
     */
    public Object getBazmbh() {
        return bazmbh;
    }

    public void setBazmbh(Object bazmbh) {
        this.bazmbh = bazmbh;
    }

    public String getBabtgyy() {
        return babtgyy;
    }

    public void setBabtgyy(String babtgyy) {
        this.babtgyy = babtgyy;
    }

    /**
     * Returns the raw text of "status" as the reply gave it. No link to showStatus or to the flags
     * is made in this class.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Kept as the raw string from the reply; no date parsing is done here, and the same holds for
     * updateTime.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}

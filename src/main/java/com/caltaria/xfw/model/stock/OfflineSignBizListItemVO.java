/*
 * Holds one row of the offline-signing list and turns a server response into a list of such rows.
 * The static factory takes the "data" array of a JSONObject and hands each element's text to Gson.
 * Gson fills the private fields by matching JSON keys to field names, so the getters and setters
 * play no part in parsing. Every field is an object type, so a key the server leaves out becomes
 * null rather than false or an empty list.
 */
package com.caltaria.xfw.model.stock;

import android.content.Context;

import com.caltaria.xfw.base.BaseObject;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 线下签约列表数据集合VO
 */

public class OfflineSignBizListItemVO extends BaseObject {
    /**
     * 其中一方的bizid
     */
    private String bizid;
    /**
     * 合同编号
     */
    private String contractNo;
    /**
     * 备案号
     */
    private String fillingNo;
    /**
     * 房源地址
     */
    private String address;
    /**
     * 作废按钮相关的参数
         * 再次申请=5
         * 已废约=4
         * 废约失败=3
         * 取消签约申请=2
         * 再次签约申请=1  (按钮点几"再次申请"按钮时，发起签约申请接口，业务id是签约申请返回的applybizid)
     */
    private String status;
    /**
     * 废约状态： -1未进入废约流程，0废约申请中，1废约中，2废约成功，3废约失败
     */
    private String discardStatus;
    /**
     * 联系人信息
     */
    private List<StockHouseContractSellerVO> sellers;
    /**
     * 客户信息
     */
    private List<StockHouseContractBuyerVO> buyers;
    /**
     * 是否显示申请作废合同按钮
     */
    private Boolean isShowApplyDiscardBtn;
    /**
     * 是否显示确认作废合同按钮
     */
    private Boolean isShowConfirmDiscardBtn;
    /**
     * 是否显示取消签约申请作废合同按钮
     */
    private Boolean isShowCancelDiscardBtn;


    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getFillingNo() {
        return fillingNo;
    }

    public void setFillingNo(String fillingNo) {
        this.fillingNo = fillingNo;
    }

    public String getBizid() {
        return bizid;
    }

    public void setBizid(String bizid) {
        this.bizid = bizid;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDiscardStatus() {
        return discardStatus;
    }

    public void setDiscardStatus(String discardStatus) {
        this.discardStatus = discardStatus;
    }

    public List<StockHouseContractSellerVO> getSellers() {
        return sellers;
    }

    /**
     * The list is stored by reference, so later changes to the caller's list show up in this item.
     */
    public void setSellers(List<StockHouseContractSellerVO> sellers) {
        this.sellers = sellers;
    }

    public List<StockHouseContractBuyerVO> getBuyers() {
        return buyers;
    }

    public void setBuyers(List<StockHouseContractBuyerVO> buyers) {
        this.buyers = buyers;
    }

    /**
     * Gson matches the JSON key isShowApplyDiscardBtn to the field itself, so the getter's name,
     * which drops the "is", has no effect on parsing. The value is null when the response omits
     * the key, and unboxing it into a boolean then throws NullPointerException.
     */
    public Boolean getShowApplyDiscardBtn() {
        return isShowApplyDiscardBtn;
    }

    public void setShowApplyDiscardBtn(Boolean showApplyDiscardBtn) {
        isShowApplyDiscardBtn = showApplyDiscardBtn;
    }

    public Boolean getShowConfirmDiscardBtn() {
        return isShowConfirmDiscardBtn;
    }

    public void setShowConfirmDiscardBtn(Boolean showConfirmDiscardBtn) {
        isShowConfirmDiscardBtn = showConfirmDiscardBtn;
    }

    public Boolean getShowCancelDiscardBtn() {
        return isShowCancelDiscardBtn;
    }

    public void setShowCancelDiscardBtn(Boolean showCancelDiscardBtn) {
        isShowCancelDiscardBtn = showCancelDiscardBtn;
    }

    /**
     * Builds one item per element of the response's "data" array, in array order. A missing
     * array yields an empty list.
     */
    public static List<OfflineSignBizListItemVO> getOfflineSignBizListItemVOList(Context context, JSONObject obj) throws JSONException {
        List<OfflineSignBizListItemVO> offlineSignBizListItemVOList = new ArrayList<>();
        // optJSONArray returns null both when "data" is absent and when it holds something other
        // than an array, such as an object or JSON null, so either case ends in the empty list.
        JSONArray itemList = obj.optJSONArray("data");
        if (itemList == null) {
            return offlineSignBizListItemVOList;
        }
        for (int j = 0; j < itemList.length(); j++) {
            // getJSONObject throws JSONException if an element is not an object. The exception
            // leaves the method, so rows already parsed in this call are lost.
            JSONObject item = itemList.getJSONObject(j);
            // Each element is turned back into text and reparsed by a new Gson instance. Keys with
            // no matching field are ignored. For example, a row holding only contractNo gives an
            // item whose sellers and buyers are null, not empty.
            OfflineSignBizListItemVO offlineSignBizListItemVO = new Gson().fromJson(item.toString(), OfflineSignBizListItemVO.class);
            offlineSignBizListItemVOList.add(offlineSignBizListItemVO);
        }
        return offlineSignBizListItemVOList;
    }
}

/*
 * Gson-mapped row of the online-signing list: the contract's ids and number, project,
 * certificates, address, status, price, creation time, rejection reason, e-signing address, its
 * sellers and buyers, and one flag per action button. getSignBizListItemVOList turns the itemList
 * array of a reply's data into these rows, mapping each element with Gson. The getters hand back
 * every field as it was mapped.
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
 * @Description: 网签列表数据集合VO
 */

public class SignBizListItemVO extends BaseObject {
    private String id;//合同业务id
    private String contractNo;//合同编号
    private String requestApplyBizid;//签约申请的业务id（修改合同时回显用）
    private String projectName;//项目名称
    /**
     * Like every object field here, this list is null when the reply omits its key, because Gson
     * leaves fields absent from the JSON untouched.
     */
    private List<String> certs;//权证号
    private String address;//房屋坐落
    private String status;//状态
    private String price;//成交总价
    private String createTime;//创建时间
    private String reason;//审核不通过原因
    private String signUrl;//电子签约地址
    private List<StockHouseContractSellerVO> sellers;//卖方信息
    private List<StockHouseContractBuyerVO> buyers;//买方信息
    /**
     * Gson matches each flag by its exact field name, so the reply keys must read
     * isShowPreViewContractBtn and so on. A flag missing from the reply stays false.
     */
    private boolean isShowPreViewContractBtn;//是否显示预览合同按钮
    private boolean isShowStartFlowBtn;//是否显示发起网签按钮
    private boolean isShowOnlineTransOwnershipBtn;//是否显示网上转移登记按钮
    private boolean isShowOnlineSignBtn;//是否显示电子签约按钮
    private boolean isShowEditContractBtn;//是否显示修改合同按钮
    private boolean isShowDownloadContractBtn;//是否显示下载电子签章合同按钮
    private boolean isShowDownloadArchiveContractBtn;//是否显示下载备案合同按钮
    private boolean isShowConfirmDiscardBtn;//是否显示确认作废按钮
    private boolean isShowCancelDiscardBtn;//是否显示取消作废按钮
    private boolean isShowApplyDiscardBtn;//是否显示申请作废按钮
    private boolean isShowReasonBtn;//是否显示查看审核不通过原因按钮

    public String getId() {
        return id;
    }

    public String getContractNo() {
        return contractNo;
    }

    public String getRequestApplyBizid() {
        return requestApplyBizid;
    }

    public String getProjectName() {
        return projectName;
    }

    public List<String> getCerts() {
        return certs;
    }

    public String getAddress() {
        return address;
    }

    public String getStatus() {
        return status;
    }

    public String getPrice() {
        return price;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getReason() {
        return reason;
    }

    public String getSignUrl() {
        return signUrl;
    }

    public List<StockHouseContractSellerVO> getSellers() {
        return sellers;
    }

    public List<StockHouseContractBuyerVO> getBuyers() {
        return buyers;
    }

    /**
     * These getters box the primitive flags into Boolean, so they never return null. An unmapped
     * flag comes back as false.
     */
    public Boolean getShowPreViewContractBtn() {
        return isShowPreViewContractBtn;
    }

    public Boolean getShowStartFlowBtn() {
        return isShowStartFlowBtn;
    }

    public Boolean getShowOnlineTransOwnershipBtn() {
        return isShowOnlineTransOwnershipBtn;
    }

    public Boolean getShowOnlineSignBtn() {
        return isShowOnlineSignBtn;
    }

    public Boolean getShowEditContractBtn() {
        return isShowEditContractBtn;
    }

    public Boolean getShowDownloadContractBtn() {
        return isShowDownloadContractBtn;
    }

    public Boolean getShowDownloadArchiveContractBtn() {
        return isShowDownloadArchiveContractBtn;
    }

    public Boolean getShowConfirmDiscardBtn() {
        return isShowConfirmDiscardBtn;
    }

    public Boolean getShowCancelDiscardBtn() {
        return isShowCancelDiscardBtn;
    }

    public Boolean getShowApplyDiscardBtn() {
        return isShowApplyDiscardBtn;
    }

    public Boolean getShowReasonBtn() {
        return isShowReasonBtn;
    }

    /**
     * 解析接口返回的 data 对象中 itemList 的每一项；没有 itemList 时为空列表。
     */
    public static List<SignBizListItemVO> getSignBizListItemVOList(Context context, JSONObject obj) throws JSONException {
        // obj must be the data object of the reply, the one that holds itemList, not the whole
        // reply.
        List<SignBizListItemVO> signBizListItemVOList = new ArrayList<>();
        // optJSONArray gives null when the key is missing or is not an array. Such a reply then
        // yields an empty list instead of an exception.
        JSONArray itemList = obj.optJSONArray("itemList");
        if (itemList == null) {
            return signBizListItemVOList;
        }
        for (int j = 0; j < itemList.length(); j++) {
            // getJSONObject throws JSONException when an element is not an object. That abandons
            // the whole list, not just the one row.
            JSONObject item = itemList.getJSONObject(j);
            // Each element is turned back into text and mapped by a new Gson instance, so the rows
            // keep the order of itemList.
            signBizListItemVOList.add(new Gson().fromJson(item.toString(), SignBizListItemVO.class));
        }
        return signBizListItemVOList;
    }
}

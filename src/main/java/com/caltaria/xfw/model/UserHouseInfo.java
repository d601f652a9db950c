/*
 * Builds one house record from a server reply's "data" object. The static parser copies the flat
 * string fields and, when a nested "qlr" object exists, turns each element of its "qlrInfo" array
 * into a QlrInfoBean stored in the record's QlrBean. Only the nested entry strings pass through
 * setNULL, which turns the literal text "null" into an empty string; the top-level strings are
 * stored exactly as optString returns them. The returned list holds that single record or nothing,
 * and the nested beans are plain holders filled by the parser or by their setters.
 */
package com.caltaria.xfw.model;

import android.content.Context;

import com.caltaria.xfw.base.BaseObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserHouseInfo extends BaseObject {

    /**
     * Each String field here holds what optString returned for the key of the same name in "data",
     * so after parsing a missing key gives an empty string rather than null.
     */
    private String jd;
    private String xmmc;
    private String ymph;
    private String fwdh;
    private String houseInfo;
    private String fwbh;
    private String szcq;
    private String fwzl;
    private String jzmj;
    private String tnmj;
    private String fwyt;
    /**
     * Set to a fresh QlrBean before the "qlr" check, so on any record the parser returns, both
     * this bean and its qlrInfo list are non-null, though the list may be empty.
     */
    private QlrBean qlr;

    /**
     * Throws JSONException when the reply has no "data" object or when a qlrInfo element is not an
     * object; a missing "qlr" or "qlrInfo" never throws.
     */
    public static List<UserHouseInfo> getUserHouseInfoList(Context context, JSONObject jsonObject) throws JSONException {
        List<UserHouseInfo> Bases = new ArrayList<>();
        JSONObject data = jsonObject.getJSONObject("data");
        UserHouseInfo model = new UserHouseInfo();
        model.jd = data.optString("jd");
        model.xmmc = data.optString("xmmc");
        model.ymph = data.optString("ymph");
        model.fwdh = data.optString("fwdh");
        model.houseInfo = data.optString("houseInfo");
        model.fwbh = data.optString("fwbh");
        model.szcq = data.optString("szcq");
        model.fwzl = data.optString("fwzl");
        model.jzmj = data.optString("jzmj");
        model.tnmj = data.optString("tnmj");
        model.fwyt = data.optString("fwyt");
        model.qlr = new QlrBean();
        JSONObject qlr = data.optJSONObject("qlr");
        // The record is added only inside this branch, so a "data" object without a "qlr" object
        // gives an empty list rather than a record with no entries.
        if (qlr != null) {
            JSONArray qlrInfo = qlr.optJSONArray("qlrInfo");
            // Created even when "qlrInfo" is missing or is not an array; the loop's null test then
            // stops at once and the record is returned with zero entries.
            model.qlr.qlrInfo = new ArrayList<>();

            for (int i = 0; qlrInfo != null && i < qlrInfo.length(); i++) {
                // Unlike the opt calls, getJSONObject throws if an element is not an object, and
                // that ends the whole parse with nothing returned.
                JSONObject object = qlrInfo.getJSONObject(i);

                QlrBean.QlrInfoBean qlrInfoBean = new QlrBean.QlrInfoBean();
                // Example: {"qlrxm": null} comes back from optString as the text "null" and is
                // stored as "", while a missing key is already "" and passes through unchanged.
                qlrInfoBean.qlrxm = setNULL(object.optString("qlrxm"));
                qlrInfoBean.qllx = setNULL(object.optString("qllx"));
                qlrInfoBean.qzh = setNULL(object.optString("qzh"));
                qlrInfoBean.qlrlx = setNULL(object.optString("qlrlx"));
                qlrInfoBean.qlrzjlx = setNULL(object.optString("qlrzjlx"));
                qlrInfoBean.qlrzjhm = setNULL(object.optString("qlrzjhm"));
                qlrInfoBean.qlrlxdh = setNULL(object.optString("qlrlxdh"));

                model.qlr.qlrInfo.add(qlrInfoBean);
            }
            Bases.add(model);

        }
        return Bases;
    }

    public String getHouseInfo() {
        return houseInfo;
    }

    public void setHouseInfo(String houseInfo) {
        this.houseInfo = houseInfo;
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

    public String getXmmc() {
        return xmmc;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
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

    public QlrBean getQlr() {
        return qlr;
    }

    public void setQlr(QlrBean qlr) {
        this.qlr = qlr;
    }

    public static class QlrBean extends BaseObject {
        /**
         * Filled only by getUserHouseInfoList or setQlrInfo, so it stays null on a QlrBean built
         * any other way.
         */
        private List<QlrInfoBean> qlrInfo;

        public List<QlrInfoBean> getQlrInfo() {
            return qlrInfo;
        }

        public void setQlrInfo(List<QlrInfoBean> qlrInfo) {
            this.qlrInfo = qlrInfo;
        }

        public static class QlrInfoBean extends BaseObject {

            private String qlrxm;
            private String qllx;
            private String qzh;
            private String qlrlx;
            private String qlrzjlx;
            private String qlrzjhm;
            private String qlrlxdh;
            /**
             * address, sfzzm and sfzfm are never read by the parser, so they stay null until their
             * setters are called.
             */
            private String address;
            private String sfzzm;
            private String sfzfm;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getSfzzm() {
                return sfzzm;
            }

            public void setSfzzm(String sfzzm) {
                this.sfzzm = sfzzm;
            }

            public String getSfzfm() {
                return sfzfm;
            }

            public void setSfzfm(String sfzfm) {
                this.sfzfm = sfzfm;
            }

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

    // Maps the literal text "null" to an empty string
    private static String setNULL(String NULL) {
        // Putting the constant first means a null argument skips this test and is returned as
        // null, not as an empty string.
        if ("null".equals(NULL)) return "";
        return NULL;
    }
}

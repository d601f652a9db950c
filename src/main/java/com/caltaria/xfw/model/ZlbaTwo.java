/*
 * Turns a JSON response into ZlbaTwo records and models the nested person entries they carry. Both
 * static factories read the object under "data" and copy the same sixteen scalar keys into one
 * ZlbaTwo. They differ only in the nested array: getZlbaTwoList reads "czr" into CzrBean entries,
 * and getZlbaTwoList2 reads "qlr" into QlrBean entries. Each returns a list holding exactly one
 * record, and the list the chosen factory does not read stays null on that record. Missing scalar
 * keys become "" (or 0 for id), while a missing "data" object or nested array throws
 * JSONException.
 */
package com.caltaria.xfw.model;

import android.content.Context;

import com.caltaria.xfw.base.BaseObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZlbaTwo extends BaseObject {
    /**
     * Filled with optLong, so a response without "id" leaves 0 here rather than failing.
     */
    private long id;
    private String szcq;
    private String xmmc;//项目名称
    private String jd;//街道
    private String ymph;

    private String fwdh;//房屋栋号

    private String fwzl;//房屋坐落
    private String ywbh;
    private String fwbh;//房屋编号
    private String fyhym;
    private String ywzt;

    private String sfdy;//是否抵押
    private String sfxz;//是否限制
    private String sfzz;

    private String cljg;//处理结果

    private String jzmj;//房屋建筑面积

    /**
     * Set only by getZlbaTwoList; a record built by getZlbaTwoList2 keeps this null.
     */
    private List<CzrBean> czrBeanList;
    /**
     * Set only by getZlbaTwoList2 and null on records from getZlbaTwoList, so callers must know
     * which factory produced a record before reading either list.
     */
    private List<QlrBean> qlrBeanList;

    /**
     * Builds one record from jsonObject's "data" object plus its "czr" entries. For example,
     * {"data":{"id":7,"xmmc":"A","czr":[{"czrxm":"B"}]}} yields a one-element list whose record
     * has id 7, xmmc "A" and every other scalar "". The record also holds one CzrBean with czrxm
     * "B" and its four other fields "", and a null qlrBeanList.
     */
    public static List<ZlbaTwo> getZlbaTwoList(Context context, JSONObject jsonObject) throws JSONException {

        List<ZlbaTwo> zlbaTwoList = new ArrayList<>();
        // getJSONObject throws JSONException when "data" is absent or not an object, so such a
        // response yields no list at all.
        JSONObject zlbaTwoJson = jsonObject.getJSONObject("data");
        ZlbaTwo zlbaTwo = new ZlbaTwo();
        // The scalar copies use opt getters, so absent keys never throw: strings fall back to ""
        // and id to 0.
        zlbaTwo.setId(zlbaTwoJson.optLong("id"));
        zlbaTwo.setSzcq(zlbaTwoJson.optString("szcq"));
        zlbaTwo.setXmmc(zlbaTwoJson.optString("xmmc"));
        zlbaTwo.setJd(zlbaTwoJson.optString("jd"));
        zlbaTwo.setYmph(zlbaTwoJson.optString("ymph"));
        zlbaTwo.setFwdh(zlbaTwoJson.optString("fwdh"));
        zlbaTwo.setFwzl(zlbaTwoJson.optString("fwzl"));
        zlbaTwo.setYwbh(zlbaTwoJson.optString("ywbh"));
        zlbaTwo.setFwbh(zlbaTwoJson.optString("fwbh"));
        zlbaTwo.setFyhym(zlbaTwoJson.optString("fyhym"));
        zlbaTwo.setYwzt(zlbaTwoJson.optString("ywzt"));
        zlbaTwo.setSfdy(zlbaTwoJson.optString("sfdy"));
        zlbaTwo.setSfxz(zlbaTwoJson.optString("sfxz"));
        zlbaTwo.setSfzz(zlbaTwoJson.optString("sfzz"));
        zlbaTwo.setCljg(zlbaTwoJson.optString("cljg"));
        zlbaTwo.setJzmj(zlbaTwoJson.optString("jzmj"));

        // getJSONArray throws JSONException when "czr" is absent or not an array, so the response
        // must carry this array. An empty array gives an
        // empty list.
        JSONArray czrJsonArray = zlbaTwoJson.getJSONArray("czr");

        List<CzrBean> czrBeanList = new ArrayList<>();
        for (int i = 0; i < czrJsonArray.length(); i++) {
            // Each array element must itself be an object, or getJSONObject(i) throws and the
            // whole parse fails; entries keep the array's order.
            JSONObject object = czrJsonArray.getJSONObject(i);
            CzrBean czrBean = new CzrBean();
            czrBean.setCzrlx(object.optString("czrlx"));
            czrBean.setCzrzjhm(object.optString("czrzjhm"));
            czrBean.setCzrlxdh(object.optString("czrlxdh"));
            czrBean.setCzrxm(object.optString("czrxm"));
            czrBean.setCzrzjlx(object.optString("czrzjlx"));
            czrBeanList.add(czrBean);
        }
        // Only the czr list is assigned here; qlrBeanList on this record is left null.
        zlbaTwo.setCzrBeanList(czrBeanList);

        // The list always has exactly one element, so callers iterating it never see more than the
        // single "data" object.
        zlbaTwoList.add(zlbaTwo);
        return zlbaTwoList;
    }

    /**
     * Performs the same scalar copy as getZlbaTwoList but reads "qlr" instead of "czr". A response
     * carrying only "czr" throws JSONException here, and the reverse holds for the other factory.
     * A change to the scalar fields has to be made in both factories to keep them in step.
     */
    public static List<ZlbaTwo> getZlbaTwoList2(Context context, JSONObject jsonObject) throws JSONException {
        List<ZlbaTwo> zlbaTwoList = new ArrayList<>();
        JSONObject zlbaTwoJson = jsonObject.getJSONObject("data");
        ZlbaTwo zlbaTwo = new ZlbaTwo();
        zlbaTwo.setId(zlbaTwoJson.optLong("id"));
        zlbaTwo.setSzcq(zlbaTwoJson.optString("szcq"));
        zlbaTwo.setXmmc(zlbaTwoJson.optString("xmmc"));
        zlbaTwo.setJd(zlbaTwoJson.optString("jd"));
        zlbaTwo.setYmph(zlbaTwoJson.optString("ymph"));
        zlbaTwo.setFwdh(zlbaTwoJson.optString("fwdh"));
        zlbaTwo.setFwzl(zlbaTwoJson.optString("fwzl"));
        zlbaTwo.setYwbh(zlbaTwoJson.optString("ywbh"));
        zlbaTwo.setFwbh(zlbaTwoJson.optString("fwbh"));
        zlbaTwo.setFyhym(zlbaTwoJson.optString("fyhym"));
        zlbaTwo.setYwzt(zlbaTwoJson.optString("ywzt"));
        zlbaTwo.setSfdy(zlbaTwoJson.optString("sfdy"));
        zlbaTwo.setSfxz(zlbaTwoJson.optString("sfxz"));
        zlbaTwo.setSfzz(zlbaTwoJson.optString("sfzz"));
        zlbaTwo.setCljg(zlbaTwoJson.optString("cljg"));
        zlbaTwo.setJzmj(zlbaTwoJson.optString("jzmj"));

        // Unlike the scalar fields, a missing or non-array "qlr" aborts the whole parse rather
        // than defaulting.
        JSONArray qlrJsonArray = zlbaTwoJson.getJSONArray("qlr");

        List<QlrBean> qlrBeanList = new ArrayList<>();
        for (int i = 0; i < qlrJsonArray.length(); i++) {
            // An element that is not an object throws; keys missing from an element become "".
            JSONObject object = qlrJsonArray.getJSONObject(i);
            QlrBean qlrBean = new QlrBean();
            qlrBean.setQlrlxdh(object.optString("qlrlxdh"));
            qlrBean.setQlrqzh(object.optString("qlrqzh"));
            qlrBean.setQlrxm(object.optString("qlrxm"));
            qlrBean.setQlrzjhm(object.optString("qlrzjhm"));
            qlrBean.setQlrlx(object.optString("qlrlx"));
            qlrBean.setQlrzjlx(object.optString("qlrzjlx"));
            qlrBeanList.add(qlrBean);
        }
        // czrBeanList stays null on records built here.
        zlbaTwo.setQlrBeanList(qlrBeanList);

        zlbaTwoList.add(zlbaTwo);
        return zlbaTwoList;
    }


    public String getSzcq() {
        return szcq;
    }

    public void setSzcq(String szcq) {
        this.szcq = szcq;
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

    public String getJzmj() {
        return jzmj;
    }

    public void setJzmj(String jzmj) {
        this.jzmj = jzmj;
    }

    public String getYwzt() {
        return ywzt;
    }

    public void setYwzt(String ywzt) {
        this.ywzt = ywzt;
    }

    public String getSfxz() {
        return sfxz;
    }

    public void setSfxz(String sfxz) {
        this.sfxz = sfxz;
    }

    public String getFwzl() {
        return fwzl;
    }

    public void setFwzl(String fwzl) {
        this.fwzl = fwzl;
    }

    public String getSfzz() {
        return sfzz;
    }

    public void setSfzz(String sfzz) {
        this.sfzz = sfzz;
    }

    public String getFwbh() {
        return fwbh;
    }

    public void setFwbh(String fwbh) {
        this.fwbh = fwbh;
    }

    public String getCljg() {
        return cljg;
    }

    public void setCljg(String cljg) {
        this.cljg = cljg;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getYwbh() {
        return ywbh;
    }

    public void setYwbh(String ywbh) {
        this.ywbh = ywbh;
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

    /**
     * Returns the list object held by the record, so changes a caller makes to it are seen by
     * later readers; null unless getZlbaTwoList built the record.
     */
    public List<CzrBean> getCzrBeanList() {
        return czrBeanList;
    }

    public void setCzrBeanList(List<CzrBean> czrBeanList) {
        this.czrBeanList = czrBeanList;
    }

    public List<QlrBean> getQlrBeanList() {
        return qlrBeanList;
    }

    public void setQlrBeanList(List<QlrBean> qlrBeanList) {
        this.qlrBeanList = qlrBeanList;
    }


    /**
     * Populated from each "czr" element by getZlbaTwoList, one field per JSON key of the same
     * name; all five values are strings, "" when the key is absent.
     */
    public static class CzrBean extends BaseObject {
        //描述 出租人
        private String czrlx;//出租人类型
        private String czrzjhm;//出租人证件号码

        private String czrlxdh;//出租人联系电话

        private String czrxm;//出租人姓名

        private String czrzjlx;//出租人证件类型

        public String getCzrzjlx() {
            return czrzjlx;
        }

        public void setCzrzjlx(String czrzjlx) {
            this.czrzjlx = czrzjlx;
        }

        public String getCzrzjhm() {
            return czrzjhm;
        }

        public void setCzrzjhm(String czrzjhm) {
            this.czrzjhm = czrzjhm;
        }

        public String getCzrlxdh() {
            return czrlxdh;
        }

        public void setCzrlxdh(String czrlxdh) {
            this.czrlxdh = czrlxdh;
        }

        public String getCzrlx() {
            return czrlx;
        }

        public void setCzrlx(String czrlx) {
            this.czrlx = czrlx;
        }

        public String getCzrxm() {
            return czrxm;
        }

        public void setCzrxm(String czrxm) {
            this.czrxm = czrxm;
        }
    }

    /**
     * Populated from each "qlr" element by getZlbaTwoList2 with the same key-to-field naming. It
     * is not the same type as ZlbnPostBean.HouseInfoBean.QlrBean, which only wraps a list of
     * QlrInfoBean entries.
     */
    public static class QlrBean extends BaseObject {
        //描述 权利人
        private String qlrlxdh;//权利人联系电话
        private String qlrqzh;//权利人权证号
        private String qlrxm;//权利人姓名
        private String qlrzjhm;//权利人证件号码
        private String qlrlx;//权利人类型
        private String qlrzjlx;//权利人证件类型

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
    }
}

/*
 * Turns one JSON response into a single FcDatas snapshot made of a today string plus twenty typed
 * lists, each filled from a same-named array under the response's data object. getFcDatas first
 * creates every list empty, then walks each JSON array in a fixed order, builds one small
 * Serializable record per element through its setters and appends it through the matching getter.
 * The seven nested classes are plain holders whose fields mirror the JSON keys read for them, and
 * several lists share one holder type. Any absent key or array makes the whole parse throw
 * JSONException, so callers never receive a half-filled snapshot.
 */
package com.caltaria.xfw.model;

import android.content.Context;

import com.caltaria.xfw.base.BaseObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one parsed snapshot; the fields are package-private, so code outside this package reaches
 * them only through the getters and setters below.
 */
public class FcDatas extends BaseObject {
    /**
     * Taken from data.today with getString, so a missing key aborts the whole parse and a
     * non-string value arrives in its string form.
     */
    String today;
    /**
     * Fed from the business_bb array and, like business_clbbArrayList and the business2 lists,
     * holds Business_bb records (cq, ts, mj) rather than Business records (id, ts, mj).
     */
    ArrayList<Business_bb> business_bbArrayList;//今天商品住房新建商品住房备案-期/天/面积
    ArrayList<Business> businessArrayList;//网签备案
    ArrayList<Business> business_zzArrayList;//商品住房 住宅
    /**
     * Filled from the business_jj array with the same Business shape as its neighbours; getFcDatas
     * never leaves it null.
     */
    ArrayList<Business> business_jjArrayList;
    ArrayList<Business> business_bgArrayList;//商品住房 办公
    ArrayList<Business> business_syArrayList;//商品住房 商业
    ArrayList<Business> business_qtArrayList;//商品住房 其它
    /**
     * Holds Perpresale_diya records, whose fields carry a pd_ prefix where Perpresale uses p_; the
     * two types are read from different JSON keys and are not interchangeable.
     */
    ArrayList<Perpresale_diya> perpresale_diyaArrayList;//抵押
    ArrayList<Perpresale> perpresaleArrayList;//预售异议处理
    /**
     * Shares the Perpresale type with perpresaleArrayList but is filled from the separate
     * perpresale2 array, so the two lists stay independent.
     */
    ArrayList<Perpresale> perpresale2ArrayList;//依法查封已售未备案
    ArrayList<Salable> salableArrayList;//可售房源
    ArrayList<Content_ext> content_extArrayList;//最新动态
    ArrayList<Changerate> changerateArrayList;//楼盘销售
    ArrayList<Business_bb> business_clbbArrayList;//车辆备案
    ArrayList<Business_bb> business2ArrayList;//在建商品住房新建商品住房备案-期/天/面积
    ArrayList<Business_bb> business2_zzArrayList;//住宅
    /**
     * Filled from business2_jj using the Business_bb shape, like the other business2 lists.
     */
    ArrayList<Business_bb> business2_jjArrayList;
    ArrayList<Business_bb> business2_bgArrayList;//办公
    ArrayList<Business_bb> business2_syArrayList;//商业
    ArrayList<Business_bb> business2_qtArrayList;//其它

    public String getToday() {
        return today;
    }

    public void setToday(String today) {
        this.today = today;
    }

    /**
     * Returns the stored list itself, not a copy; getFcDatas appends to it through this getter, so
     * a caller that modifies the returned list changes this object.
     */
    public ArrayList<Business_bb> getBusiness_bbArrayList() {
        return business_bbArrayList;
    }

    public void setBusiness_bbArrayList(ArrayList<Business_bb> business_bbArrayList) {
        this.business_bbArrayList = business_bbArrayList;
    }

    public ArrayList<Business> getBusinessArrayList() {
        return businessArrayList;
    }

    public void setBusinessArrayList(ArrayList<Business> businessArrayList) {
        this.businessArrayList = businessArrayList;
    }

    public ArrayList<Business> getBusiness_zzArrayList() {
        return business_zzArrayList;
    }

    public void setBusiness_zzArrayList(ArrayList<Business> business_zzArrayList) {
        this.business_zzArrayList = business_zzArrayList;
    }

    public ArrayList<Business> getBusiness_jjArrayList() {
        return business_jjArrayList;
    }

    public void setBusiness_jjArrayList(ArrayList<Business> business_jjArrayList) {
        this.business_jjArrayList = business_jjArrayList;
    }

    public ArrayList<Business> getBusiness_bgArrayList() {
        return business_bgArrayList;
    }

    public void setBusiness_bgArrayList(ArrayList<Business> business_bgArrayList) {
        this.business_bgArrayList = business_bgArrayList;
    }

    public ArrayList<Business> getBusiness_syArrayList() {
        return business_syArrayList;
    }

    public void setBusiness_syArrayList(ArrayList<Business> business_syArrayList) {
        this.business_syArrayList = business_syArrayList;
    }

    public ArrayList<Business> getBusiness_qtArrayList() {
        return business_qtArrayList;
    }

    public void setBusiness_qtArrayList(ArrayList<Business> business_qtArrayList) {
        this.business_qtArrayList = business_qtArrayList;
    }

    public ArrayList<Perpresale_diya> getPerpresale_diyaArrayList() {
        return perpresale_diyaArrayList;
    }

    public void setPerpresale_diyaArrayList(ArrayList<Perpresale_diya> perpresale_diyaArrayList) {
        this.perpresale_diyaArrayList = perpresale_diyaArrayList;
    }

    public ArrayList<Perpresale> getPerpresaleArrayList() {
        return perpresaleArrayList;
    }

    public void setPerpresaleArrayList(ArrayList<Perpresale> perpresaleArrayList) {
        this.perpresaleArrayList = perpresaleArrayList;
    }

    public ArrayList<Perpresale> getPerpresale2ArrayList() {
        return perpresale2ArrayList;
    }

    public void setPerpresale2ArrayList(ArrayList<Perpresale> perpresale2ArrayList) {
        this.perpresale2ArrayList = perpresale2ArrayList;
    }

    public ArrayList<Salable> getSalableArrayList() {
        return salableArrayList;
    }

    public void setSalableArrayList(ArrayList<Salable> salableArrayList) {
        this.salableArrayList = salableArrayList;
    }

    public ArrayList<Content_ext> getContent_extArrayList() {
        return content_extArrayList;
    }

    public void setContent_extArrayList(ArrayList<Content_ext> content_extArrayList) {
        this.content_extArrayList = content_extArrayList;
    }

    public ArrayList<Changerate> getChangerateArrayList() {
        return changerateArrayList;
    }

    public void setChangerateArrayList(ArrayList<Changerate> changerateArrayList) {
        this.changerateArrayList = changerateArrayList;
    }

    public ArrayList<Business_bb> getBusiness_clbbArrayList() {
        return business_clbbArrayList;
    }

    public void setBusiness_clbbArrayList(ArrayList<Business_bb> business_clbbArrayList) {
        this.business_clbbArrayList = business_clbbArrayList;
    }

    /**
     * Appended to by the business2 loop; like every list getter here it hands back the stored
     * list, so a later setter call replaces the contents rather than merging with them.
     */
    public ArrayList<Business_bb> getBusiness2ArrayList() {
        return business2ArrayList;
    }

    public void setBusiness2ArrayList(ArrayList<Business_bb> business2ArrayList) {
        this.business2ArrayList = business2ArrayList;
    }

    public ArrayList<Business_bb> getBusiness2_zzArrayList() {
        return business2_zzArrayList;
    }

    public void setBusiness2_zzArrayList(ArrayList<Business_bb> business2_zzArrayList) {
        this.business2_zzArrayList = business2_zzArrayList;
    }

    public ArrayList<Business_bb> getBusiness2_jjArrayList() {
        return business2_jjArrayList;
    }

    public void setBusiness2_jjArrayList(ArrayList<Business_bb> business2_jjArrayList) {
        this.business2_jjArrayList = business2_jjArrayList;
    }

    public ArrayList<Business_bb> getBusiness2_bgArrayList() {
        return business2_bgArrayList;
    }

    public void setBusiness2_bgArrayList(ArrayList<Business_bb> business2_bgArrayList) {
        this.business2_bgArrayList = business2_bgArrayList;
    }

    public ArrayList<Business_bb> getBusiness2_syArrayList() {
        return business2_syArrayList;
    }

    public void setBusiness2_syArrayList(ArrayList<Business_bb> business2_syArrayList) {
        this.business2_syArrayList = business2_syArrayList;
    }

    public ArrayList<Business_bb> getBusiness2_qtArrayList() {
        return business2_qtArrayList;
    }

    public void setBusiness2_qtArrayList(ArrayList<Business_bb> business2_qtArrayList) {
        this.business2_qtArrayList = business2_qtArrayList;
    }

    /**
     * On success the returned list always contains exactly one FcDatas, because a single object is
     * built from data and added once at the end. An empty JSON array simply leaves the matching
     * list empty; a missing data object, today key or any of the twenty arrays throws
     * JSONException before anything is returned.
     */
    public static List<FcDatas> getFcDatas(Context context, JSONObject obj)
            throws JSONException {
        List<FcDatas> fcDatases = new ArrayList<FcDatas>();
        // Every later read goes through result, so all keys below are expected directly under
        // data, not at the top level of obj.
        JSONObject result = obj.getJSONObject("data");
        FcDatas fcDatas = new FcDatas();
        // today is read before any list is created, so a missing today key fails first and no
        // lists are ever set.
        fcDatas.setToday(result.getString("today"));

        // All twenty lists must exist before the loops run, because each loop appends through a
        // getter; dropping one of these setter calls would make its getter return null and the
        // first add throw NullPointerException. It also means a caller sees an empty list, never
        // null, for a category whose array is empty.
        fcDatas.setBusiness_bbArrayList(new ArrayList<Business_bb>());
        fcDatas.setBusinessArrayList(new ArrayList<Business>());
        fcDatas.setBusiness_zzArrayList(new ArrayList<Business>());
        fcDatas.setBusiness_jjArrayList(new ArrayList<Business>());
        fcDatas.setBusiness_bgArrayList(new ArrayList<Business>());
        fcDatas.setBusiness_syArrayList(new ArrayList<Business>());
        fcDatas.setBusiness_qtArrayList(new ArrayList<Business>());
        fcDatas.setPerpresale_diyaArrayList(new ArrayList<Perpresale_diya>());
        fcDatas.setPerpresaleArrayList(new ArrayList<Perpresale>());
        fcDatas.setPerpresale2ArrayList(new ArrayList<Perpresale>());
        fcDatas.setSalableArrayList(new ArrayList<Salable>());
        fcDatas.setContent_extArrayList(new ArrayList<Content_ext>());
        fcDatas.setChangerateArrayList(new ArrayList<Changerate>());
        fcDatas.setBusiness_clbbArrayList(new ArrayList<Business_bb>());
        fcDatas.setBusiness2ArrayList(new ArrayList<Business_bb>());
        fcDatas.setBusiness2_zzArrayList(new ArrayList<Business_bb>());
        fcDatas.setBusiness2_jjArrayList(new ArrayList<Business_bb>());
        fcDatas.setBusiness2_bgArrayList(new ArrayList<Business_bb>());
        fcDatas.setBusiness2_syArrayList(new ArrayList<Business_bb>());
        fcDatas.setBusiness2_qtArrayList(new ArrayList<Business_bb>());
        // One variable is reused by every Business_bb loop below, but each iteration assigns a
        // fresh instance, so no two list entries share an object.
        Business_bb business_bb = null;
        // Iterates data.business_bb in order; getJSONArray throws if the key is absent or not an
        // array, which aborts the method even where an empty array would have been acceptable.
        for (int i = 0; i < result.getJSONArray("business_bb").length(); i++) {
            JSONObject item = result.getJSONArray("business_bb").getJSONObject(i);
            business_bb = new Business_bb();
            // getString throws when a key is missing from an element and, on Android's org.json,
            // turns a non-string value into text, so an element with cq 2, ts "15" and mj 980.5
            // yields the strings "2", "15" and "980.5".
            business_bb.setCq(item.getString("cq"));
            business_bb.setTs(item.getString("ts"));
            business_bb.setMj(item.getString("mj"));
            fcDatas.getBusiness_bbArrayList().add(business_bb);
        }
        // Business records carry id instead of cq; this variable is reused by the six loops that
        // fill the business lists.
        Business business = null;
        for (int i = 0; i < result.getJSONArray("business").length(); i++) {
            JSONObject item = result.getJSONArray("business").getJSONObject(i);
            business = new Business();
            business.setTs(item.getString("ts"));
            business.setMj(item.getString("mj"));
            business.setId(item.getString("id"));
            fcDatas.getBusinessArrayList().add(business);
        }
        // Same element keys (ts, mj, id) as the business loop; only the source array and target
        // list differ, which also holds for the jj, bg, sy and qt loops that follow.
        for (int i = 0; i < result.getJSONArray("business_zz").length(); i++) {
            JSONObject item = result.getJSONArray("business_zz").getJSONObject(i);
            business = new Business();
            business.setTs(item.getString("ts"));
            business.setMj(item.getString("mj"));
            business.setId(item.getString("id"));
            fcDatas.getBusiness_zzArrayList().add(business);
        }
        for (int i = 0; i < result.getJSONArray("business_jj").length(); i++) {
            JSONObject item = result.getJSONArray("business_jj").getJSONObject(i);
            business = new Business();
            business.setTs(item.getString("ts"));
            business.setMj(item.getString("mj"));
            business.setId(item.getString("id"));
            fcDatas.getBusiness_jjArrayList().add(business);
        }
        for (int i = 0; i < result.getJSONArray("business_bg").length(); i++) {
            JSONObject item = result.getJSONArray("business_bg").getJSONObject(i);
            business = new Business();
            business.setTs(item.getString("ts"));
            business.setMj(item.getString("mj"));
            business.setId(item.getString("id"));
            fcDatas.getBusiness_bgArrayList().add(business);
        }
        for (int i = 0; i < result.getJSONArray("business_sy").length(); i++) {
            JSONObject item = result.getJSONArray("business_sy").getJSONObject(i);
            business = new Business();
            business.setTs(item.getString("ts"));
            business.setMj(item.getString("mj"));
            business.setId(item.getString("id"));
            fcDatas.getBusiness_syArrayList().add(business);
        }
        for (int i = 0; i < result.getJSONArray("business_qt").length(); i++) {
            JSONObject item = result.getJSONArray("business_qt").getJSONObject(i);
            business = new Business();
            business.setTs(item.getString("ts"));
            business.setMj(item.getString("mj"));
            business.setId(item.getString("id"));
            fcDatas.getBusiness_qtArrayList().add(business);
        }
        // Reads pd_sum, pd_name and pd_time from each data.perpresale_diya element, and every
        // element must carry all three keys.
        Perpresale_diya perpresale_diya = null;
        for (int i = 0; i < result.getJSONArray("perpresale_diya").length(); i++) {
            JSONObject item = result.getJSONArray("perpresale_diya").getJSONObject(i);
            perpresale_diya = new Perpresale_diya();
            perpresale_diya.setPd_sum(item.getString("pd_sum"));
            perpresale_diya.setPd_name(item.getString("pd_name"));
            perpresale_diya.setPd_time(item.getString("pd_time"));
            fcDatas.getPerpresale_diyaArrayList().add(perpresale_diya);
        }
        // This variable serves both this loop and the perpresale2 loop; both read p_name, p_sum
        // and p_time.
        Perpresale perpresale = null;
        for (int i = 0; i < result.getJSONArray("perpresale").length(); i++) {
            JSONObject item = result.getJSONArray("perpresale").getJSONObject(i);
            perpresale = new Perpresale();
            perpresale.setP_name(item.getString("p_name"));
            perpresale.setP_sum(item.getString("p_sum"));
            perpresale.setP_time(item.getString("p_time"));
            fcDatas.getPerpresaleArrayList().add(perpresale);
        }
        // Same parsing as above but into perpresale2ArrayList, so an element read here never
        // appears in perpresaleArrayList.
        for (int i = 0; i < result.getJSONArray("perpresale2").length(); i++) {
            JSONObject item = result.getJSONArray("perpresale2").getJSONObject(i);
            perpresale = new Perpresale();
            perpresale.setP_name(item.getString("p_name"));
            perpresale.setP_sum(item.getString("p_sum"));
            perpresale.setP_time(item.getString("p_time"));
            fcDatas.getPerpresale2ArrayList().add(perpresale);
        }
        // Salable elements are read through qj, mj and ts; the setter order differs from the field
        // order, but each value still lands in its own field.
        Salable salable = null;
        for (int i = 0; i < result.getJSONArray("salable").length(); i++) {
            JSONObject item = result.getJSONArray("salable").getJSONObject(i);
            salable = new Salable();
            salable.setQj(item.getString("qj"));
            salable.setMj(item.getString("mj"));
            salable.setTs(item.getString("ts"));
            fcDatas.getSalableArrayList().add(salable);
        }

        // Only title and time are read per data.content_ext element; any other keys in the element
        // are ignored.
        Content_ext content_ext = null;
        for (int i = 0; i < result.getJSONArray("content_ext").length(); i++) {
            JSONObject item = result.getJSONArray("content_ext").getJSONObject(i);
            content_ext = new Content_ext();
            content_ext.setTitle(item.getString("title"));
            content_ext.setTime(item.getString("time"));
            fcDatas.getContent_extArrayList().add(content_ext);
        }
        // Changerate is the only record type with four fields, and ch_name, ch_num, ch_cs and
        // ch_hsl must all be present in each element.
        Changerate changerate = null;
        for (int i = 0; i < result.getJSONArray("changerate").length(); i++) {
            JSONObject item = result.getJSONArray("changerate").getJSONObject(i);
            changerate = new Changerate();
            changerate.setCh_name(item.getString("ch_name"));
            changerate.setCh_num(item.getString("ch_num"));
            changerate.setCh_cs(item.getString("ch_cs"));
            changerate.setCh_hsl(item.getString("ch_hsl"));
            fcDatas.getChangerateArrayList().add(changerate);
        }
        // business_clbb reuses the Business_bb shape and the business_bb variable, so the keys
        // read are cq, ts and mj, not id.
        for (int i = 0; i < result.getJSONArray("business_clbb").length(); i++) {
            JSONObject item = result.getJSONArray("business_clbb").getJSONObject(i);
            business_bb = new Business_bb();
            business_bb.setCq(item.getString("cq"));
            business_bb.setTs(item.getString("ts"));
            business_bb.setMj(item.getString("mj"));
            fcDatas.getBusiness_clbbArrayList().add(business_bb);
        }


        // The business2 family mirrors the six business categories but uses Business_bb records,
        // so these lists hold cq where the business lists hold id.
        for (int i = 0; i < result.getJSONArray("business2").length(); i++) {
            JSONObject item = result.getJSONArray("business2").getJSONObject(i);
            business_bb = new Business_bb();
            business_bb.setCq(item.getString("cq"));
            business_bb.setTs(item.getString("ts"));
            business_bb.setMj(item.getString("mj"));
            fcDatas.getBusiness2ArrayList().add(business_bb);
        }
        for (int i = 0; i < result.getJSONArray("business2_zz").length(); i++) {
            JSONObject item = result.getJSONArray("business2_zz").getJSONObject(i);
            business_bb = new Business_bb();
            business_bb.setCq(item.getString("cq"));
            business_bb.setTs(item.getString("ts"));
            business_bb.setMj(item.getString("mj"));
            fcDatas.getBusiness2_zzArrayList().add(business_bb);
        }
        for (int i = 0; i < result.getJSONArray("business2_jj").length(); i++) {
            JSONObject item = result.getJSONArray("business2_jj").getJSONObject(i);
            business_bb = new Business_bb();
            business_bb.setCq(item.getString("cq"));
            business_bb.setTs(item.getString("ts"));
            business_bb.setMj(item.getString("mj"));
            fcDatas.getBusiness2_jjArrayList().add(business_bb);
        }
        for (int i = 0; i < result.getJSONArray("business2_bg").length(); i++) {
            JSONObject item = result.getJSONArray("business2_bg").getJSONObject(i);
            business_bb = new Business_bb();
            business_bb.setCq(item.getString("cq"));
            business_bb.setTs(item.getString("ts"));
            business_bb.setMj(item.getString("mj"));
            fcDatas.getBusiness2_bgArrayList().add(business_bb);
        }
        for (int i = 0; i < result.getJSONArray("business2_sy").length(); i++) {
            JSONObject item = result.getJSONArray("business2_sy").getJSONObject(i);
            business_bb = new Business_bb();
            business_bb.setCq(item.getString("cq"));
            business_bb.setTs(item.getString("ts"));
            business_bb.setMj(item.getString("mj"));
            fcDatas.getBusiness2_syArrayList().add(business_bb);
        }
        for (int i = 0; i < result.getJSONArray("business2_qt").length(); i++) {
            JSONObject item = result.getJSONArray("business2_qt").getJSONObject(i);
            business_bb = new Business_bb();
            business_bb.setCq(item.getString("cq"));
            business_bb.setTs(item.getString("ts"));
            business_bb.setMj(item.getString("mj"));
            fcDatas.getBusiness2_qtArrayList().add(business_bb);
        }
        // Added only after every array has parsed; an exception in any loop leaves nothing
        // returned, and the list holds just this one object.
        fcDatases.add(fcDatas);

        return fcDatases;
    }


    /**
     * Record with cq, ts and mj, used by business_bb, business_clbb and all six business2 lists;
     * it is Serializable and has only String fields.
     */
    public static class Business_bb implements Serializable {
        public String cq;//项目期数
        public String ts;//套数
        public String mj;//面积

        public String getCq() {
            return cq;
        }

        public void setCq(String cq) {
            this.cq = cq;
        }

        public String getTs() {
            return ts;
        }

        public void setTs(String ts) {
            this.ts = ts;
        }

        public String getMj() {
            return mj;
        }

        public void setMj(String mj) {
            this.mj = mj;
        }
    }

    /**
     * Record for the six business lists; it has an id in place of Business_bb's cq, and all three
     * values are kept as the strings getString returned.
     */
    public static class Business implements Serializable {
        public String id;
        public String ts;//套数
        public String mj;//面积

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTs() {
            return ts;
        }

        public void setTs(String ts) {
            this.ts = ts;
        }

        public String getMj() {
            return mj;
        }

        public void setMj(String mj) {
            this.mj = mj;
        }
    }

    /**
     * Record for the perpresale_diya array; pd_sum is kept as a String, so any summing or numeric
     * display must parse it first.
     */
    public static class Perpresale_diya implements Serializable {
        public String pd_sum;
        public String pd_name;//楼盘名称
        public String pd_time;//时间

        public String getPd_sum() {
            return pd_sum;
        }

        public void setPd_sum(String pd_sum) {
            this.pd_sum = pd_sum;
        }

        public String getPd_name() {
            return pd_name;
        }

        public void setPd_name(String pd_name) {
            this.pd_name = pd_name;
        }

        public String getPd_time() {
            return pd_time;
        }

        public void setPd_time(String pd_time) {
            this.pd_time = pd_time;
        }
    }

    /**
     * Same three-field layout as Perpresale_diya under p_ names; getFcDatas uses it for both the
     * perpresale and perpresale2 arrays.
     */
    public static class Perpresale implements Serializable {
        public String p_sum;
        public String p_name;//楼盘名称
        public String p_time;//时间

        public String getP_sum() {
            return p_sum;
        }

        public void setP_sum(String p_sum) {
            this.p_sum = p_sum;
        }

        public String getP_name() {
            return p_name;
        }

        public void setP_name(String p_name) {
            this.p_name = p_name;
        }

        public String getP_time() {
            return p_time;
        }

        public void setP_time(String p_time) {
            this.p_time = p_time;
        }
    }

    /**
     * Record for the salable array; its members are plain strings with no validation or
     * conversion.
     */
    public static class Salable implements Serializable {
        public String qj;
        public String mj;
        public String ts;

        public String getTs() {
            return ts;
        }

        public void setTs(String ts) {
            this.ts = ts;
        }

        public String getQj() {
            return qj;
        }

        public void setQj(String qj) {
            this.qj = qj;
        }

        public String getMj() {
            return mj;
        }

        public void setMj(String mj) {
            this.mj = mj;
        }
    }

    /**
     * Two-field record for content_ext elements; time stays an unparsed string.
     */
    public static class Content_ext implements Serializable {
        public String title;
        public String time;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    /**
     * Record for changerate elements; all four values are strings, so numeric comparisons need
     * parsing first.
     */
    public static class Changerate implements Serializable {
        public String ch_name;
        public String ch_num;
        public String ch_cs;
        public String ch_hsl;

        public String getCh_name() {
            return ch_name;
        }

        public void setCh_name(String ch_name) {
            this.ch_name = ch_name;
        }

        public String getCh_num() {
            return ch_num;
        }

        public void setCh_num(String ch_num) {
            this.ch_num = ch_num;
        }

        public String getCh_cs() {
            return ch_cs;
        }

        public void setCh_cs(String ch_cs) {
            this.ch_cs = ch_cs;
        }

        public String getCh_hsl() {
            return ch_hsl;
        }

        public void setCh_hsl(String ch_hsl) {
            this.ch_hsl = ch_hsl;
        }
    }
}

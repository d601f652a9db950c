/*
 * Bean for a housing listing filled from a server reply. getBaoZhangFangList reads the "ext"
 * object of the reply and copies each field through the getJsonString and getJsonDouble helpers
 * inherited through BaseObject. It returns a list holding that single bean, and the getters and
 * setters only expose the fields.
 */
package com.caltaria.xfw.model;

import android.content.Context;

import com.caltaria.xfw.base.BaseObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Des：保障房源bean
 */
public class BaoZhangFang extends BaseObject {
    //位置
    private String hlocation;
    //类型
    private String htype;
    //房源编号
    private String hrid;
    //租赁分类
    private String part;
    //租金
    private double totalrent;
    //id
    private String id;
    //房型
    private String housestruct;
    /**
     * Listing name, read from the "hname" key; every field here is read from the JSON key spelled
     * like the field.
     */
    private String hname;
    //面积
    private double buildarea;

    /**
     * getJSONObject throws JSONException when "ext" is missing or not an object, so a reply
     * without it gives an exception, not an empty list. Example:
     * {"ext":{"hname":"A","totalrent":1500.5,"buildarea":60.5}} gives one bean with hname "A",
     * totalrent 1500.5 and buildarea 60.5.
     */
    public static List<BaoZhangFang> getBaoZhangFangList(Context context, JSONObject jsonObject) throws JSONException {
        List<BaoZhangFang> baoZhangFangList = new ArrayList<>();
        JSONObject data = jsonObject.getJSONObject("ext");
        // Exactly one bean is built per call, taken from the single ext object.
        BaoZhangFang baoZhangFang = new BaoZhangFang();
        baoZhangFang.hlocation = getJsonString(data, "hlocation");
        baoZhangFang.htype = getJsonString(data, "htype");
        baoZhangFang.hrid = getJsonString(data, "hrid");
        baoZhangFang.part = getJsonString(data, "part");
        // totalrent and buildarea are doubles and are read with getJsonDouble, so fractions are
        // kept and a missing or unparseable value becomes 0.
        baoZhangFang.totalrent = getJsonDouble(data, "totalrent");
        baoZhangFang.id = getJsonString(data, "id");
        baoZhangFang.housestruct = getJsonString(data, "housestruct");
        baoZhangFang.hname = getJsonString(data, "hname");
        baoZhangFang.buildarea = getJsonDouble(data, "buildarea");
        baoZhangFangList.add(baoZhangFang);
        return baoZhangFangList;
    }

    public String getHlocation() {
        return hlocation;
    }

    public void setHlocation(String hlocation) {
        this.hlocation = hlocation;
    }

    public String getHtype() {
        return htype;
    }

    public void setHtype(String htype) {
        this.htype = htype;
    }

    public String getHrid() {
        return hrid;
    }

    public void setHrid(String hrid) {
        this.hrid = hrid;
    }

    public String getPart() {
        return part;
    }

    public void setPart(String part) {
        this.part = part;
    }

    public double getTotalrent() {
        return totalrent;
    }

    public void setTotalrent(double totalrent) {
        this.totalrent = totalrent;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHousestruct() {
        return housestruct;
    }

    public void setHousestruct(String housestruct) {
        this.housestruct = housestruct;
    }

    public String getHname() {
        return hname;
    }

    public void setHname(String hname) {
        this.hname = hname;
    }

    public double getBuildarea() {
        return buildarea;
    }

    public void setBuildarea(double buildarea) {
        this.buildarea = buildarea;
    }
}

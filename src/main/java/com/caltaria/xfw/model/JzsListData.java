/*
 * Builds a list of records from a JSON response. getJzsDataList reads the array under "data",
 * turns each element into one instance by copying seven named keys, and returns the instances in
 * array order. String values go through getJsonString and the int through getJsonInt, which are
 * static helpers reached through BaseObject. The setters afterwards only replace single fields and
 * never touch the JSON.
 */
package com.caltaria.xfw.model;

import android.content.Context;

import com.caltaria.xfw.base.BaseObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JzsListData extends BaseObject {
    private String accdate;
    private String appname;
    private String appid;
    private String appstatus;
    private String position;
    private String tid;
    private int chajiakuan;

    /**
     * Throws JSONException when "data" is absent or not an array, or when an element is not an
     * object, and in that case no partial list is returned; an empty array yields an empty list.
     */
    public static List<JzsListData> getJzsDataList(Context context, JSONObject jsonObject) throws JSONException {
        List<JzsListData> list = new ArrayList<JzsListData>();
        JSONArray jsonArray = jsonObject.getJSONArray("data");
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsobj = jsonArray.getJSONObject(i);
            JzsListData tasklistdata = new JzsListData();
            tasklistdata.accdate = getJsonString(jsobj, "accdate");
            tasklistdata.appname = getJsonString(jsobj, "appname");
            tasklistdata.appid = getJsonString(jsobj, "appid");
            tasklistdata.appstatus = getJsonString(jsobj, "appstatus");
            tasklistdata.position = getJsonString(jsobj, "position");
            tasklistdata.tid = getJsonString(jsobj, "tid");
            // chajiakuan is the only numeric key, so it is read with the int helper rather than
            // the string one.
            tasklistdata.chajiakuan = getJsonInt(jsobj, "chajiakuan");
            list.add(tasklistdata);
        }
        return list;
    }

    public String getAccdate() {
        return accdate;
    }

    public void setAccdate(String accdate) {
        this.accdate = accdate;
    }

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getAppstatus() {
        return appstatus;
    }

    public void setAppstatus(String appstatus) {
        this.appstatus = appstatus;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getChajiakuan() {
        return chajiakuan;
    }

    public void setChajiakuan(int chajiakuan) {
        this.chajiakuan = chajiakuan;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
}

/*
 * Parses a JSON response into FGFLIST records, one per element of the data.itemList array and in
 * array order, each holding the ywbh, ywzt and htyj strings read through BaseObject.getJsonString;
 * the other methods are plain accessors for those three fields.
 */
package com.caltaria.xfw.model;

import android.content.Context;

import com.caltaria.xfw.base.BaseObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FGFLIST extends BaseObject {
    public String ywbh;
    public String ywzt;
    public String htyj;

    public String getYwbh() {
        return ywbh;
    }

    public void setYwbh(String ywbh) {
        this.ywbh = ywbh;
    }

    public String getYwzt() {
        return ywzt;
    }

    public void setYwzt(String ywzt) {
        this.ywzt = ywzt;
    }

    public String getHtyj() {
        return htyj;
    }

    public void setHtyj(String htyj) {
        this.htyj = htyj;
    }

    public static List<FGFLIST> getFGFLISTList(Context context, JSONObject obj)
            throws JSONException {
        List<FGFLIST> list = new ArrayList<FGFLIST>();
        // A missing or wrongly typed data or itemList throws JSONException rather than returning a
        // partial list, while an empty itemList yields an empty list.
        JSONObject result = obj.getJSONObject("data");
        JSONArray array = result.getJSONArray("itemList");
        FGFLIST entry = null;
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            entry = new FGFLIST();
            entry.setYwbh(BaseObject.getJsonString(item, "ywbh"));
            entry.setYwzt(BaseObject.getJsonString(item, "ywzt"));
            entry.setHtyj(BaseObject.getJsonString(item, "htyj"));
            list.add(entry);
        }
        return list;
    }
}

/*
 * Holds one grid item and parses a JSON "itemList" array into IndeGird objects. itemid is required
 * and read with getInt, which throws if it is absent. price, thumb, title, housename and telephone
 * use org.json's opt methods, so an absent key gives 0 for price and "" for the strings.
 */
package com.caltaria.xfw.model;

import android.content.Context;

import com.caltaria.xfw.base.BaseObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IndeGird extends BaseObject {

    
    private String housename;

   
    private String telephone;

   
    private int itemid;

   
    private String thumb;

  
    private int price;

   
    private String title;


    /**
     * Returns one IndeGird per element of jret1's "itemList", in array order. An empty array gives
     * an empty list. The ctx argument is not read.
     */
    public static List<IndeGird> getIndeGirdlist(Context ctx, JSONObject jret1) throws JSONException {

        List<IndeGird> indeGirdlist = new ArrayList<IndeGird>();
        // getJSONArray throws JSONException if "itemList" is missing or is not an array.
        JSONArray jindeGirdlist = jret1.getJSONArray("itemList");
        for(int i=0;i<jindeGirdlist.length();i++){
            JSONObject jindeGird = jindeGirdlist.getJSONObject(i);
            IndeGird indeGird = new IndeGird();
            // getInt is the only strict read here. An element without "itemid" aborts the whole
            // parse, while the other fields fall back to defaults.
            indeGird.itemid = jindeGird.getInt("itemid");
            // optInt gives 0 when "price" is absent, so a price of 0 can mean either zero or
            // missing.
            indeGird.price = jindeGird.optInt("price");
            indeGird.thumb = jindeGird.optString("thumb");
            indeGird.title = jindeGird.optString("title");
            indeGird.housename = jindeGird.optString("housename");
            indeGird.telephone = jindeGird.optString("telephone");
            indeGirdlist.add(indeGird);
        }

        return indeGirdlist;
    }

    public String getHousename() {
        return housename;
    }

    public void setHousename(String housename) {
        this.housename = housename;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public int getItemid() {
        return itemid;
    }

    public void setItemid(int itemid) {
        this.itemid = itemid;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

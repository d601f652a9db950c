/*
 * Turns JSON responses for house listings into Houseinfos objects, and requests the full listing
 * from the server. Three static parsers read the "data" array of a response. Each builds one
 * object per element and fills a different subset of the string fields. getHouseinfos reads 22
 * keys, getIndexHouseinfos reads those 22 plus five more, and getRegionHouseinfos reads 18 keys
 * and files the list under a region key. getHouseinfo_all builds a query URL from its arguments,
 * starts an OKHttpUitls GET and forwards that helper's error and success strings to the caller's
 * listener. Fields that a parser does not fill keep their empty-string default.
 */
package com.caltaria.xfw.model;

import android.content.Context;

import com.caltaria.xfw.Utils.OKHttpUitls;
import com.caltaria.xfw.base.BaseObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Houseinfos extends BaseObject{

    /**
     * Every field starts as the empty string, so a field that the chosen parser skips reads as ""
     * rather than null. A setter can still store null.
     */
    public String title = "";
    public String introduce = "";
    public String price = "";
    public String zhprice = "";
    /**
     * None of the three parsers in this class reads the "...1" price keys, so after parsing these
     * stay "" unless code sets them directly.
     */
    public String zhprice1 = "";
    public String syprice = "";
    public String syprice1 = "";
    public String bgprice = "";
    public String bgprice1 = "";
    public String cwprice = "";
    public String cwprice1 = "";
    public String qtprice = "";
    public String qtprice1 = "";
    public String keyword = "";
    public String hits = "";
    public String thumb = "";
    /**
     * thumb1 to thumb3 are not read by any parser here; only thumb is filled from JSON.
     */
    public String thumb1 = "";
    public String thumb2 = "";
    public String thumb3 = "";
    public String username = "";
    public String address = "";
    public String editor = "";
    public String edittime = "";
    public String editdate = "";
    public String addtime = "";
    public String adddate = "";
    public String status = "";
    public String linkurl = "";
    public String note = "";
    public String letter = "";
    public String map = "";
    public String lp_type = "";
    public String lp_year = "";
    public String lp_company = "";
    public String lp_totalarea = "";
    public String lp_area = "";
    public String lp_number = "";
    public String lp_car = "";
    public String lp_volume = "";
    public String lp_green = "";
    public String lp_costs = "";
    public String lp_bus = "";
    public String lp_edu = "";
    public String lp_hospital = "";
    public String lp_bank = "";
    public String lp_company_level = "";
    public String lineprice = "";
    public String linedate = "";
    public String sell_address = "";
    public String buildtype = "";
    public String kfs = "";
    public String isnew = "";
    public String pinyin = "";
    public String room = "";

    /**
     * Of these three, only houseearm is filled by the parsers, and all three parsers fill it.
     * displayorder and is_zb keep their default.
     */
    public String houseearm = "";
    public String displayorder = "";
    public String is_zb = "";

    /**
     * typeid is filled by getHouseinfos and getIndexHouseinfos, but not by getRegionHouseinfos.
     */
    public String typeid = "";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getZhprice() {
        return zhprice;
    }

    public void setZhprice(String zhprice) {
        this.zhprice = zhprice;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getSyprice() {
        return syprice;
    }

    public void setSyprice(String syprice) {
        this.syprice = syprice;
    }

    public String getCwprice() {
        return cwprice;
    }

    public void setCwprice(String cwprice) {
        this.cwprice = cwprice;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
    public String getAdddate() {
        return adddate;
    }

    public void setAdddate(String adddate) {
        this.adddate = adddate;
    }
    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
    public String getMap() {
        return map;
    }

    public void setMap(String map) {
        this.map = map;
    }

    public String getLp_year() {
        return lp_year;
    }

    public void setLp_year(String lp_year) {
        this.lp_year = lp_year;
    }

    public String getLp_company() {
        return lp_company;
    }

    public void setLp_company(String lp_company) {
        this.lp_company = lp_company;
    }

    public String getLp_totalarea() {
        return lp_totalarea;
    }

    public void setLp_totalarea(String lp_totalarea) {
        this.lp_totalarea = lp_totalarea;
    }
    public String getLp_area() {
        return lp_area;
    }

    public void setLp_area(String lp_area) {
        this.lp_area = lp_area;
    }

    public String getLp_number() {
        return lp_number;
    }

    public void setLp_number(String lp_number) {
        this.lp_number = lp_number;
    }

    public String getLp_car() {
        return lp_car;
    }

    public void setLp_car(String lp_car) {
        this.lp_car = lp_car;
    }

    public String getLp_volume() {
        return lp_volume;
    }

    public void setLp_volume(String lp_volume) {
        this.lp_volume = lp_volume;
    }
    public String getLp_green() {
        return lp_green;
    }

    public void setLp_green(String lp_green) {
        this.lp_green = lp_green;
    }
    public String getLp_costs() {
        return lp_costs;
    }

    public void setLp_costs(String lp_costs) {
        this.lp_costs = lp_costs;
    }
    public String getSell_address() {
        return sell_address;
    }

    public void setSell_address(String sell_address) {
        this.sell_address = sell_address;
    }
    public String getBuildtype() {
        return buildtype;
    }

    public void setBuildtype(String buildtype) {
        this.buildtype = buildtype;
    }
    public String getKfs() {
        return kfs;
    }

    public void setKfs(String kfs) {
        this.kfs = kfs;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getHouseearm() {
        return houseearm;
    }

    public void setHouseearm(String houseearm) {
        this.houseearm = houseearm;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    /**
     * Reads top's "data" array in order and returns one Houseinfos per element, with list index i
     * matching array index i. An empty array gives an empty list. Only the 22 keys assigned below
     * are read, so fields such as lp_year or lp_costs stay "".
     */
    public static List<Houseinfos> getHouseinfos(Context ctx, JSONObject top) throws JSONException {
        List<Houseinfos> houseinfoslist = new ArrayList<Houseinfos>();
        // org.json's getJSONArray throws JSONException when "data" is missing or is not an array,
        // so the whole call fails instead of returning a partial list.
        JSONArray jhouseinfos = top.getJSONArray("data");
        for (int i = 0; i < jhouseinfos.length(); i++) {
            // getJSONObject throws if an element is not a JSON object. A single bad element
            // therefore aborts the whole parse.
            JSONObject jhouseinfo = jhouseinfos.getJSONObject(i);
            Houseinfos houseinfo = new Houseinfos();
            // Each value goes through BaseObject's getJsonString helper, so what a missing or null
            // key yields is decided there, not here.
            houseinfo.title = getJsonString(jhouseinfo, "title");
            houseinfo.address = getJsonString(jhouseinfo, "address");
            houseinfo.price = getJsonString(jhouseinfo, "price");
            houseinfo.thumb = getJsonString(jhouseinfo, "thumb");
            houseinfo.buildtype = getJsonString(jhouseinfo, "buildtype");
            houseinfo.zhprice = getJsonString(jhouseinfo, "zhprice");
            houseinfo.syprice = getJsonString(jhouseinfo, "syprice");
            houseinfo.cwprice = getJsonString(jhouseinfo, "cwprice");
            houseinfo.room = getJsonString(jhouseinfo, "room");
            houseinfo.houseearm = getJsonString(jhouseinfo, "houseearm");
            houseinfo.adddate = getJsonString(jhouseinfo, "adddate");
            houseinfo.introduce = getJsonString(jhouseinfo, "introduce");
            houseinfo.keyword = getJsonString(jhouseinfo, "keyword");
            houseinfo.lp_number = getJsonString(jhouseinfo, "lp_number");
            houseinfo.kfs = getJsonString(jhouseinfo, "kfs");
            houseinfo.sell_address = getJsonString(jhouseinfo, "sell_address");
            houseinfo.lp_company = getJsonString(jhouseinfo, "lp_company");
            houseinfo.lp_area = getJsonString(jhouseinfo, "lp_area");
            houseinfo.lp_totalarea = getJsonString(jhouseinfo, "lp_totalarea");
            houseinfo.note = getJsonString(jhouseinfo, "note");
            houseinfo.map = getJsonString(jhouseinfo, "map");
            houseinfo.typeid = getJsonString(jhouseinfo, "typeid");

            houseinfoslist.add(houseinfo);
        }
        return houseinfoslist;
    }

    /**
     * Same walk over "data" as getHouseinfos, with the same 22 keys. It also reads lp_year,
     * lp_volume, lp_green, lp_car and lp_costs, for 27 keys in all.
     */
    public static List<Houseinfos> getIndexHouseinfos(Context ctx, JSONObject top) throws JSONException {
        List<Houseinfos> houseinfoslist = new ArrayList<Houseinfos>();
        JSONArray jhouseinfos = top.getJSONArray("data");
        for (int i = 0; i < jhouseinfos.length(); i++) {
            JSONObject jhouseinfo = jhouseinfos.getJSONObject(i);
            Houseinfos houseinfo = new Houseinfos();
            houseinfo.title = getJsonString(jhouseinfo, "title");
            houseinfo.address = getJsonString(jhouseinfo, "address");
            houseinfo.price = getJsonString(jhouseinfo, "price");
            houseinfo.thumb = getJsonString(jhouseinfo, "thumb");
            houseinfo.buildtype = getJsonString(jhouseinfo, "buildtype");
            houseinfo.zhprice = getJsonString(jhouseinfo, "zhprice");
            houseinfo.syprice = getJsonString(jhouseinfo, "syprice");
            houseinfo.cwprice = getJsonString(jhouseinfo, "cwprice");
            houseinfo.room = getJsonString(jhouseinfo, "room");
            houseinfo.houseearm = getJsonString(jhouseinfo, "houseearm");
            houseinfo.adddate = getJsonString(jhouseinfo, "adddate");
            houseinfo.introduce = getJsonString(jhouseinfo, "introduce");
            houseinfo.keyword = getJsonString(jhouseinfo, "keyword");
            houseinfo.lp_number = getJsonString(jhouseinfo, "lp_number");
            houseinfo.kfs = getJsonString(jhouseinfo, "kfs");
            houseinfo.sell_address = getJsonString(jhouseinfo, "sell_address");
            houseinfo.lp_company = getJsonString(jhouseinfo, "lp_company");
            houseinfo.lp_area = getJsonString(jhouseinfo, "lp_area");
            houseinfo.lp_totalarea = getJsonString(jhouseinfo, "lp_totalarea");
            houseinfo.note = getJsonString(jhouseinfo, "note");
            houseinfo.map = getJsonString(jhouseinfo, "map");
            houseinfo.typeid = getJsonString(jhouseinfo, "typeid");
            // These five keys are the only difference from getHouseinfos. An element that lacks
            // them is handled the same way as any other key through getJsonString.
            houseinfo.lp_year = getJsonString(jhouseinfo, "lp_year");
            houseinfo.lp_volume = getJsonString(jhouseinfo, "lp_volume");
            houseinfo.lp_green = getJsonString(jhouseinfo, "lp_green");
            houseinfo.lp_car = getJsonString(jhouseinfo, "lp_car");
            houseinfo.lp_costs = getJsonString(jhouseinfo, "lp_costs");
            houseinfoslist.add(houseinfo);
        }
        return houseinfoslist;
    }

    /**
     * Parses top's "data" array like the other parsers, but reads a different set of 18 keys. It
     * returns a new map holding exactly one entry: region mapped to that list. If "data" is empty,
     * the map still holds region mapped to an empty list. HashMap accepts a null key, so a null
     * region is stored as the null key.
     */
    public static HashMap<String,List<Houseinfos>> getRegionHouseinfos(Context ctx, String region, JSONObject top) throws JSONException {

        HashMap<String,List<Houseinfos>> kv = new HashMap<String,List<Houseinfos>>();

        List<Houseinfos> hlist = new ArrayList<Houseinfos>();
        JSONArray tarr=top.getJSONArray("data");
        for(int i=0;i<tarr.length();i++){
            JSONObject jo=tarr.getJSONObject(i);
            Houseinfos houseinfos =new Houseinfos();
            houseinfos.title = getJsonString(jo, "title");
            houseinfos.address = getJsonString(jo, "address");
            houseinfos.price = getJsonString(jo, "price");
            houseinfos.thumb = getJsonString(jo, "thumb");
            // Unlike getHouseinfos, this parser does not read lp_number, kfs, sell_address,
            // lp_company, lp_area, lp_totalarea, note, map or typeid. Those fields stay "".
            houseinfos.buildtype = getJsonString(jo, "buildtype");
            houseinfos.zhprice = getJsonString(jo, "zhprice");
            houseinfos.syprice = getJsonString(jo, "syprice");
            houseinfos.cwprice = getJsonString(jo, "cwprice");
            houseinfos.room = getJsonString(jo, "room");
            houseinfos.houseearm = getJsonString(jo, "houseearm");
            houseinfos.adddate = getJsonString(jo, "adddate");
            houseinfos.introduce = getJsonString(jo, "introduce");
            houseinfos.keyword = getJsonString(jo, "keyword");
            // These are the same five keys that getIndexHouseinfos adds over getHouseinfos.
            houseinfos.lp_year = getJsonString(jo, "lp_year");
            houseinfos.lp_volume = getJsonString(jo, "lp_volume");
            houseinfos.lp_green = getJsonString(jo, "lp_green");
            houseinfos.lp_car = getJsonString(jo, "lp_car");
            houseinfos.lp_costs = getJsonString(jo, "lp_costs");
            hlist.add(houseinfos);


        }

        // The map is created fresh on each call, so results for different regions are never merged
        // here. A caller wanting several regions must combine the maps itself.
        kv.put(region, hlist);
        return kv ;
    }
    /**
     * Builds the listing query from the seven string arguments and hands the response text, or an
     * error text, to mListener. The method returns at once and gives its result only through the
     * listener.
     */
    public static void getHouseinfo_all(String page,String page_size,String search_building_type,String search_type,String search_price_min,String search_price_max,String search_region,final OKHttpUitls.OKHttpGetListener mListener) {

        // Each argument is joined in as it is, with no encoding. For page "1" and page_size "10",
        // the query starts "?page=1&page_size=10&search_building_type=...". A null argument
        // becomes the text "null" under Java string concatenation.
        String url = "https://api.newhouse.example/newhouse/newhouseapp/houseinfo_all"+
                "?page="+page+
                "&page_size="+page_size+
                "&search_building_type="+search_building_type+
                "&search_type="+search_type+
                "&search_price_min="+search_price_min+
                "&search_price_max="+search_price_max+
                "&search_region="+search_region;

        // A new helper instance is made per call, so listeners from separate requests are not
        // shared.
        OKHttpUitls okHttpUitls=new OKHttpUitls();
        okHttpUitls.get(url);


        // Wraps mListener in a new OKHttpUitls.OKHttpGetListener that passes both callbacks
        // straight through. mListener is declared final so the anonymous class can capture it.
        okHttpUitls.setOnOKHttpGetListener(new OKHttpUitls.OKHttpGetListener() {
            @Override
            public void error(String str) {
                // The error string is passed on unchanged.
                mListener.error(str);
            }

            @Override
            public void success(String str) {
                // The success string is passed on unchanged; callers still have to parse it, for
                // example with getHouseinfos.
                mListener.success(str);

            }
        });


    }



}

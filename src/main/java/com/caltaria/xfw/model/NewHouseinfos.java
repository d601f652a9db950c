package com.caltaria.xfw.model;

import android.content.Context;

import com.caltaria.xfw.base.BaseObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listing item parsed from the "itemList" array of a JSON response. The two parsers differ in
 * where results go and in which fields they fill.
 */
public class NewHouseinfos extends BaseObject {
	/**
	 * Shared across all callers and never cleared in this class, so each getNewHouseList call adds
	 * to whatever earlier calls left.
	 */
	public static List<NewHouseinfos> list = new ArrayList<NewHouseinfos>();
    
	
	private String title;
	private String catid;
	private String thumb;
	private String buildtype;
	/**
	 * Neither parser sets areaname, so parsed items leave it null.
	 */
	private String areaname;
	private int zhprice;
	private int syprice;
	private String adddate;
	private String kfs;
	private String note;
	private String map;
	private int typeid;
	private String selltime;
	private String ccompletion;
	private String email;
	private String address;
	private boolean is_favorite;
	private int isnew;
	private int itemid;
	/**
	 * Coordinates stay as the received text. Only getNewHouseinfos fills them, reading the "lat"
	 * and "lng" keys.
	 */
	public String lat;
	public String lon;
	
	public String getAddress() {
		return address;
	}
	
	public void setAddress(String address) {
		this.address = address;
	}
	
	// Appends the parsed items to the shared static list and returns it.
	public static List<NewHouseinfos> getNewHouseList(Context context,
			JSONObject jsonTotal) throws JSONException {

		
		// Throws JSONException when "itemList" is absent or not an array, before anything is
		// appended.
		JSONArray jsonNameArrays = jsonTotal.getJSONArray("itemList");

		int jsonNameArraysSize = jsonNameArrays.length();

		for (int i = 0; i < jsonNameArraysSize; i++) {

			// A non-object element throws here, and items added in earlier iterations stay in the
			// shared list.
			JSONObject branchObj = jsonNameArrays.getJSONObject(i);

			NewHouseinfos address = new NewHouseinfos();

			address.setTitle(getJsonString(branchObj, "title"));
			address.setCatid(getJsonString(branchObj, "catid"));
			address.setThumb(getJsonString(branchObj, "thumb"));
			address.setBuildtype(getJsonString(branchObj, "buildtype"));

			address.setZhprice(getJsonInt(branchObj, "zhprice"));

			address.setSyprice(getJsonInt(branchObj, "syprice"));
			address.setAdddate(getJsonString(branchObj, "adddate"));
			address.setKfs(getJsonString(branchObj, "kfs"));
			address.setNote(getJsonString(branchObj, "note"));
			address.setMap(getJsonString(branchObj, "map"));
			address.setTypeid(getJsonInt(branchObj, "typeid"));
			address.setSelltime(getJsonString(branchObj, "selltime"));
			address.setCcompletion(getJsonString(branchObj, "ccompletion"));
			address.setEmail(getJsonString(branchObj, "email"));
			address.setAddress(getJsonString(branchObj, "address"));
			address.setIs_favorite(getJsonBoolean(branchObj, "is_favorite"));
			address.setIsnew(getJsonInt(branchObj, "isnew"));
			address.setItemid(getJsonInt(branchObj, "itemid"));

			list.add(address);

		}

		return list;
	}
	
	/**
	 * Returns a new list on every call, so results never mix across responses. Unlike
	 * getNewHouseList, it also fills lat and lon.
	 */
	public static List<NewHouseinfos> getNewHouseinfos(Context context,
			JSONObject jsonObject) throws JSONException {

		List<NewHouseinfos> contacts = new ArrayList<NewHouseinfos>();

		JSONArray jsonArray = jsonObject.getJSONArray("itemList");
		
		for (int i = 0; i < jsonArray.length(); i++) {
			// Despite its name, this holds one element of itemList, not the whole response.
			JSONObject jsonTotal = jsonArray.getJSONObject(i);
			
			NewHouseinfos address = new NewHouseinfos();

			address.setTitle(getJsonString(jsonTotal, "title"));
			address.setCatid(getJsonString(jsonTotal, "catid"));
			address.setThumb(getJsonString(jsonTotal, "thumb"));
			address.setBuildtype(getJsonString(jsonTotal, "buildtype"));

			address.setZhprice(getJsonInt(jsonTotal, "zhprice"));

			address.setSyprice(getJsonInt(jsonTotal, "syprice"));
			address.setAdddate(getJsonString(jsonTotal, "adddate"));
			address.setKfs(getJsonString(jsonTotal, "kfs"));
			address.setNote(getJsonString(jsonTotal, "note"));
			address.setMap(getJsonString(jsonTotal, "map"));
			address.setTypeid(getJsonInt(jsonTotal, "typeid"));
			address.setSelltime(getJsonString(jsonTotal, "selltime"));
			address.setCcompletion(getJsonString(jsonTotal, "ccompletion"));
			address.setEmail(getJsonString(jsonTotal, "email"));
			address.setAddress(getJsonString(jsonTotal, "address"));
			// The response key is "lng", not "lon". optString does not throw when either
			// coordinate key is missing.
			address.setLon(jsonTotal.optString("lng"));
			address.setLat(jsonTotal.optString("lat"));
			address.setIs_favorite(getJsonBoolean(jsonTotal, "is_favorite"));
			address.setIsnew(getJsonInt(jsonTotal, "isnew"));
			address.setItemid(getJsonInt(jsonTotal, "itemid"));

			contacts.add(address);
		}

		return contacts;
	}
	
	public String getLat() {
		return lat;
	}
	
	public void setLat(String lat) {
		this.lat = lat;
	}
	
	public String getLon() {
		return lon;
	}
	
	public void setLon(String lon) {
		this.lon = lon;
	}
	
	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public boolean isIs_favorite() {
		return is_favorite;
	}

	public void setIs_favorite(boolean is_favorite) {
		this.is_favorite = is_favorite;
	}

	public String getAreaname() {
		return areaname;
	}

	public void setAreaname(String areaname) {
		this.areaname = areaname;
	}

	public String getBuildtype() {
		return buildtype;
	}

	public void setBuildtype(String buildtype) {
		this.buildtype = buildtype;
	}

	public int getSyprice() {
		return syprice;
	}

	public void setSyprice(int syprice) {
		this.syprice = syprice;
	}

	public String getThumb() {
		return thumb;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public int getIsnew() {
		return isnew;
	}

	public void setIsnew(int isnew) {
		this.isnew = isnew;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSelltime() {
		return selltime;
	}

	public void setSelltime(String selltime) {
		this.selltime = selltime;
	}

	public String getCcompletion() {
		return ccompletion;
	}

	public void setCcompletion(String ccompletion) {
		this.ccompletion = ccompletion;
	}

	public int getItemid() {
		return itemid;
	}

	public void setItemid(int itemid) {
		this.itemid = itemid;
	}

	public String getCatid() {
		return catid;
	}

	public void setCatid(String catid) {
		this.catid = catid;
	}

	public int getZhprice() {
		return zhprice;
	}

	public void setZhprice(int zhprice) {
		this.zhprice = zhprice;
	}

	public String getKfs() {
		return kfs;
	}

	public void setKfs(String kfs) {
		this.kfs = kfs;
	}

	public int getTypeid() {
		return typeid;
	}

	public void setTypeid(int typeid) {
		this.typeid = typeid;
	}

	public String getMap() {
		return map;
	}

	public void setMap(String map) {
		this.map = map;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getAdddate() {
		return adddate;
	}

	public void setAdddate(String adddate) {
		this.adddate = adddate;
	}

}

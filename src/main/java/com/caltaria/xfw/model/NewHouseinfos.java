/*
 * Turns a JSON object's "itemList" array into house listing objects, copying each entry's fields
 * through the getJsonString, getJsonInt and getJsonBoolean helpers inherited from BaseObject. The
 * two parsers differ in who owns the result. getNewHouseList appends into the shared static list,
 * so its results pile up across calls. getNewHouseinfos builds a new list on every call. Only
 * getNewHouseinfos also reads coordinates, from the "lng" and "lat" keys, and the rest of the
 * class is plain fields with getters and setters.
 */
package com.caltaria.xfw.model;

import android.content.Context;

import com.caltaria.xfw.base.BaseObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewHouseinfos extends BaseObject {
	/**
	 * Shared by every caller and every call of getNewHouseList, and nothing in this class empties
	 * it, so parsing two responses of 10 items each leaves 20 entries here.
	 */
	public static List<NewHouseinfos> list = new ArrayList<NewHouseinfos>();
    
	
	private String title;
	private String catid;
	private String thumb;
	private String buildtype;
	/**
	 * Neither parser fills this field, so it stays null unless a caller sets it.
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
	 * Public and written only by getNewHouseinfos, so objects built by getNewHouseList keep null
	 * here.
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

		
		// Throws JSONException when "itemList" is absent or not an array, before anything has been
		// appended.
		JSONArray jsonNameArrays = jsonTotal.getJSONArray("itemList");

		int jsonNameArraysSize = jsonNameArrays.length();

		// If getJSONObject fails at a later index, the entries from earlier indexes are already in
		// the shared list and stay there after the exception.
		for (int i = 0; i < jsonNameArraysSize; i++) {

			JSONObject branchObj = jsonNameArrays.getJSONObject(i);

			// A new object for each array entry, so no two entries share field values.
			NewHouseinfos houseinfo = new NewHouseinfos();

			houseinfo.setTitle(getJsonString(branchObj, "title"));
			houseinfo.setCatid(getJsonString(branchObj, "catid"));
			houseinfo.setThumb(getJsonString(branchObj, "thumb"));
			houseinfo.setBuildtype(getJsonString(branchObj, "buildtype"));

			houseinfo.setZhprice(getJsonInt(branchObj, "zhprice"));

			houseinfo.setSyprice(getJsonInt(branchObj, "syprice"));
			houseinfo.setAdddate(getJsonString(branchObj, "adddate"));
			houseinfo.setKfs(getJsonString(branchObj, "kfs"));
			houseinfo.setNote(getJsonString(branchObj, "note"));
			houseinfo.setMap(getJsonString(branchObj, "map"));
			houseinfo.setTypeid(getJsonInt(branchObj, "typeid"));
			houseinfo.setSelltime(getJsonString(branchObj, "selltime"));
			houseinfo.setCcompletion(getJsonString(branchObj, "ccompletion"));
			houseinfo.setEmail(getJsonString(branchObj, "email"));
			houseinfo.setAddress(getJsonString(branchObj, "address"));
			houseinfo.setIs_favorite(getJsonBoolean(branchObj, "is_favorite"));
			houseinfo.setIsnew(getJsonInt(branchObj, "isnew"));
			houseinfo.setItemid(getJsonInt(branchObj, "itemid"));

			list.add(houseinfo);

		}

		// The returned reference is the static list itself, so a caller that clears or edits it
		// changes what later calls append to and return.
		return list;
	}
	
	public static List<NewHouseinfos> getNewHouseinfos(Context context,
			JSONObject jsonObject) throws JSONException {

		// A local list, so each call returns only this response's items, and a failure partway
		// through discards the partial result.
		List<NewHouseinfos> houseList = new ArrayList<NewHouseinfos>();

		JSONArray jsonArray = jsonObject.getJSONArray("itemList");
		
		// For an empty array the loop does not run and an empty list is returned.
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject item = jsonArray.getJSONObject(i);
			
			NewHouseinfos houseinfo = new NewHouseinfos();

			houseinfo.setTitle(getJsonString(item, "title"));
			houseinfo.setCatid(getJsonString(item, "catid"));
			houseinfo.setThumb(getJsonString(item, "thumb"));
			houseinfo.setBuildtype(getJsonString(item, "buildtype"));

			houseinfo.setZhprice(getJsonInt(item, "zhprice"));

			houseinfo.setSyprice(getJsonInt(item, "syprice"));
			houseinfo.setAdddate(getJsonString(item, "adddate"));
			houseinfo.setKfs(getJsonString(item, "kfs"));
			houseinfo.setNote(getJsonString(item, "note"));
			houseinfo.setMap(getJsonString(item, "map"));
			houseinfo.setTypeid(getJsonInt(item, "typeid"));
			houseinfo.setSelltime(getJsonString(item, "selltime"));
			houseinfo.setCcompletion(getJsonString(item, "ccompletion"));
			houseinfo.setEmail(getJsonString(item, "email"));
			houseinfo.setAddress(getJsonString(item, "address"));
			// The JSON key "lng" feeds the lon field, and optString yields an empty string rather
			// than throwing when the key is missing.
			houseinfo.setLon(item.optString("lng"));
			houseinfo.setLat(item.optString("lat"));
			houseinfo.setIs_favorite(getJsonBoolean(item, "is_favorite"));
			houseinfo.setIsnew(getJsonInt(item, "isnew"));
			houseinfo.setItemid(getJsonInt(item, "itemid"));

			houseList.add(houseinfo);
		}

		return houseList;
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

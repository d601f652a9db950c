/*
 * Holds one listing and offers two parsers for a reply whose "itemList" array sits directly in the
 * given object, with no "data" wrapper. Both read the same twelve keys in the same order.
 * getBZHouseinfos builds a fresh list on each call, while getBZHouseinfoslist appends to the
 * static list shared by the class and returns that same reference, so its contents carry over from
 * call to call.
 */
package com.caltaria.xfw.model;

import android.content.Context;

import com.caltaria.xfw.base.BaseObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BZHouseinfos extends BaseObject{
	private int itemid;//信息ID
	private String note;//简介
	private String title;//标题
	private boolean is_favorite;//是否已收藏
	private String areaname;//地区名
	private String buildtype;//楼盘类型
	private String thumb;//缩略图
	private String kfs;//开发商
	private String telephone;//联系方式
	private int hits;//阅读数
	/**
	 * Shared by every call to getBZHouseinfoslist: each call adds its items after those already
	 * present, so two calls on a three-item reply leave six entries.
	 */
	public static List<BZHouseinfos> list = new ArrayList<BZHouseinfos>();
	private String sell_address;//售卖地址
	private String adddate;//添加时间
	
	public int getHits() {
		return hits;
	}
	public void setHits(int hits) {
		this.hits = hits;
	}
	public int getItemid() {
		return itemid;
	}
	public void setItemid(int itemid) {
		this.itemid = itemid;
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
	public String getThumb() {
		return thumb;
	}
	public void setThumb(String thumb) {
		this.thumb = thumb;
	}
	public String getKfs() {
		return kfs;
	}
	public void setKfs(String kfs) {
		this.kfs = kfs;
	}
	public String getTelephone() {
		return telephone;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getSell_address() {
		return sell_address;
	}
	public void setSell_address(String sell_address) {
		this.sell_address = sell_address;
	}
	public String getAdddate() {
		return adddate;
	}
	public void setAdddate(String adddate) {
		this.adddate = adddate;
	}
	/**
	 * Builds a new list per call; the local variable hides the static field, so the shared list is
	 * left as it was. A missing "itemList" throws JSONException.
	 */
	public static List<BZHouseinfos> getBZHouseinfos(Context context, JSONObject json) throws JSONException{
		List<BZHouseinfos> list = new ArrayList<BZHouseinfos>();
		JSONArray jsonarray = json.getJSONArray("itemList");
		for(int i = 0;i<jsonarray.length();i++){
			JSONObject jsonObject = jsonarray.getJSONObject(i);
			BZHouseinfos houseinfos = new BZHouseinfos();
			houseinfos.setTitle(getJsonString(jsonObject, "title"));
			houseinfos.setItemid(getJsonInt(jsonObject,"itemid"));
			houseinfos.setAdddate(getJsonString(jsonObject, "adddate"));
			houseinfos.setNote(getJsonString(jsonObject, "note"));
			houseinfos.setAreaname(getJsonString(jsonObject, "areaname"));
			houseinfos.setBuildtype(getJsonString(jsonObject, "buildtype"));
			houseinfos.setTelephone(getJsonString(jsonObject, "telephone"));
			houseinfos.setKfs(getJsonString(jsonObject, "kfs"));
			houseinfos.setSell_address(getJsonString(jsonObject, "sell_address"));
			houseinfos.setHits(getJsonInt(jsonObject, "hits"));
			houseinfos.setIs_favorite(getJsonBoolean(jsonObject, "is_favorite"));
			houseinfos.setThumb(getJsonString(jsonObject,"thumb"));
			list.add(houseinfos);
		}
		return list;
	}
	/**
	 * Appends to and returns the shared static list, so a caller still holding the list from an
	 * earlier call sees the new items too.
	 */
	public static List<BZHouseinfos> getBZHouseinfoslist(Context context, JSONObject json) throws JSONException{
		JSONArray jsonarray = json.getJSONArray("itemList");
		for(int i = 0;i<jsonarray.length();i++){
			JSONObject jsonObject = jsonarray.getJSONObject(i);
			BZHouseinfos houseinfos = new BZHouseinfos();
			houseinfos.setTitle(getJsonString(jsonObject, "title"));
			houseinfos.setItemid(getJsonInt(jsonObject,"itemid"));
			houseinfos.setAdddate(getJsonString(jsonObject, "adddate"));
			houseinfos.setNote(getJsonString(jsonObject, "note"));
			houseinfos.setAreaname(getJsonString(jsonObject, "areaname"));
			houseinfos.setBuildtype(getJsonString(jsonObject, "buildtype"));
			houseinfos.setTelephone(getJsonString(jsonObject, "telephone"));
			houseinfos.setKfs(getJsonString(jsonObject, "kfs"));
			houseinfos.setSell_address(getJsonString(jsonObject, "sell_address"));
			houseinfos.setHits(getJsonInt(jsonObject, "hits"));
			houseinfos.setIs_favorite(getJsonBoolean(jsonObject, "is_favorite"));
			houseinfos.setThumb(getJsonString(jsonObject,"thumb"));
			// Here list is the static field, not a local.
			list.add(houseinfos);
		}
		return list;
	}
}

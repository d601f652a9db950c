package com.caltaria.xfw.model;

import android.content.Context;

import com.caltaria.xfw.base.BaseObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 二手房房源，解析自 data 下的 "itemList" 数组
 */
public class ESHouseinfos extends BaseObject {
	// Shared list filled by getESHouseList; callers clear it
	public static List<ESHouseinfos> list = new ArrayList<ESHouseinfos>();

	private int itemid;//信息ID
	private String title;//标题
	private String thumb;//缩略图
	private String housename;//小区名
	private String room;//室
	private String hall;//厅
	private String houseearm;//面积(㎡)
	private String price;//总价(万)
	private String fix;//装修 1毛坯 2精装修 3简装修 4豪华装修 5其他
	private String fyts;//房源特色，逗号分隔

	// Appends the parsed items to the shared static list and returns it
	public static List<ESHouseinfos> getESHouseList(Context context, JSONObject data) throws JSONException {
		JSONArray jsonArray = data.getJSONArray("itemList");
		for (int i = 0; i < jsonArray.length(); i++) {
			list.add(parse(jsonArray.getJSONObject(i)));
		}
		return list;
	}

	// Returns a new list on every call
	public static List<ESHouseinfos> getESHouseinfosList(Context context, JSONObject data) throws JSONException {
		List<ESHouseinfos> houseinfos = new ArrayList<ESHouseinfos>();
		JSONArray jsonArray = data.getJSONArray("itemList");
		for (int i = 0; i < jsonArray.length(); i++) {
			houseinfos.add(parse(jsonArray.getJSONObject(i)));
		}
		return houseinfos;
	}

	private static ESHouseinfos parse(JSONObject jsonObject) throws JSONException {
		ESHouseinfos houseinfo = new ESHouseinfos();
		houseinfo.setItemid(getJsonInt(jsonObject, "itemid"));
		houseinfo.setTitle(getJsonString(jsonObject, "title"));
		houseinfo.setThumb(getJsonString(jsonObject, "thumb"));
		houseinfo.setHousename(getJsonString(jsonObject, "housename"));
		houseinfo.setRoom(getJsonString(jsonObject, "room"));
		houseinfo.setHall(getJsonString(jsonObject, "hall"));
		houseinfo.setHouseearm(getJsonString(jsonObject, "houseearm"));
		houseinfo.setPrice(getJsonString(jsonObject, "price"));
		houseinfo.setFix(getJsonString(jsonObject, "fix"));
		houseinfo.setFyts(getJsonString(jsonObject, "fyts"));
		return houseinfo;
	}

	public int getItemid() {
		return itemid;
	}

	public void setItemid(int itemid) {
		this.itemid = itemid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getThumb() {
		return thumb;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public String getHousename() {
		return housename;
	}

	public void setHousename(String housename) {
		this.housename = housename;
	}

	public String getRoom() {
		return room;
	}

	public void setRoom(String room) {
		this.room = room;
	}

	public String getHall() {
		return hall;
	}

	public void setHall(String hall) {
		this.hall = hall;
	}

	public String getHouseearm() {
		return houseearm;
	}

	public void setHouseearm(String houseearm) {
		this.houseearm = houseearm;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	/**
	 * The unit price a row shows. Price is in units of 10,000, so it is price * 10000 / area,
	 * rounded half-up to two places: price "120" and area "89" give 1200000 / 89 = 13483.146...,
	 * shown as "13483.15元/平". A non-numeric price or area, or an area of "0", gives "".
	 */
	public String getUnitPriceText() {
		double v;
		try {
			v = Double.parseDouble(price) * 10000 / Double.valueOf(houseearm);
		} catch (NumberFormatException e) {
			return "";
		}
		if (Double.isNaN(v) || Double.isInfinite(v)) {
			return "";
		}
		return new BigDecimal(v).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "元/平";
	}

	public String getFix() {
		return fix;
	}

	public void setFix(String fix) {
		this.fix = fix;
	}

	public String getFyts() {
		return fyts;
	}

	public void setFyts(String fyts) {
		this.fyts = fyts;
	}
}

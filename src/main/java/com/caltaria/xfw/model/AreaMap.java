/*
 * Turns a reply's top-level "data" array into AreaMap objects, attaches fixed coordinates chosen
 * by area name, and drops any entry named "南宁"; the rest of the class is plain accessors.
 */
package com.caltaria.xfw.model;

import android.content.Context;

import com.caltaria.xfw.base.BaseObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AreaMap extends BaseObject{
	int areaid;//区域id
	String areaname;//名称
	int sets;//数量
	Double arealon; //区域经纬度
	Double arealat;
	/**
	 * lon[i] pairs with lat[i], and the switch below picks one index per known area name.
	 */
	private static Double lon[] = {108.31343,108.49693,108.36836,108.27331,108.32082,108.48737};
	private static Double lat[] = {22.83393,22.78658,22.85429,22.78121,22.75619,22.75837};
	
	public int getAreaid() {
		return areaid;
	}
	public void setAreaid(int areaid) {
		this.areaid = areaid;
	}
	public String getAreaname() {
		return areaname;
	}
	public void setAreaname(String areaname) {
		this.areaname = areaname;
	}
	public int getSets() {
		return sets;
	}
	public void setSets(int sets) {
		this.sets = sets;
	}
	
	public Double getArealon() {
		return arealon;
	}
	public void setArealon(Double arealon) {
		this.arealon = arealon;
	}
	public Double getArealat() {
		return arealat;
	}
	public void setArealat(Double arealat) {
		this.arealat = arealat;
	}
	public static List<AreaMap> getAreaMapList(Context context, JSONObject json) throws JSONException{
		List<AreaMap> list = new ArrayList<AreaMap>();
		JSONArray jsonarray = json.getJSONArray("data");
		for(int i = 0;i<jsonarray.length();i++){
			JSONObject jsonObject = jsonarray.getJSONObject(i);
			AreaMap areamap = new AreaMap();
			areamap.setSets(getJsonInt(jsonObject,"sets"));
			areamap.setAreaid(getJsonInt(jsonObject, "areaid"));
			areamap.setAreaname(getJsonString(jsonObject, "areaname"));
			// For example "青秀区" takes index 1 for both coordinates; a name outside the six cases
			// leaves arealon and arealat null, and a null name makes this String switch throw
			// NullPointerException.
			switch(areamap.getAreaname()){
			case "西乡塘区":
				areamap.setArealon(lon[0]);
				areamap.setArealat(lat[0]);
				break;
			case "青秀区":
				areamap.setArealon(lon[1]);
				areamap.setArealat(lat[1]);
				break;
			case "兴宁区":
				areamap.setArealon(lon[2]);
				areamap.setArealat(lat[2]);
				break;
			case "江南区":
				areamap.setArealon(lon[3]);
				areamap.setArealat(lat[3]);
				break;
			case "良庆区":
				areamap.setArealon(lon[4]);
				areamap.setArealat(lat[4]);
				break;
			case "邕宁区":
				areamap.setArealon(lon[5]);
				areamap.setArealat(lat[5]);
				break;
			}
			// The name is read from the JSON again for this test rather than taken from the
			// object, and a skipped entry has still been fully parsed.
			if(!"南宁".equals(getJsonString(jsonObject, "areaname"))){
				list.add(areamap);
			}
		}
		return list;
	}
}

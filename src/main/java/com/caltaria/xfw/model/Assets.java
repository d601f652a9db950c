/*
 * Holds one property record and builds a list of them from a reply shaped
 * {"data":{"itemList":[...]}}. Each item's text fields are copied through the BaseObject helpers
 * and its "houseStatus" array becomes a list of strings; the other methods are plain accessors.
 */
package com.caltaria.xfw.model;

import android.content.Context;

import com.caltaria.xfw.base.BaseObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Assets extends BaseObject {
	private String buildArea;
	private String contractTime;
	private String houseProperty;
	/**
	 * Null on a newly constructed Assets until a setter or getAssetsList assigns it.
	 */
	private ArrayList<String> houseStatus;
	private String houseType;
	private String location;
	private String projectName;
	private String rbldroomid;
	private String structure;
	private String usage;
	private String certNo;

	public ArrayList<String> getHouseStatus() {
		return houseStatus;
	}

	public void setHouseStatus(ArrayList<String> houseStatus) {
		this.houseStatus = houseStatus;
	}

	public String getBuildArea() {
		return buildArea;
	}

	public void setBuildArea(String buildArea) {
		this.buildArea = buildArea;
	}

	public String getContractTime() {
		return contractTime;
	}

	public void setContractTime(String contractTime) {
		this.contractTime = contractTime;
	}

	public String getHouseProperty() {
		return houseProperty;
	}

	public void setHouseProperty(String houseProperty) {
		this.houseProperty = houseProperty;
	}

	public String getHouseType() {
		return houseType;
	}

	public void setHouseType(String houseType) {
		this.houseType = houseType;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getRbldroomid() {
		return rbldroomid;
	}

	public void setRbldroomid(String rbldroomid) {
		this.rbldroomid = rbldroomid;
	}

	public String getStructure() {
		return structure;
	}

	public void setStructure(String structure) {
		this.structure = structure;
	}

	public String getUsage() {
		return usage;
	}

	public void setUsage(String usage) {
		this.usage = usage;
	}

	public String getCertNo() {
		return certNo;
	}

	public void setCertNo(String certNo) {
		this.certNo = certNo;
	}

	/**
	 * Both "data" and "itemList" are fetched with getJSONObject and getJSONArray, so a reply
	 * lacking either throws JSONException and nothing is returned; an empty itemList gives an
	 * empty list.
	 */
	public static List<Assets> getAssetsList(Context context, JSONObject json)
			throws JSONException {
		List<Assets> list = new ArrayList<Assets>();
		JSONArray jsonarray = json.getJSONObject("data").getJSONArray(
				"itemList");
		for (int i = 0; i < jsonarray.length(); i++) {
			JSONObject jsonObject = jsonarray.getJSONObject(i);
			Assets assets = new Assets();
			assets.setBuildArea(getJsonString(jsonObject, "buildArea"));
			assets.setContractTime(getJsonString(jsonObject, "contractTime"));
			assets.setHouseProperty(getJsonString(jsonObject, "houseProperty"));
			assets.setHouseType(getJsonString(jsonObject, "houseType"));
			assets.setLocation(getJsonString(jsonObject, "location"));
			assets.setProjectName(getJsonString(jsonObject, "projectName"));
			assets.setRbldroomid(getJsonString(jsonObject, "rbldroomid"));
			assets.setStructure(getJsonString(jsonObject, "structure"));
			assets.setUsage(getJsonString(jsonObject, "usage"));
			assets.setCertNo(getJsonString(jsonObject, "certNo"));
			// Unlike the other fields, "houseStatus" is required: getJSONArray throws
			// JSONException when it is missing or not an array, which aborts the whole list.
			JSONArray JAhouseStatus = jsonObject.getJSONArray("houseStatus");
			// The list is set before the loop so that getHouseStatus returns this same list and
			// the adds below land in it; ["a","b"] gives a two-element list in that order.
			assets.setHouseStatus(new ArrayList<String>());
			for (int j = 0; j < JAhouseStatus.length(); j++) {
				assets.getHouseStatus().add(JAhouseStatus.getString(j));
			}
			list.add(assets);
		}
		return list;
	}

}

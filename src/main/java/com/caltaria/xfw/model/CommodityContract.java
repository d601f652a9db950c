package com.caltaria.xfw.model;

import android.content.Context;

import com.caltaria.xfw.base.BaseObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every field is a plain string copied as returned, ids, area and datetime included; no number or
 * date conversion is done.
 */
public class CommodityContract extends BaseObject{
	String id;
	String rbldroomid;
	String typename;
	String seller;
	String location;
	String commitdatetime;
	String buyer;
	String buildarea;
	String bldroomid;
	String source;
	String ktype;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getRbldroomid() {
		return rbldroomid;
	}
	public void setRbldroomid(String rbldroomid) {
		this.rbldroomid = rbldroomid;
	}
	public String getTypename() {
		return typename;
	}
	public void setTypename(String typename) {
		this.typename = typename;
	}
	public String getSeller() {
		return seller;
	}
	public void setSeller(String seller) {
		this.seller = seller;
	}
	public String getLocation() {
		return location;
	}
	public void setLocation(String location) {
		this.location = location;
	}
	public String getCommitdatetime() {
		return commitdatetime;
	}
	public void setCommitdatetime(String commitdatetime) {
		this.commitdatetime = commitdatetime;
	}
	public String getBuyer() {
		return buyer;
	}
	public void setBuyer(String buyer) {
		this.buyer = buyer;
	}
	public String getBuildarea() {
		return buildarea;
	}
	public void setBuildarea(String buildarea) {
		this.buildarea = buildarea;
	}
	public String getBldroomid() {
		return bldroomid;
	}
	public void setBldroomid(String bldroomid) {
		this.bldroomid = bldroomid;
	}
	public String getSource() {
		return source;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public String getKtype() {
		return ktype;
	}
	public void setKtype(String ktype) {
		this.ktype = ktype;
	}
	
	/**
	 * Expects {"data":{"itemList":[...]}}. A missing level throws JSONException, and an empty
	 * itemList gives an empty list.
	 */
	public static List<CommodityContract> getCommodityContract(Context context,JSONObject json) throws JSONException{
		List<CommodityContract> list = new ArrayList<CommodityContract>();
		JSONArray jsonarray = json.getJSONObject("data").getJSONArray("itemList");
		for(int i=0;i<jsonarray.length();i++){
			// An element that is not an object throws and discards the items already parsed.
			JSONObject jsonObject = jsonarray.getJSONObject(i);
			CommodityContract contract = new CommodityContract();
			contract.setId(getJsonString(jsonObject, "id"));
			contract.setRbldroomid(getJsonString(jsonObject, "rbldroomid"));
			contract.setTypename(getJsonString(jsonObject, "typename"));
			contract.setSeller(getJsonString(jsonObject, "seller"));
			contract.setLocation(getJsonString(jsonObject, "location"));
			contract.setCommitdatetime(getJsonString(jsonObject, "commitdatetime"));
			contract.setBuyer(getJsonString(jsonObject, "buyer"));
			contract.setBuildarea(getJsonString(jsonObject, "buildarea"));
			contract.setBldroomid(getJsonString(jsonObject, "bldroomid"));
			contract.setSource(getJsonString(jsonObject, "source"));
			contract.setKtype(getJsonString(jsonObject, "ktype"));
			list.add(contract);
		}
		return list;
	}
}

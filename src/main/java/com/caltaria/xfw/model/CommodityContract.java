/*
 * Holds a property contract and parses it from two reply shapes that fill different fields.
 * getCommodityContract reads {"data":{"itemList":[...]}} into id, rbldroomid, typename, seller,
 * location, commitdatetime, buyer, buildarea, bldroomid, source and ktype.
 * getCommodityContractSearch hands the same itemList to getFilingList, which fills htbh, ywbh,
 * ywlb, fwzl, ywzt, sfzx and the party list. Fields a parser does not read stay null on the
 * objects it returns.
 */
package com.caltaria.xfw.model;

import android.content.Context;

import com.caltaria.xfw.base.BaseObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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
	String htbh;
	String ywbh;
	String ywlb;
	String fwzl;
	String ywzt;
	String sfzx;
	/**
	 * Starts as an empty list rather than null; only getFilingList adds parties to it.
	 */
	List<Ywcyr> ywcyr = new ArrayList<Ywcyr>();
	
	/** One party of a contract (业务参与人): type, name and ID number. */
	public static class Ywcyr extends BaseObject {
		String ywcyrlx;
		String ywcyrxm;
		String ywcyrid;

		public String getYwcyrlx() {
			return ywcyrlx;
		}
		public String getYwcyrxm() {
			return ywcyrxm;
		}
		public String getYwcyrid() {
			return ywcyrid;
		}
	}

	/**
	 * These six fields have no setters; within this class only getFilingList assigns them, writing
	 * the fields directly.
	 */
	public String getHtbh() {
		return htbh;
	}
	public String getYwbh() {
		return ywbh;
	}
	public String getYwlb() {
		return ywlb;
	}
	public String getFwzl() {
		return fwzl;
	}
	public String getYwzt() {
		return ywzt;
	}
	public String getSfzx() {
		return sfzx;
	}
	/**
	 * Returns the internal list itself, so adding to the result changes this contract's parties.
	 */
	public List<Ywcyr> getYwcyr() {
		return ywcyr;
	}
	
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
	 * Every item must be a JSON object; an empty itemList gives an empty list. Parties are not
	 * read here, so ywcyr stays empty on these objects.
	 */
	public static List<CommodityContract> getCommodityContract(Context context,JSONObject json) throws JSONException{
		List<CommodityContract> list = new ArrayList<CommodityContract>();
		JSONArray jsonarray = json.getJSONObject("data").getJSONArray("itemList");
		for(int i=0;i<jsonarray.length();i++){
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

	/**
	 * The contract search reply: {"data":{"total":..,"itemList":[...]}}, each item a contract with
	 * its parties under "ywcyrs":{"ywcyr":[...]}.
	 */
	public static List<CommodityContract> getCommodityContractSearch(Context context, JSONObject json) throws JSONException {
		return getFilingList(context, json.getJSONObject("data").getJSONArray("itemList"));
	}

	/** A list of contracts (htbh, ywbh, ywlb, fwzl, ywzt, sfzx and their parties). */
	public static List<CommodityContract> getFilingList(Context context, JSONArray jsonarray) throws JSONException {
		List<CommodityContract> list = new ArrayList<CommodityContract>();
		for (int i = 0; i < jsonarray.length(); i++) {
			JSONObject jsonObject = jsonarray.getJSONObject(i);
			CommodityContract contract = new CommodityContract();
			contract.htbh = getJsonString(jsonObject, "htbh");
			contract.ywbh = getJsonString(jsonObject, "ywbh");
			contract.ywlb = getJsonString(jsonObject, "ywlb");
			contract.fwzl = getJsonString(jsonObject, "fwzl");
			contract.ywzt = getJsonString(jsonObject, "ywzt");
			contract.sfzx = getJsonString(jsonObject, "sfzx");
			// Parties are optional at both levels: optJSONObject and optJSONArray return null for
			// an absent or wrongly typed value, and the loop condition then adds nothing, so an
			// item with "ywcyrs":{} gets an empty party list.
			JSONObject ywcyrs = jsonObject.optJSONObject("ywcyrs");
			JSONArray parties = ywcyrs == null ? null : ywcyrs.optJSONArray("ywcyr");
			for (int j = 0; parties != null && j < parties.length(); j++) {
				// Each party entry must be an object; otherwise getJSONObject throws and the whole
				// list is lost.
				JSONObject party = parties.getJSONObject(j);
				Ywcyr ywcyr = new Ywcyr();
				ywcyr.ywcyrlx = getJsonString(party, "ywcyrlx");
				ywcyr.ywcyrxm = getJsonString(party, "ywcyrxm");
				ywcyr.ywcyrid = getJsonString(party, "ywcyrid");
				contract.ywcyr.add(ywcyr);
			}
			list.add(contract);
		}
		return list;
	}
}

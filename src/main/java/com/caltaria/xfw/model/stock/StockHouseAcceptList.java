/*
 * Models one stock-house acceptance record and parses a server message into a list of them by
 * hand. getStockHouseAcceptList walks the "itemList" array and copies each key through an optX
 * call. Top-level strings pass through setNULL. It then builds the nested Confirms list and the
 * certs list, and neither list is ever left null. Key names and types are fixed in the loop, so a
 * new server field needs its own line there before it reaches the object.
 */
package com.caltaria.xfw.model.stock;

import android.content.Context;

import com.caltaria.xfw.base.BaseObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StockHouseAcceptList extends BaseObject{
	/**
	 * Stays 0 when an item has no houseId, because optInt falls back to 0 for a missing or
	 * unreadable value.
	 */
	private int houseId;
	/**
	 * 添加完成：0<br>
	 * 待接件：1<br>
	 * 接件中：2<br>
	 * 已接件：3<br>
	 * 接件失败：4<br>
	 * 无需接件：5<br>
	 * 加载受理人 ：20<br>
	 */
	private String status;
	
	private String bizid;
    private String address;
    private String projectName;
    private String createtimeStr;
    private boolean isShowConfirmBtn;
    private boolean isShowAcceptBtn;
    private boolean isShowToContractBtn;
    private List<Confirms> confirms;// 确认情况
    private List<String> certs;// 证书(房产证等)
    
	public int getHouseId() {
		return houseId;
	}
	public void setHouseId(int houseId) {
		this.houseId = houseId;
	}
	public String getBizid() {
		return bizid;
	}
	public void setBizid(String bizid) {
		this.bizid = bizid;
	}
	
	public String getAddress() {
		return address;
	}
	 
	public void setAddress(String address) {
		this.address = address;
	}
	
	public String getProjectName() {
		return projectName;
	}
	  
	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}
	  
	public String getStatus() {
		return status;
	}
	  
	public void setStatus(String status) {
		this.status = status;
	}
	  
	public String getCreatetimeStr() {
		return createtimeStr;
	}
	  
	public void setCreatetimeStr(String createtimeStr) {
		this.createtimeStr = createtimeStr;
	}
	  
	public boolean isShowConfirmBtn() {
		return isShowConfirmBtn;
	}
	  
	public void setShowConfirmBtn(boolean isShowConfirmBtn) {
		this.isShowConfirmBtn = isShowConfirmBtn;
	}
	  
	public boolean isShowAcceptBtn() {
		return isShowAcceptBtn;
	}
	  
	public void setShowAcceptBtn(boolean isShowAcceptBtn) {
		this.isShowAcceptBtn = isShowAcceptBtn;
	}
	  
	public boolean isShowToContractBtn() {
		return isShowToContractBtn;
	}
	  
	public void setShowToContractBtn(boolean isShowToContractBtn) {
		this.isShowToContractBtn = isShowToContractBtn;
	}
	  
	public List<Confirms> getConfirms() {
		return confirms;
	}
	  
	public void setConfirms(List<Confirms> confirms) {
		this.confirms = confirms;
	}
	public List<String> getCerts() {
		return certs;
	}
	public void setCerts(List<String> certs) {
		this.certs = certs;
	}
	
	/**
	 * getJSONArray throws JSONException when msg has no "itemList" array, unlike the optX reads
	 * inside the loop, which fall back to defaults. An element that is not an object also throws,
	 * and the list built so far is lost.
	 */
	public static List<StockHouseAcceptList> getStockHouseAcceptList(Context c,JSONObject msg) throws JSONException{
		 
		List<StockHouseAcceptList> list = new ArrayList<StockHouseAcceptList>();
		JSONArray j = msg.getJSONArray("itemList");
		
   	 	for(int i = 0;i < j.length();i++){
    		JSONObject temp = j.getJSONObject(i);
    		StockHouseAcceptList obj = new StockHouseAcceptList();
    		obj.setHouseId(temp.optInt("houseId"));
    		// optString returns "" for a missing key, but a JSON null comes back as the text
    		// "null". setNULL maps that text to "", so these five strings end up either real text
    		// or empty.
    		obj.setStatus(setNULL(temp.optString("status")));
    		obj.setBizid(setNULL(temp.optString("bizid")));
    		obj.setAddress(setNULL(temp.optString("address")));
    		obj.setProjectName(setNULL(temp.optString("projectName")));
    		obj.setCreatetimeStr(setNULL(temp.optString("createtimeStr")));
    		// optBoolean gives false when the key is missing or its value is not a boolean.
    		obj.setShowConfirmBtn(temp.optBoolean("isShowConfirmBtn"));
    		obj.setShowAcceptBtn(temp.optBoolean("isShowAcceptBtn"));
    		obj.setShowToContractBtn(temp.optBoolean("isShowToContractBtn"));
    		 
    		// confirms is set to an empty list before the null check, so an item without a
    		// "confirms" key still has a non-null, empty list.
    		obj.confirms = new ArrayList<StockHouseAcceptList.Confirms>();
    		if(temp.optJSONArray("confirms")!=null)
    		for(int k=0;k<temp.optJSONArray("confirms").length();k++){
    			JSONObject k1 = temp.optJSONArray("confirms").getJSONObject(k);
    			StockHouseAcceptList.Confirms confirm = new StockHouseAcceptList.Confirms();
    			// These strings skip setNULL, so a JSON null in a Confirms entry arrives as the
    			// text "null", not "".
    			confirm.setBizid(k1.optString("bizid"));
    			confirm.setIdcard(k1.optString("idcard"));
    			confirm.setUserid(k1.optString("userid"));
    			confirm.setName(k1.optString("name"));
    			confirm.setPhone(k1.optString("phone"));
    			confirm.setIsconfirm(k1.optBoolean("isconfirm"));
    			obj.confirms.add(confirm);
    		}
    		
    		// certs is filled the same way as confirms. optString(k) turns a null element into the
    		// text "null", and any other non-string element into its JSON text.
    		obj.certs = new ArrayList<String>();
    		if(temp.optJSONArray("certs")!=null)
    		for(int k=0;k<temp.optJSONArray("certs").length();k++){
    			obj.certs.add(temp.optJSONArray("certs").optString(k));
    		}
    		
    		list.add(obj);
    	}
   	 	
   	 	return list;
	  }
	
	/**
	 * Only the exact lowercase text "null" is replaced, so "NULL" or " null" pass through
	 * unchanged.
	 */
	private static String setNULL(String s) {
		return "null".equals(s)?"":s;
	}
	  
	/**
	 * One person's confirmation entry. isconfirm defaults to false when the server leaves it out.
	 */
	public static class Confirms extends BaseObject{
		private String bizid;
		private String idcard;
		private String userid;
		private String name;
		private String phone;
		private boolean isconfirm;
		public String getBizid() {
			return bizid;
		}
		public void setBizid(String bizid) {
			this.bizid = bizid;
		}
		public String getIdcard() {
			return idcard;
		}
		public void setIdcard(String idcard) {
			this.idcard = idcard;
		}
		public String getUserid() {
			return userid;
		}
		public void setUserid(String userid) {
			this.userid = userid;
		}
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public String getPhone() {
			return phone;
		}
		public void setPhone(String phone) {
			this.phone = phone;
		}
		public boolean isIsconfirm() {
			return isconfirm;
		}
		public void setIsconfirm(boolean isconfirm) {
			this.isconfirm = isconfirm;
		}
		 
		 
	}
}

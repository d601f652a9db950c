/*
 * Turns the data object of a new-house detail reply into one NewHouseDetail, held in a
 * single-element list. getNewHouseDetail reads every field in one pass. Some keys are snake_case
 * (sell_address, lp_*) while the fields are camelCase. It gives defaults where a screen needs a
 * number: -1 for missing prices, "0" for an empty rating, and 0 for a missing open time or
 * property term. The other members are plain getters and setters with no checks.
 */
package com.caltaria.xfw.model;

import android.content.Context;

import com.caltaria.xfw.base.BaseObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新房楼盘详情，解析自 api/house/newHouseDetail 的 data 对象
 */
public class NewHouseDetail extends BaseObject {
	private int itemid;//信息ID
	private String title;//楼盘名
	private String address;//楼盘地址
	private long addtime;//开盘时间(秒)
	private String buildtype;//物业类型，逗号分隔
	private String typeid;//销售状态 1待售 2在售 3尾盘 4售完
	private String price;//均价
	private int zhprice;//住宅均价，-1为暂无
	private int syprice;//商业均价，-1为暂无
	private int cwprice;//车位均价，-1为暂无
	private String introduce;//楼盘简介
	private String kfs;//开发商
	private String sellAddress;//售楼地址
	private String telephone;//咨询电话
	private String note;//备注
	private String star;//评分
	private int lpYear;//产权年限
	private String lpCompany;//物业公司
	private String lpTotalarea;//占地面积
	private String lpArea;//建筑面积
	private String lpNumber;//规划户数
	private String lpCar;//车位数
	private String lpVolume;//容积率
	private String lpGreen;//绿化率
	private String lpCosts;//物业费

	// The detail is one object; it is wrapped in a list so screens can pass it on as Serializable
	public static List<NewHouseDetail> getNewHouseDetail(Context context, JSONObject data) throws JSONException {
		// The list always holds exactly one detail, at index 0.
		List<NewHouseDetail> list = new ArrayList<NewHouseDetail>();
		NewHouseDetail detail = new NewHouseDetail();
		detail.setItemid(getJsonInt(data, "itemid"));
		detail.setTitle(getJsonString(data, "title"));
		detail.setAddress(getJsonString(data, "address"));
		// optLong gives 0 when the key is missing or not numeric, so a missing time arrives as 0
		// instead of failing the parse.
		detail.setAddtime(data.optLong("addtime"));
		detail.setBuildtype(getJsonString(data, "buildtype"));
		detail.setTypeid(getJsonString(data, "typeid"));
		detail.setPrice(getJsonString(data, "price"));
		// Missing or non-numeric prices become -1 (shown as 暂无信息)
		detail.setZhprice(data.optInt("zhprice", -1));
		detail.setSyprice(data.optInt("syprice", -1));
		detail.setCwprice(data.optInt("cwprice", -1));
		detail.setIntroduce(getJsonString(data, "introduce"));
		detail.setKfs(getJsonString(data, "kfs"));
		// The JSON key is sell_address while the field is sellAddress, so renaming either side
		// loses the value.
		detail.setSellAddress(getJsonString(data, "sell_address"));
		detail.setTelephone(getJsonString(data, "telephone"));
		detail.setNote(getJsonString(data, "note"));
		// For example, a reply with "star": "" stores "0", while "4.5" is kept as it is.
		String star = getJsonString(data, "star");
		// The rating bar parses this as a float
		detail.setStar("".equals(star) ? "0" : star);
		// optInt gives 0 for a missing or non-numeric lp_year, unlike the -1 default of the price
		// fields.
		detail.setLpYear(data.optInt("lp_year"));
		detail.setLpCompany(getJsonString(data, "lp_company"));
		detail.setLpTotalarea(getJsonString(data, "lp_totalarea"));
		detail.setLpArea(getJsonString(data, "lp_area"));
		detail.setLpNumber(getJsonString(data, "lp_number"));
		detail.setLpCar(getJsonString(data, "lp_car"));
		detail.setLpVolume(getJsonString(data, "lp_volume"));
		detail.setLpGreen(getJsonString(data, "lp_green"));
		detail.setLpCosts(getJsonString(data, "lp_costs"));
		list.add(detail);
		return list;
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

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public long getAddtime() {
		return addtime;
	}

	/**
	 * The value is in seconds, as the field note says. java.util.Date takes milliseconds, so
	 * multiply by 1000 first: 1500000000 s is 1500000000000 ms.
	 */
	public void setAddtime(long addtime) {
		this.addtime = addtime;
	}

	public String getBuildtype() {
		return buildtype;
	}

	/**
	 * The types come as one comma-separated string; split it on "," to list them.
	 */
	public void setBuildtype(String buildtype) {
		this.buildtype = buildtype;
	}

	public String getTypeid() {
		return typeid;
	}

	/**
	 * This is a string code, 1 to 4 per the field note, so compare it with "2" and not with the
	 * number 2.
	 */
	public void setTypeid(String typeid) {
		this.typeid = typeid;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	/**
	 * -1 means there is no price, and the same holds for getSyprice and getCwprice. Check for it
	 * before showing the value as a price.
	 */
	public int getZhprice() {
		return zhprice;
	}

	public void setZhprice(int zhprice) {
		this.zhprice = zhprice;
	}

	public int getSyprice() {
		return syprice;
	}

	public void setSyprice(int syprice) {
		this.syprice = syprice;
	}

	public int getCwprice() {
		return cwprice;
	}

	public void setCwprice(int cwprice) {
		this.cwprice = cwprice;
	}

	public String getIntroduce() {
		return introduce;
	}

	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}

	public String getKfs() {
		return kfs;
	}

	public void setKfs(String kfs) {
		this.kfs = kfs;
	}

	public String getSellAddress() {
		return sellAddress;
	}

	public void setSellAddress(String sellAddress) {
		this.sellAddress = sellAddress;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	/**
	 * The parser sets this to "0" when the reply had an empty rating, so it parses as a float. A
	 * value given through setStar gets no such mapping.
	 */
	public String getStar() {
		return star;
	}

	public void setStar(String star) {
		this.star = star;
	}

	/**
	 * This is 0 when the reply had no number for lp_year.
	 */
	public int getLpYear() {
		return lpYear;
	}

	public void setLpYear(int lpYear) {
		this.lpYear = lpYear;
	}

	public String getLpCompany() {
		return lpCompany;
	}

	public void setLpCompany(String lpCompany) {
		this.lpCompany = lpCompany;
	}

	public String getLpTotalarea() {
		return lpTotalarea;
	}

	public void setLpTotalarea(String lpTotalarea) {
		this.lpTotalarea = lpTotalarea;
	}

	public String getLpArea() {
		return lpArea;
	}

	public void setLpArea(String lpArea) {
		this.lpArea = lpArea;
	}

	public String getLpNumber() {
		return lpNumber;
	}

	public void setLpNumber(String lpNumber) {
		this.lpNumber = lpNumber;
	}

	public String getLpCar() {
		return lpCar;
	}

	public void setLpCar(String lpCar) {
		this.lpCar = lpCar;
	}

	public String getLpVolume() {
		return lpVolume;
	}

	public void setLpVolume(String lpVolume) {
		this.lpVolume = lpVolume;
	}

	public String getLpGreen() {
		return lpGreen;
	}

	public void setLpGreen(String lpGreen) {
		this.lpGreen = lpGreen;
	}

	public String getLpCosts() {
		return lpCosts;
	}

	public void setLpCosts(String lpCosts) {
		this.lpCosts = lpCosts;
	}
}

/*
 * Holds one property-registration detail read from a reply's "data" object, including a list of
 * Person entries and a list of ImgURL entries, and returns it wrapped in a one-element list.
 * Scalar fields use optString and optInt, so missing keys become "" or 0, while the keys inside
 * the nested entries are read strictly.
 */
package com.caltaria.xfw.model;

import android.content.Context;

import com.caltaria.xfw.base.BaseObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FGFDetail extends BaseObject{


	private String cszdj;//初始注册登记
	private String ddtzxs;//地籍调查形式
	/**
	 * fwxz and sqsx are the only numeric scalars, read with optInt; every other scalar is text.
	 */
	private int fwxz;//	房屋性质
	private String gtjk;//共有情况
	private String gtmj;//共用部分面积
	private String jgsj;//竣工时间
	private String qszh;//权属证号
	private String sfdw;//身份单位
	private int sqsx;//法律依据
	private String tnmj;//套内面积
	private String ywbh;//业务编号
	private String zl;//坐落
	private ArrayList<Person> syqrxxArrayList;
	private ArrayList<ImgURL> tpArrayList;

	public String getCszdj() {
		return cszdj;
	}

	public void setCszdj(String cszdj) {
		this.cszdj = cszdj;
	}

	public String getDdtzxs() {
		return ddtzxs;
	}

	public void setDdtzxs(String ddtzxs) {
		this.ddtzxs = ddtzxs;
	}

	public int getFwxz() {
		return fwxz;
	}

	public void setFwxz(int fwxz) {
		this.fwxz = fwxz;
	}

	public String getGtjk() {
		return gtjk;
	}

	public void setGtjk(String gtjk) {
		this.gtjk = gtjk;
	}

	public String getGtmj() {
		return gtmj;
	}

	public void setGtmj(String gtmj) {
		this.gtmj = gtmj;
	}

	public String getJgsj() {
		return jgsj;
	}

	public void setJgsj(String jgsj) {
		this.jgsj = jgsj;
	}

	public String getQszh() {
		return qszh;
	}

	public void setQszh(String qszh) {
		this.qszh = qszh;
	}

	public String getSfdw() {
		return sfdw;
	}

	public void setSfdw(String sfdw) {
		this.sfdw = sfdw;
	}

	public int getSqsx() {
		return sqsx;
	}

	public void setSqsx(int sqsx) {
		this.sqsx = sqsx;
	}

	public String getTnmj() {
		return tnmj;
	}

	public void setTnmj(String tnmj) {
		this.tnmj = tnmj;
	}

	public String getYwbh() {
		return ywbh;
	}

	public void setYwbh(String ywbh) {
		this.ywbh = ywbh;
	}

	public String getZl() {
		return zl;
	}

	public void setZl(String zl) {
		this.zl = zl;
	}

	public ArrayList<Person> getSyqrxxArrayList() {
		return syqrxxArrayList;
	}

	public void setSyqrxxArrayList(ArrayList<Person> syqrxxArrayList) {
		this.syqrxxArrayList = syqrxxArrayList;
	}

	public ArrayList<ImgURL> getTpArrayList() {
		return tpArrayList;
	}

	public void setTpArrayList(ArrayList<ImgURL> tpArrayList) {
		this.tpArrayList = tpArrayList;
	}

	/**
	 * When it returns, the result holds exactly one element; "data" must be a JSON object or
	 * JSONException is thrown.
	 */
	public static List<FGFDetail> getFGFDetailList(Context context, JSONObject json) throws JSONException{
		List<FGFDetail> fdlist = new ArrayList<FGFDetail>();
		JSONObject jsonobject = json.getJSONObject("data");
		FGFDetail fgfdetail = new FGFDetail();
		// optString gives "" for a missing key, so these text fields are non-null after parsing
		// even when the reply omits them.
		fgfdetail.setCszdj(jsonobject.optString("cszdj"));
		fgfdetail.setFwxz(jsonobject.optInt("fwxz"));
		fgfdetail.setGtjk(jsonobject.optString("gtjk"));
		fgfdetail.setGtmj(jsonobject.optString("gtmj"));
		fgfdetail.setJgsj(jsonobject.optString("jgsj"));
		fgfdetail.setQszh(jsonobject.optString("qszh"));
		fgfdetail.setSfdw(jsonobject.optString("sfdw"));
		fgfdetail.setTnmj(jsonobject.optString("tnmj"));
		fgfdetail.setYwbh(jsonobject.optString("ywbh"));
		fgfdetail.setZl(jsonobject.optString("zl"));
		fgfdetail.setDdtzxs(jsonobject.optString("ddtzxs"));
		fgfdetail.setSqsx(jsonobject.optInt("sqsx"));
		// Either array may be absent; the opt calls then return null, the loops' null checks skip
		// them, and empty lists are still set.
		JSONArray j1 = jsonobject.optJSONArray("syqrxx");
		JSONArray j2 = jsonobject.optJSONArray("tp");
		fgfdetail.setSyqrxxArrayList(new ArrayList<Person>());
		for(int i = 0;j1 != null && i < j1.length();i++){
			JSONObject j = j1.getJSONObject(i);
			Person person = new Person();
			// Within each entry getString is strict: a missing key throws JSONException and aborts
			// the whole parse.
			person.syqrlxdh = j.getString("syqrlxdh");
			person.syqrxm = j.getString("syqrxm");
			person.syqrzjhm = j.getString("syqrzjhm");
			fgfdetail.getSyqrxxArrayList().add(person);
		}
		fgfdetail.setTpArrayList(new ArrayList<ImgURL>());
		for(int i = 0;j2 != null && i < j2.length();i++){
			JSONObject j = j2.getJSONObject(i);
			ImgURL imgURL = new ImgURL();
			imgURL.url = j.getString("url");
			// clmc is read with getInt, so a value that cannot be read as a number throws, and url
			// must be present as well.
			imgURL.clmc = j.getInt("clmc");
			fgfdetail.getTpArrayList().add(imgURL);
		}
		fdlist.add(fgfdetail);
		return fdlist;
	}

}

/*
 * Holds identity and contact data for one person: name, ID number, phone, address and front and
 * back image values, plus three syqr-prefixed fields with their own accessors. Every field is a
 * public String that starts as null, with a getter and setter that read or write it directly.
 */
package com.caltaria.xfw.model;

import com.caltaria.xfw.base.BaseObject;

/**
 * Public string fields with accessors. Being public, they can also be set without the
 * setters.
 */
public class Person extends BaseObject {
	/**
	 * The three syqr fields sit beside realName, idCard and mobile. Nothing in this class links
	 * them, so setting one leaves the others untouched.
	 */
	public String syqrzjhm;
	public String syqrlxdh;
	public String syqrxm;
	// A seller or buyer of the self-service signing (ActivityClfwq).
	public String realName;
	public String idCard;
	public String mobile;
	/**
	 * Spelled adress in both the field and its accessors.
	 */
	public String adress;
	public String img_front;
	public String img_back;
	
	public String getSyqrlxdh() {
		return syqrlxdh;
	}
	
	public void setSyqrlxdh(String syqrlxdh) {
		this.syqrlxdh = syqrlxdh;
	}
	
	public String getSyqrxm() {
		return syqrxm;
	}
	
	public void setSyqrxm(String syqrxm) {
		this.syqrxm = syqrxm;
	}
	
	
	public String getSyqrzjhm() {
		return syqrzjhm;
	}
	
	public void setSyqrzjhm(String syqrzjhm) {
		this.syqrzjhm = syqrzjhm;
	}
	
	
	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getIdCard() {
		return idCard;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getAdress() {
		return adress;
	}

	public void setAdress(String adress) {
		this.adress = adress;
	}

	public String getImg_front() {
		return img_front;
	}

	public void setImg_front(String img_front) {
		this.img_front = img_front;
	}

	public String getImg_back() {
		return img_back;
	}

	public void setImg_back(String img_back) {
		this.img_back = img_back;
	}
}

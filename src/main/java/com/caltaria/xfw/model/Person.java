package com.caltaria.xfw.model;

import com.caltaria.xfw.base.BaseObject;

/**
 * Three public string fields with accessors. Being public, they can also be set without the
 * setters.
 */
public class Person extends BaseObject {
	public String syqrzjhm;
	public String syqrlxdh;
	public String syqrxm;
	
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
	
	
}

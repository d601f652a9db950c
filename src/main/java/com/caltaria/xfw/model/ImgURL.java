package com.caltaria.xfw.model;

import com.caltaria.xfw.base.BaseObject;

/**
 * One uploaded picture of a 房改房 application: url is its address and clmc the material kind
 * (材料名称 code, 1-8, matching the upload slots). The fields are public and set directly.
 */
public class ImgURL extends BaseObject {
	public String url;
	public int clmc;

	public int getClmc() {
		return clmc;
	}
}

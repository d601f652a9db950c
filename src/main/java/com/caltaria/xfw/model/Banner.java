/*
 * Holds one banner's image path and content text, and getBanner turns each element of the reply's
 * top-level "data" array into a Banner, keeping array order.
 */
package com.caltaria.xfw.model;

import android.content.Context;

import com.caltaria.xfw.base.BaseObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//广告对象
public class Banner extends BaseObject{
	private String banner_imgs;//图片路径
	private String banner_contents;//图片内容
	
	public String getBanner_imgs() {
		return banner_imgs;
	}

	public void setBanner_imgs(String banner_imgs) {
		this.banner_imgs = banner_imgs;
	}

	public String getBanner_contents() {
		return banner_contents;
	}

	public void setBanner_contents(String banner_contents) {
		this.banner_contents = banner_contents;
	}

	public static List<Banner> getBanner(Context context,JSONObject json) throws JSONException{
		List<Banner> list = new ArrayList<Banner>();
		
		// A missing or non-array "data" throws JSONException; an empty array gives an empty list.
		JSONArray jsonarray = json.getJSONArray("data");
		for(int i =0;i<jsonarray.length();i++){
			// Each element must be a JSON object, or getJSONObject throws.
			JSONObject jsonobject = jsonarray.getJSONObject(i);
			Banner banner = new Banner();
			banner.setBanner_imgs(getJsonString(jsonobject, "banner_imgs"));
			banner.setBanner_contents(getJsonString(jsonobject, "banner_contents"));
			list.add(banner);
		}
		return list;
	}
}

package com.caltaria.xfw.model;

import android.content.Context;

import com.caltaria.xfw.base.BaseObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新房相册分组（效果图、实景图……），每组一个名称和若干图片地址
 */
public class NewHousePhotos extends BaseObject {
	private String name;//分组名
	// Kept as an ArrayList: the photo list screen casts getUrl() to ArrayList<String>
	private ArrayList<String> url = new ArrayList<String>();//图片地址

	/**
	 * Reads the "data" array of the api/house/newHousePhotos response (the whole response is
	 * passed in). Groups without pictures are skipped, since the album shows url.get(0).
	 */
	public static List<NewHousePhotos> getNewHousePhotos(Context context, JSONObject json) throws JSONException {
		List<NewHousePhotos> list = new ArrayList<NewHousePhotos>();
		JSONArray jsonArray = json.getJSONArray("data");
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject jsonObject = jsonArray.getJSONObject(i);
			NewHousePhotos photos = new NewHousePhotos();
			photos.setName(getJsonString(jsonObject, "name"));
			JSONArray urls = jsonObject.optJSONArray("url");
			if (urls != null) {
				for (int n = 0; n < urls.length(); n++) {
					photos.url.add(urls.getString(n));
				}
			}
			if (photos.url.size() > 0) {
				list.add(photos);
			}
		}
		return list;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<String> getUrl() {
		return url;
	}

	public void setUrl(List<String> url) {
		this.url = new ArrayList<String>(url);
	}
}

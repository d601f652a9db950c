/*
 * Parses one page of news items from the data object into new News objects. Each item carries a
 * title, a thumbnail, its time text and a read count. Every call builds a fresh list.
 */
package com.caltaria.xfw.model;

import android.content.Context;

import com.caltaria.xfw.base.BaseObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新闻资讯，解析自 api/news/newsList 的 data 下 "itemList" 数组
 */
public class News extends BaseObject {
	private int itemid;//信息ID
	private String title;//标题
	private String thumb;//缩略图
	private String addtime;//发布时间
	private int hits;//阅读数

	// Returns a new list holding only this page
	public static List<News> getNews(Context context, JSONObject data) throws JSONException {
		List<News> list = new ArrayList<News>();
		// getJSONArray throws JSONException when itemList is missing or not an array, so such a
		// reply fails the whole call. An empty array gives an empty list.
		JSONArray jsonArray = data.getJSONArray("itemList");
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject jsonObject = jsonArray.getJSONObject(i);
			News news = new News();
			news.setItemid(getJsonInt(jsonObject, "itemid"));
			news.setTitle(getJsonString(jsonObject, "title"));
			news.setThumb(getJsonString(jsonObject, "thumb"));
			// addtime is kept as the text the server sends and is not parsed into a time.
			news.setAddtime(getJsonString(jsonObject, "addtime"));
			// A missing count shows as 0, not -1
			news.setHits(jsonObject.optInt("hits"));
			list.add(news);
		}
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

	public String getThumb() {
		return thumb;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public String getAddtime() {
		return addtime;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public int getHits() {
		return hits;
	}

	public void setHits(int hits) {
		this.hits = hits;
	}
}

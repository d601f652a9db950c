/*
 * Holds one channel entry's title, image, contents and time as strings, and parses the reply's
 * "data" array into a list of them in array order.
 */
package com.caltaria.xfw.model;

import android.content.Context;

import com.caltaria.xfw.base.BaseObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Channels extends BaseObject{
	private String channel_title;
	private String channel_img;
	private String channel_contents;
	/**
	 * Kept as the text received; nothing here parses it into a date.
	 */
	private String channel_time;
	
	public String getChannel_img() {
		return channel_img;
	}
	public void setChannel_img(String channel_img) {
		this.channel_img = channel_img;
	}
	public String getChannel_title() {
		return channel_title;
	}
	public void setChannel_title(String channel_title) {
		this.channel_title = channel_title;
	}
	public String getChannel_time() {
		return channel_time;
	}
	public void setChannel_time(String channel_time) {
		this.channel_time = channel_time;
	}
	public String getChannel_contents() {
		return channel_contents;
	}
	public void setChannel_contents(String channel_contents) {
		this.channel_contents = channel_contents;
	}
	/**
	 * Requires "data" to be an array whose elements are all objects; otherwise JSONException is
	 * thrown and no partial list is returned. A "data" of two objects yields two Channels, index 0
	 * first.
	 */
	public static List<Channels> getChannels(Context context,JSONObject json) throws JSONException{
		List<Channels> list = new ArrayList<Channels>();
		JSONArray jsonarray = json.getJSONArray("data");
		for(int i=0;i<jsonarray.length();i++){
			JSONObject jsonobject = jsonarray.getJSONObject(i);
			Channels channels = new Channels();
			channels.setChannel_title(getJsonString(jsonobject, "channel_title"));
			channels.setChannel_img(getJsonString(jsonobject, "channel_img"));
			channels.setChannel_contents(getJsonString(jsonobject, "channel_contents"));
			channels.setChannel_time(getJsonString(jsonobject, "channel_time"));
			list.add(channels);
		}
		return list;
	}
}

package com.caltaria.xfw.model;

import android.content.Context;

import com.caltaria.xfw.base.BaseObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One picture set that the self-service signing tool asks for (clfzxwq/Tool/Config/QueryMethodName,
 * methodName FastImgSet), parsed from a reply shaped {"Data":[{"id":...,"name":...},...]}.
 * ActivityClfwq passes the list to ActivityClfwqUpload, which offers one upload per entry.
 */
public class ToolConfig extends BaseObject {
	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public static List<ToolConfig> getToolConfigList(Context context, JSONObject json)
			throws JSONException {
		List<ToolConfig> list = new ArrayList<ToolConfig>();
		JSONArray jsonarray = json.getJSONArray("Data");
		for (int i = 0; i < jsonarray.length(); i++) {
			JSONObject jsonObject = jsonarray.getJSONObject(i);
			ToolConfig config = new ToolConfig();
			config.setId(getJsonString(jsonObject, "id"));
			config.setName(getJsonString(jsonObject, "name"));
			list.add(config);
		}
		return list;
	}
}

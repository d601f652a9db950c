/*
 * Converts any object to an org.json JSONObject by letting Gson write it as JSON text and then
 * parsing that text back.
 */
package com.obnetor.nbblutoothunlockdemo;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns request objects into the JSON bodies that OkGo uploads.
 */
public class JsonSerializer {
    public static final JsonSerializer DEFAULT = new JsonSerializer(new Gson());

    private final Gson gson;

    public JsonSerializer(Gson gson) {
        this.gson = gson;
    }

    public JSONObject serializeToJsonObject(Object object) {
        try {
            return new JSONObject(gson.toJson(object));
        } catch (JSONException e) {
            // A parse failure is rethrown unchecked, so callers need no try block.
            throw new IllegalArgumentException(e);
        }
    }
}

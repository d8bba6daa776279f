/*
 * Wraps Gson with HTML escaping turned off. The static field holds a GsonBuilder, not a Gson, so
 * methods call create() to build a fresh Gson, in most methods twice per call.
 */
package com.lorrorex.base.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * Gson解析方法类
 * 
 * GsonUtil
 */
public class GsonUtil {

	/**
	 * Configured once in the static block; every create() call reads this same configuration.
	 */
	private static GsonBuilder gson;
	static {
		if (gson == null) {
			gson = new GsonBuilder();
			gson.disableHtmlEscaping();
		}
	}

	private GsonUtil() {
	}

	public static String GsonString(Object object) {
		String gsonString = null;
		if (gson.create() != null) {

			gsonString = gson.create().toJson(object);
		}
		// Removes every pair of backslash characters from the JSON text, so escaped backslashes
		// inside string values are dropped from the output.
		return gsonString.replace("\\\\", "");
	}

	public static <T> T GsonToBean(String gsonString, Class<T> cls) {
		T t = null;
		if (gson.create() != null) {
			t = gson.create().fromJson(gsonString, cls);
		}
		return t;
	}

	public static <T> List<T> GsonToList(String gsonString, Class<T> cls) {
        // Builds a plain default Gson instead of using the shared builder, so the disabled HTML
        // escaping does not apply here.
        Gson mGson = new Gson();
		List<T> list;
		Type type = TypeToken.getParameterized(List.class, cls).getType();
		list = mGson.fromJson(gsonString, type);
		return list;
	}

	public static <T> List<Map<String, T>> GsonToListMaps(String gsonString) {
		List<Map<String, T>> list = null;
		if (gson.create() != null) {
			list = gson.create().fromJson(gsonString,
					new TypeToken<List<Map<String, T>>>() {
					}.getType());
		}
		return list;
	}

	public static <T> Map<String, T> GsonToMaps(String gsonString) {
		Map<String, T> map = null;
		if (gson.create() != null) {
			map = gson.create().fromJson(gsonString,
					new TypeToken<Map<String, T>>() {
					}.getType());
		}
		return map;
	}

	public static <T> String mapToJson(Map<String, T> map) {
		String json = null;
		if (gson.create() != null) {
			json = gson.create().toJson(map);
		}
		return json;
	}

}

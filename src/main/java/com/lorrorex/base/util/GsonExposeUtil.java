/*
 * Serializes and parses JSON through one shared Gson, built once in the static initializer. That
 * Gson reads and writes only fields marked with Gson's Expose annotation.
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
 * GsonExposeUtil
 */
public class GsonExposeUtil {

	private static Gson gson = null;
	static {
		// The field is null when the class initializes, so this branch always runs and gson is
		// never null afterwards; the null checks in the methods therefore always pass.
		if (gson == null) {
			gson = new GsonBuilder()
					.excludeFieldsWithoutExposeAnnotation().create();
		}
	}

	private GsonExposeUtil() {
	}

	public static String GsonString(Object object) {
		String gsonString = null;
		if (gson != null) {
			gsonString = gson.toJson(object);
		}
		return gsonString;
	}

	public static<T> T GsonToBean(String gsonString, Class<T> cls) {
		T t = null;
		if (gson != null) {
			t = gson.fromJson(gsonString, cls);
		}
		return t;
	}

	public static<T> List<T> GsonToList(String gsonString, Class<T> cls) {
		List<T> list = null;
		if (gson != null) {
			Type type = TypeToken.getParameterized(List.class, cls).getType();
			list = gson.fromJson(gsonString, type);
		}
		return list;
	}

	/**
	 * T is erased at runtime, so the anonymous TypeToken carries an unresolved type variable and
	 * map values are parsed into Gson's default Object forms, not into a specific class.
	 */
	public static<T> List<Map<String, T>> GsonToListMaps(String gsonString) {
		List<Map<String, T>> list = null;
		if (gson != null) {
			list = gson.fromJson(gsonString,
					new TypeToken<List<Map<String, T>>>(){}.getType());
		}
		return list;
	}

	public static<T> Map<String, T> GsonToMaps(String gsonString) {
		Map<String, T> map = null;
		if (gson != null) {
			map = gson.fromJson(gsonString,
					new TypeToken<Map<String, T>>(){}.getType());
		}
		return map;
	}

	public static<T> String mapToJson(Map<String, T> map) {
		String json = null;
		if (gson != null) {
			json = gson.toJson(map);
		}
		return json;
	}

}

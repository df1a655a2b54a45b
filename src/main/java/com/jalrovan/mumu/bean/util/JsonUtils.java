/*
 * Converts maps, collections and arrays, nested ones included, into org.json objects and arrays.
 * toJsonValue does the dispatching: it recurses through the three container converters, passes
 * boxed primitives and strings through, turns other java.* objects into their text and gives null
 * for anything else.
 */
package com.jalrovan.mumu.bean.util;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
	// 将map转换为json字符串
	public static String mapToJsonString(Map kv) {
		JSONObject obj = mapToJsonObject(kv);

		return (obj == null)? "": obj.toString();
	}

	public static JSONArray arrayToJsonArray(Object array) {
		// Uses reflection, so primitive arrays such as int[] work too; a non-array argument
		// returns null.
		if (array == null || !array.getClass().isArray()) {
			return null;
		}

		JSONArray nestedArray = new JSONArray();

		int length = Array.getLength(array);
		new ArrayList<Object>(length);

		for (int i = 0; i < length; ++i) {
			nestedArray.put(toJsonValue(Array.get(array, i)));
		}

		return nestedArray;
	}

	public static JSONArray collectionToJsonArray(Collection collection) {
		if (collection == null) {
			return null;
		}

		JSONArray jsonArray = new JSONArray();
		for (Object value : collection) {
			jsonArray.put(toJsonValue(value));
		}

		return jsonArray;
	}

	public static Object toJsonValue(Object value) {
		if (value == null) {
			return null;
		}
		// 已经是json类型的值原样返回
		if (value instanceof JSONArray || value instanceof JSONObject || value.equals(null)) {
			return value;
		}
		try {
			if (value instanceof Collection) {
				return collectionToJsonArray((Collection) value);
			} else if (value.getClass().isArray()) {
				return arrayToJsonArray(value);
			} else if (value instanceof Map) {
				return mapToJsonObject((Map) value);
			} else if (value instanceof Boolean || value instanceof Byte || value instanceof Character || value instanceof Double || value instanceof Float || value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof String) {
				return value;
			} else if (value.getClass().getPackage().getName().startsWith("java.")) {
				return value.toString();
			}
		} catch (Exception e) {

		}

		return null;
	}

	public static JSONObject mapToJsonObject(Map kv) {
		if (kv == null) {
			return null;
		}

		JSONObject object = new JSONObject();

		try {
			for (Map.Entry entry : ((Set<Map.Entry>) kv.entrySet())) {
				// Keys are cast to String and null keys are skipped. JSONObject.put removes the
				// name when the value is null, so values that cannot be converted leave no entry.
				String name = (String) entry.getKey();
				Object value = entry.getValue();

				if (name == null) {
					continue;
				}

				object.put(name, toJsonValue(value));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return object;
	}
}

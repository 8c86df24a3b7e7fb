/*
 * Collects request parameters by name and keeps them in the order they were first added.
 */
package com.core.net;

import java.util.LinkedHashMap;

/**
 * 请求参数：按加入顺序保存的参数名与参数值
 */
public class RequestParam {

	private final LinkedHashMap<String, String> data = new LinkedHashMap<String, String>();

	/**
	 * Returns a fresh, empty instance on every call; nothing is shared between callers.
	 */
	public static RequestParam getInstance() {
		return new RequestParam();
	}

	/**
	 * Putting an existing name replaces its value but keeps the name at its original position.
	 */
	public void putParam(String name, String value) {
		data.put(name, value);
	}

	/**
	 * Returns the live map, so edits through it change this parameter set.
	 */
	public LinkedHashMap<String, String> getData() {
		return data;
	}
}

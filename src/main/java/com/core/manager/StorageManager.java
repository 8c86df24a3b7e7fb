/*
 * Gives the framework a cache directory per type by delegating to the app's own StorageManager.
 */
package com.core.manager;

import android.content.Context;

import java.io.File;

/**
 * 框架的存储目录：与 com.hh.DG11.utils.StorageManager 是同一个存储根
 */
public class StorageManager {

	/**
	 * The context argument is not used; the result depends only on type.
	 */
	public static File getCacheDir(Context context, String type) {
		return com.hh.DG11.utils.StorageManager.getCacheDir(type);
	}
}

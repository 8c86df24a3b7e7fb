/*
 * Picks a readable and writable storage root from the SECONDARY_STORAGE, EXTERNAL_STORAGE and
 * INTERNAL_STORAGE environment variables, caches them in static fields, and falls back to the
 * app's files directory when none fits. getLocalEntitys and updateLocalEntitys read and write
 * lists of beans as JSON files under /jessica/data through EasyJson, and freeSpaceOnSd reports
 * free megabytes on the chosen root.
 */
package com.hh.DG11.utils;

import android.os.Environment;
import android.os.StatFs;
import android.widget.Toast;

import com.hh.DG11.application.JessicaApplication;
import com.itxhm.easyjson.EasyJson;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class StorageManager {
	public static final String DIR_CACHE_ENTITY = "/jessica/data";// 数据存根

	/**
	 * Filled lazily by getExtPath and never cleared, so later calls reuse the values found
	 * earlier.
	 */
	public static String sencondaryPath = null;
	public static String externalPath = null;
	public static String internalPath = null;

	/**
	 * 得到手机存储缓存目录
	 * 
	 * @param type
	 *            分类
	 * @return 存储根目录
	 */
	public static File getCacheDir(String type) {
		File file = null;
		String externlDir = getExtPath();
		if (externlDir != null) {
			file = new File(externlDir, type);
			if (!file.exists()) {
				file.mkdirs();
			}
		} else {
			Toast.makeText(JessicaApplication.getContext(), "没有发现外部存储卡,将使用内部存储！", Toast.LENGTH_SHORT).show();
			// The fallback ignores type, so entity files are then read from and written to the
			// files directory itself, not /jessica/data.
			file = JessicaApplication.getContext().getFilesDir();
		}
		return file;
	}

	/**
	 * 获取外置sd卡路径
	 */
	public static String getExtPath() {
		Map<String, String> map = System.getenv();
		String selectPath = selectPath();
		// The environment is scanned only when the cached values yield no path, so the scan
		// repeats on every call for as long as nothing qualifies.
		if (selectPath == null) {
			Set<String> keySet = map.keySet();
			Iterator<String> keys = keySet.iterator();
			while (keys.hasNext()) {
				String key = keys.next();
				String value = map.get(key);
				if ("SECONDARY_STORAGE".equals(key)) {
					sencondaryPath = value;
				}
				if ("EXTERNAL_STORAGE".equals(key)) {
					externalPath = value;
				}
				if ("INTERNAL_STORAGE".equals(key)) {
					internalPath = value;
				}
			}
			selectPath = selectPath();
			return selectPath;
		} else {
			return selectPath;
		}
	}

	/**
	 * 获取sd卡路径：原理是sencondaryPath这个手机存储本组app可写，就用sencondaryPath<br>
	 * 否则是用externalPath<br>
	 * 在否则是用internalPath 返回null代表sd卡不存在，使用app封装的接口来获取文件！
	 * 
	 */
	private static String selectPath() {
		// Precedence is secondary, then external, then internal, and each must be readable and
		// writable. A secondary value that contains ":" is skipped entirely.
		if (sencondaryPath != null && !sencondaryPath.contains(":")) {
			File file = new File(sencondaryPath);
			if (file.canRead() && file.canWrite()) {
				return sencondaryPath;
			}
		}

		if (externalPath != null) {
			File file = new File(externalPath);
			if (file.canRead() && file.canWrite()) {
				return externalPath;
			}
		}

		if (internalPath != null) {
			File file = new File(internalPath);
			if (file.canRead() && file.canWrite()) {
				return internalPath;
			}
		}

		return null;
	}

	/**
	 * 获得本地的endtity
	 * 
	 * @param entityClazz
	 *            实体类型
	 * @param name
	 *            本地存储文件
	 */
	public static <T> ArrayList<T> getLocalEntitys(Class<T> entityClazz,
			String name) {
		ArrayList<T> map = null;
		File dir = getCacheDir(DIR_CACHE_ENTITY);
		if (dir != null && dir.exists()) {
			File target = new File(dir, name);
			// A missing file returns null rather than an empty list, so callers must null-check.
			if (target.exists()) {
				map = EasyJson.readBeans(entityClazz, target);
			}
		}
		return map;
	}

	/**
	 * 更新本地的endtitys
	 * 
	 * @param <T>
	 * 
	 * @param obj
	 *            实体类
	 * @param name
	 *            文件名
	 */
	public static <T> void updateLocalEntitys(ArrayList<T> obj, String name) {
		File dir = getCacheDir(DIR_CACHE_ENTITY);
		// A null list writes nothing, and the old file stays as it was.
		if (obj != null && dir != null && dir.exists()) {
			File target = new File(dir, name);
			EasyJson.writeBeans(obj, target);
		}
	}

	/**
	 * 获取SD卡可用空间
	 * 
	 * @return size MB
	 */
	public static int freeSpaceOnSd() {
		int sdFreeMB = 0;
		if (Environment.getExternalStorageDirectory() != null) {
			try {
				// If no path qualifies, this is null and contains throws; the catch then leaves
				// the result at 0.
				String pathNow = getExtPath(); // 手机上有多个sd卡兼容

				if (pathNow.contains(":")) {
					// Everything after the first ":" is cut off, so "a:b" becomes "a".
					int lastInt = pathNow.indexOf(":");
					pathNow = pathNow.substring(0, lastInt);
				}
				StatFs stat = new StatFs(pathNow + "/moonvideo/");
				long sdFreeBlocks = stat.getAvailableBlocks();
				// Available blocks times block size, divided down to MB: 25600 blocks of 4096
				// bytes is 104857600 bytes, or 100 MB.
				sdFreeMB = (int) (sdFreeBlocks * stat.getBlockSize() / 1024 / 1024);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return sdFreeMB;
	}

}

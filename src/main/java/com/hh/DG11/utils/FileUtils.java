/*
 * Writes a byte array to the given path, creating the file first when it is absent; an existing
 * file is overwritten. Returns false only when creation fails, and I/O errors propagate as
 * IOException.
 */
package com.hh.DG11.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/*
 * File Utils
 */
public class FileUtils {

	public static boolean saveToSDCard(String fileName, byte[] datas) throws IOException {
		File savePath = new File(fileName);
		if (!savePath.exists()) {
			if (!savePath.createNewFile()) {
				return false;
			}
		}
		FileOutputStream fos = new FileOutputStream(savePath);
		fos.write(datas, 0, datas.length);
		fos.close();
		return true;
	}

}

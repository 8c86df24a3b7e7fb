/*
 * Recursively removes a file or directory tree given by path, deleting children before their
 * parent.
 */
package com.hh.DG11.utils;

import java.io.File;

/**
 * 删除目录及其中的文件
 */
public class DeleteFileUtil {

    public static boolean deleteDirectory(String dirPath) {
        if (dirPath == null) {
            return false;
        }
        return delete(new File(dirPath));
    }

    private static boolean delete(File file) {
        // A missing path, or a null-free path that does not exist, returns false without touching
        // anything.
        if (!file.exists()) {
            return false;
        }
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                // Child results are not checked; the return value reflects only the final delete
                // of the top entry.
                delete(child);
            }
        }
        return file.delete();
    }
}

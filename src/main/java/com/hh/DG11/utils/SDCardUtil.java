/*
 * Saves and loads byte files under one root, chosen anew on every call by rootDir. The root is the
 * external storage root when it is mounted, otherwise the app's internal files directory. A read
 * therefore finds an earlier write only if the mount state has not changed between them. saveDCIM
 * works apart from that root: it writes a JPEG to the public camera folder and broadcasts a media
 * scan.
 */
package com.hh.DG11.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件保存、读取：有SD卡时保存在SD卡根目录下，否则保存在应用的files目录下
 */
public class SDCardUtil {

    public static boolean isSDcardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Evaluated on each call, so a file saved while storage was mounted is looked for elsewhere if
     * storage later unmounts.
     */
    private static File rootDir(Context context) {
        return isSDcardMounted() ? Environment.getExternalStorageDirectory() : context.getFilesDir();
    }

    /**
     * 保存文件到 dir/fileName
     */
    public static boolean saveFileToSDCard(byte[] data, String dir, String fileName, Context context) {
        if (data == null) {
            return false;
        }
        File fileDir = new File(rootDir(context), dir);
        // An existing directory passes; a missing one must be created, and a failed mkdirs returns
        // false before anything is written.
        if (!fileDir.exists() && !fileDir.mkdirs()) {
            return false;
        }
        try {
            // The write itself is done by FileUtils.saveToSDCard, and an IOException becomes
            // false.
            return FileUtils.saveToSDCard(new File(fileDir, fileName).getPath(), data);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 读取文件（filePath为相对路径，如 "jessice_image/photo.png"），没有时返回null
     */
    public static byte[] loadFileFromSDCard(String filePath, Context context, String fileName) {
        File file = new File(rootDir(context), filePath);
        if (!file.exists()) {
            return null;
        }
        // Try-with-resources closes both streams; the file is copied in 8 KB chunks until read
        // returns -1. A read failure yields null, the same as a missing file.
        try (InputStream in = new FileInputStream(file); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 头像文件（type为0）的路径：jessice_image/photo.png；其它为jessice_image目录
     */
    public static String fileDir(Context context, int type) {
        File dir = new File(rootDir(context), "jessice_image");
        // Type 0 gives the full path of photo.png; any other type gives the directory alone.
        return type == 0 ? new File(dir, "photo.png").toString() : dir.toString();
    }

    public static boolean deleteFile(File file) {
        // Returns false for null, for a file that does not exist, or for a failed delete.
        return file != null && file.exists() && file.delete();
    }

    public static void makeRootDirectory(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * 图片保存到相册（DCIM/Camera），并通知媒体库
     */
    public static void saveDCIM(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        makeRootDirectory(dir.toString());
        File file = new File(dir, TimerUtils.getSysTime2() + ".jpg");
        try (OutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        } catch (IOException e) {
            e.printStackTrace();
            // On a write error the method returns before the broadcast, so no scan is requested
            // for a partial file.
            return;
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // ACTION_MEDIA_SCANNER_SCAN_FILE with the file URI asks the media scanner to index the
        // image so galleries list it.
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
    }
}

/*
 * Builds image file paths on external storage when SDCardUtil reports it mounted, or under the
 * app's files directory otherwise, creating the folder first if needed. It also checks whether a
 * path exists.
 */
package com.hh.DG11.utils;

import android.os.Environment;
import android.text.format.DateFormat;

import com.hh.DG11.base.MyApplication;

import java.io.File;

public class FileNameUtils {

    /**
     * Any exception during the check, such as one from a null path, is reported as false.
     */
    public static boolean fileIsExists(String path) {
        try {
            File f = new File(path);
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 获取优惠券图片存储地址
     */
    public static String getFileNameOfCouponImage() {
        // The name comes from the current time, with kk giving hours 1 to 24, so a call at
        // 14:05:09 ends in "14.05.09.jpg". Two calls within the same second return the same path.
        CharSequence format = DateFormat.format("yyyy-MM-dd kk.mm.ss", System.currentTimeMillis()).toString() + ".jpg";// 时间
        File dir;
        if (SDCardUtil.isSDcardMounted()) {
            dir = new File(Environment.getExternalStorageDirectory() + "/DCIM/Icon/");
        } else {
            dir = new File(MyApplication.instance.getFilesDir() + "/DCIM/Icon/");
        }
        if (!dir.exists()) {
            dir.mkdir();
        }
        return new StringBuilder(dir.getPath()).append("/").append(format).toString();
    }

    /**
     * 获取启动页图片存放地址
     */
    public static String getFileNameOfStartupLogo() {
        File dir;
        if (SDCardUtil.isSDcardMounted()) {
            dir = new File(Environment.getExternalStorageDirectory() + "/shop_image");
        } else {
            dir = new File(MyApplication.instance.getFilesDir() + "/shop_image");
        }
        if (!dir.exists()) {
            dir.mkdir();
        }
        // The name is fixed, so every call returns the same path and a newly saved logo replaces
        // the old file.
        return new StringBuilder(dir.getPath()).append("/").append("startup_logo").append(".jpg").toString();
    }
}

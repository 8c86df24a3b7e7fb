/*
 * Builds a compact second-resolution local timestamp, which SharedUtils uses to name camera
 * photos.
 */
package com.hh.DG11.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间
 */
public class TimerUtils {

    /**
     * 当前时间 "yyyyMMddHHmmss"（用作文件名）
     */
    public static String getSysTime2() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
    }
}

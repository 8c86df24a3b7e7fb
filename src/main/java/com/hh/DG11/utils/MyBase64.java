/*
 * Base64 helpers: encoding emits a single line with no line breaks, and decoding turns null input
 * into an empty array.
 */
package com.hh.DG11.utils;

import android.util.Base64;

/**
 * Base64编码（不换行）和解码
 */
public class MyBase64 {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String str) {
        if (str == null) {
            return new byte[0];
        }
        // Malformed input makes Base64.decode throw IllegalArgumentException.
        return Base64.decode(str, Base64.DEFAULT);
    }
}

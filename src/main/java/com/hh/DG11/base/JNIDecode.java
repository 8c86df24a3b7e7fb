package com.hh.DG11.base;

/**
 * 本地库中保存的字符串，由native方法返回
 */
public class JNIDecode {

    static {
        // Loaded once when the class is initialized; a missing library throws UnsatisfiedLinkError
        // at first use of the class.
        System.loadLibrary("JNIDecode");
    }

    public native String getDecodeString();
}

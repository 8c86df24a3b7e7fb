/*
 * Two integer codes: REFRESH is 0 and LOAD_MORE is 1.
 */
package com.hh.DG11.utils;

public abstract class RefreshType {
    public static final int REFRESH = 0;
    public static final int LOAD_MORE = 1;
}

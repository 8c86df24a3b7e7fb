/*
 * The constructor ignores its context, and the class keeps no state.
 */
package com.hh.DG11.sancode.view;

import android.content.Context;

/**
 * 扫码相机管理（相机是设备：这里不打开相机）
 */
public class CameraManager {

    public CameraManager(Context context) {
    }
}

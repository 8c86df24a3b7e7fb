package com.hh.DG11.sancode.view;

import android.content.Context;

/**
 * 扫码相机管理（相机是设备：这里只保存Context，不打开相机）
 */
public class CameraManager {

    private final Context context;

    public CameraManager(Context context) {
        this.context = context;
    }
}

package com.hh.DG11.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

/**
 * 功能描述：权限设置类
 */

public class RequestPermissionsUtils {

    public static Snackbar initSnackbar(View contentView) {

        // The indefinite duration keeps the rationale visible until the caller dismisses it; the
        // text is set later by each check method.
        Snackbar snackbar = Snackbar.make(contentView, "", Snackbar.LENGTH_INDEFINITE).setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_FADE).setTextColor(Color.BLACK);
        View snackbarView = snackbar.getView();
        // The cast assumes the snackbar view sits in a FrameLayout; moving it to the top relies on
        // that gravity field.
        FrameLayout.LayoutParams layout = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
        layout.gravity = Gravity.TOP;
        snackbarView.setBackgroundColor(Color.WHITE);
        snackbarView.setLayoutParams(layout);

        return snackbar;
    }

    /**
     * Id to identify a call phone permission request.
     */
    public final static int CALL_PHONE = 0;
    /**
     * Id to identify a location permission request.
     */
    public final static int REQUEST_LOCATION = 1;
    /**
     * Id to identify a camera permission request.
     */
    public final static int CAMERA = 2;

    /**
     * Request codes must stay distinct, since results are dispatched by these values.
     */
    public final static int READ_EXTERNAL_STORAGE = 3;

    public final static int READ_CONTACTS = 4;

    /**
     * Requests the CALL_PHONE permission.
     * If it has not been granted, the SnackBar (if any) shows the reason and the permission is requested.
     */
    public static boolean checkPermissionCallPhone(final Activity activity, final Snackbar snackbar) {
        // Permission has not been granted and must be requested.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {

            if (snackbar != null) {
                snackbar.setText("拨打客服电话需授权获取您的拨打电话的权限，拒绝该权限不影响APP其它功能正常使用").show();
            }

            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.CALL_PHONE},
                    CALL_PHONE);
            // true means a request was started and the result arrives later in
            // onRequestPermissionsResult; false means the permission was already granted.
            return true;

        } else {
            return false;
        }
    }

    /**
     * Requests the Read Contacts permission.
     * If it has not been granted, the SnackBar (if any) shows the reason and the permission is requested.
     */
    public static boolean checkPermissionContacts(final Activity activity, final Snackbar snackbar) {

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {

            if (snackbar != null) {
                snackbar.setText("访问通讯录需授权获取您的访问手机通讯录的权限，拒绝该权限不影响APP其它功能正常使用").show();
            }

            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.READ_CONTACTS}, READ_CONTACTS);
            return true;

        } else {
            return false;
        }
    }

    public static boolean checkPermissionSingle(final Activity activity, final Snackbar snackbar) {
        // Permission has not been granted and must be requested.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {

            if (snackbar != null) {
                snackbar.setText("拍照需授权获取您的拍摄照片或录制视频以及访问设备上的照片、视频、音频的权限，拒绝该权限不影响APP其它功能正常使用").show();
            }
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                    CAMERA);
            return true;

        } else {
            return false;
        }
    }

    /**
     * Requests the Camera permission.
     * If it has not been granted, the SnackBar (if any) shows the reason and the permission is requested.
     */
    public static boolean checkPermissionScanCamera(final Activity activity, final Snackbar snackbar) {
        // Permission has not been granted and must be requested.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {

            if (snackbar != null) {
                snackbar.setText("扫一扫需授权获取您的拍摄照片或录制视频的权限，拒绝该权限不影响APP其它功能正常使用").show();
            }
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.CAMERA},
                    CAMERA);
            return true;

        } else {
            return false;
        }
    }

    /**
     * Requests the READ_EXTERNAL_STORAGE permission.
     * If it has not been granted, the SnackBar (if any) shows the reason and the permission is requested.
     */
    public static boolean checkPermissionReadStorage(final Activity activity, final Snackbar snackbar) {
        // Permission has not been granted and must be requested.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            if (snackbar != null) {
                snackbar.setText("访问相册需授权获取您的读写手机上的照片及文件的权限，拒绝该权限不影响APP其它功能正常使用").show();
            }
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    READ_EXTERNAL_STORAGE);
            return true;

        } else {
            return false;
        }
    }


    /**
     * Requests location permissions.
     * If neither has been granted, the SnackBar (if any) shows the reason and the permissions are requested.
     */
    public static boolean checkPermissionLocation(final Activity activity, String startType, final Snackbar snackbar) {
        // Permission has not been granted and must be requested.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat
                .checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (snackbar != null) {
                // startType prefixes the rationale so it names the feature that needs location.
                snackbar.setText(startType + "，" + "需授权获取您的位置信息的权限，拒绝该权限不影响APP其它功能正常使用").show();
            }
            ActivityCompat.requestPermissions(activity,
                    new String[]{(Manifest.permission.ACCESS_FINE_LOCATION), (Manifest.permission.ACCESS_COARSE_LOCATION)},
                    REQUEST_LOCATION);
            return true;

        } else {
            return false;
        }
    }
}

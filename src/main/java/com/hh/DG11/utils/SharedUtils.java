/*
 * Supports picking an avatar image. openMobilePhotos and openCamera launch the gallery picker or
 * the camera for a result, and the caller keeps the path that openCamera returns until
 * onActivityResult arrives. getResultPathByCamera and getResultByPhotos turn that result into a
 * file path. readPictureDegree reads the EXIF orientation of that file, and rotateBitmap turns the
 * decoded bitmap upright by that angle.
 */
package com.hh.DG11.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

/**
 * 头像：打开相册、相机，取得照片路径，按拍摄方向旋转
 */
public class SharedUtils {

    /**
     * 打开相册选择图片
     */
    public static void openMobilePhotos(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Limits the picker to image MIME types; the chosen item comes back in the caller's
        // onActivityResult under requestCode.
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 打开相机拍照，返回照片保存的路径
     */
    public static String openCamera(Activity activity, int requestCode) {
        // This is the app-specific external Pictures directory, which is null when external
        // storage is unavailable, so the photo then goes to internal storage.
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = activity.getFilesDir();
        }
        // The yyyyMMddHHmmss stamp makes the name unique only to the second.
        File file = new File(dir, "camera_" + TimerUtils.getSysTime2() + ".jpg");
        // The authority must match a FileProvider declared as package name plus ".fileprovider",
        // and its paths must cover dir; otherwise getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write the photo through the content URI instead of needing a raw
        // file path.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // resolveActivity is null when no installed app handles image capture, so a toast is shown
        // instead of launching.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            ToastUtils.showToast("没有可用的相机");
        }
        // The path is returned even if nothing was launched, and the file exists only after the
        // camera writes it, so callers check the result through getResultPathByCamera.
        return file.getAbsolutePath();
    }

    /**
     * 拍照成功时返回照片路径，否则为""
     */
    public static String getResultPathByCamera(Context context, int resultCode, String cameraUrl) {
        // A cancelled shot or a lost path yields "" rather than a path to a file that may not
        // exist.
        return resultCode == Activity.RESULT_OK && cameraUrl != null ? cameraUrl : "";
    }

    /**
     * 相册选择的图片路径
     */
    public static String getResultByPhotos(Context context, Intent data) {
        // data must be non-null; the picker's content URI is resolved by Uri2filePathUtils, which
        // can return null.
        return Uri2filePathUtils.uri2filePath(data.getData(), context);
    }

    /**
     * 照片的拍摄方向（0、90、180、270度）
     */
    public static int readPictureDegree(String path) {
        if (path == null) {
            return 0;
        }
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            // A missing tag defaults to ORIENTATION_NORMAL, and flipped or transposed orientations
            // also fall to the default branch, all giving 0.
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // An unreadable file reports 0, so callers skip rotation rather than fail.
            return 0;
        }
    }

    /**
     * 旋转图片
     */
    public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
        // Returns the same instance unchanged, with no copy made.
        if (degree == 0 || bitmap == null) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // Creates a new bitmap with bilinear filtering and leaves the source as it is; at 90 or
        // 270 degrees the size swaps, e.g. 400x300 becomes 300x400.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}

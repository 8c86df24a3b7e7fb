/*
 * Lets the user crop an image at one of two viewport ratios and returns the path of the cropped
 * file to the caller. initView reads the source path, crop type and switch permission from the
 * intent. It then resolves the path to a media-store URI for the CropView and applies the ratio.
 * onClick toggles the type, crops and saves, or cancels. saveBitmap writes the crop into a "pic"
 * folder on external storage and replaces pic only after a successful write, and onClick relies on
 * this to decide between finishing and staying.
 */
package com.hh.DG11.secret.topic.activity;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.utils.CustomProgressDialog;
import com.hh.DG11.utils.StringUtils;
import com.lyft.android.scissors.CropView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class CropImageActivity extends BaseActivity {

    @BindView(R.id.crop_view)
    CropView mCropView;
    @BindView(R.id.iv_change)
    ImageView mIvChange;
    @BindView(R.id.iv_crop)
    ImageView mIvCrop;
    /**
     * Holds the source image path on entry and the saved crop's path once saving succeeds.
     */
    private String pic;
    /**
     * 1 selects the square viewport, and 2 (the default) selects the 0.78 ratio.
     */
    private int cropType;
    CustomProgressDialog progressDialog;
    private Bitmap bitmap;
    private boolean isCanChangeCropType;//是否显示切换图标按钮



    @Override
    public int getLayoutID() {
        return R.layout.activity_crop_image;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        pic = getIntent().getStringExtra("PIC");
        cropType = getIntent().getIntExtra("CROP_TYPE",2);
        isCanChangeCropType = getIntent().getBooleanExtra("IS_CAN_CHANGE_CROP_TYPE",true/*是否能切换裁剪类型*/);
        mCropView.setImageURI(getMediaUriFromPath(this, pic));
        mIvChange.setVisibility(isCanChangeCropType?View.VISIBLE:View.GONE);
        progressDialog = new CustomProgressDialog(this);
        changeCropType();
    }

    @OnClick({R.id.iv_change, R.id.iv_crop, R.id.iv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_change:
                // Any value other than 1 switches to 1, so the type alternates between 1 and 2.
                if (cropType==1){
                    cropType= 2;
                }else {
                    cropType = 1;
                }
                changeCropType();
                break;
            case R.id.iv_crop:
                // Disabled so that repeated taps cannot start another crop. It is re-enabled only
                // when saving fails.
                mIvCrop.setEnabled(false);
                bitmap = mCropView.crop();
                // A null crop skips saving, and the screen still finishes with RESULT_OK and the
                // unchanged input path.
                if (bitmap!=null) {
                    String oldPic = pic;
                    saveBitmap(bitmap);
                    // saveBitmap only assigns a new path once the file has been written.
                    if (pic == oldPic) {
                        mIvCrop.setEnabled(true);
                        break;
                    }
                }
                // The result always reports switching as not allowed, together with the final crop
                // type.
                isCanChangeCropType = false;
                Intent intent = new Intent();
                intent.putExtra("PIC",pic);
                intent.putExtra("IS_CAN_CHANGE_CROP_TYPE",isCanChangeCropType);
                intent.putExtra("CROP_TYPE",cropType);
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.iv_cancel:
                finish();
                break;
        }
    }

    private void changeCropType() {
        // Any other value leaves the viewport ratio unchanged, while the icon below shows the
        // rectangle.
        switch (cropType){
            case 1:
                mCropView.setViewportRatio(1f);
                break;
            case 2:
                mCropView.setViewportRatio(0.78f);
                break;
        }
        mIvChange.setImageResource(cropType==1?R.drawable.ic_add_mark_square_white:R.drawable.ic_add_mark_rectangle_white);
    }

    /**
     * Matches on the file name only: "/x/y/a.jpg" queries DISPLAY_NAME "a.jpg" and returns the
     * first matching row's content URI. An empty path or no match gives null.
     */
    public Uri getMediaUriFromPath(Context context, String path) {
        Uri mediaUri = null;
        if (StringUtils.isNotEmpty(path)){
            Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Cursor cursor = context.getContentResolver().query(contentUri, null,
                    MediaStore.Images.Media.DISPLAY_NAME + "= ?", new String[]{path.substring(path.lastIndexOf("/")+1)}, null);
            if (cursor.moveToFirst()) {
                long imageId = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                mediaUri = ContentUris.withAppendedId(contentUri, imageId);
            }
            cursor.close();
        }
        return mediaUri;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the cropped bitmap's pixels once the screen is destroyed.
        if (bitmap!=null){
            bitmap.recycle();
        }
    }

    /** 存储bitmap
     * @param image 图片
     */
    public void saveBitmap(Bitmap image) {
        progressDialog.show();
        File appDir = new File(Environment.getExternalStorageDirectory(), "pic");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The name is the current time in milliseconds, so each save gets a new file.
        String mPictureName = System.currentTimeMillis() + ".jpg";
        File imageFile = new File(appDir, mPictureName);
        if (imageFile.exists())
            imageFile.delete();
        try {
            FileOutputStream fos = new FileOutputStream(imageFile);
            image.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            imageFile.delete();
            progressDialog.hide();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            imageFile.delete();
            progressDialog.hide();
            return;
        }
        // The path is updated only after the file was written.
        pic = imageFile.getAbsolutePath();
        try {
            // A failure to register the image is only logged. The crop is still returned because
            // pic is already set.
            MediaStore.Images.Media.insertImage(getContentResolver(),
                    imageFile.getAbsolutePath(), mPictureName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // The scan broadcast asks the media scanner to index the new file.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(imageFile);
        intent.setData(uri);
        sendBroadcast(intent);
        progressDialog.hide();
    }
}

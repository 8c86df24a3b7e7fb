/*
 * Shows one image full screen, chosen by the intent's "type" extra. Type 0 loads picUrl through
 * Glide into the zoom view, type 1 shows the passed bitmap rotated 90 degrees as a barcode, and
 * type 2 shows the passed bitmap unchanged as a QR code. initData sets visibility and images on
 * the views that initView looks up, so it relies on initView having run first. Tapping the root
 * layout or the zoom layout closes the screen. The save button writes the current bitmap field as
 * a JPEG and asks the media scanner to index the file.
 */
package com.hh.DG11.home.coupondetail.code;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.utils.BitmapORByte;
import com.hh.DG11.utils.FileNameUtils;
import com.hh.DG11.utils.FileUtils;
import com.hh.DG11.utils.ToastUtils;

import java.io.File;
import java.io.IOException;

/*******************************************************************************
 * File Name     : BarOrQRCodeActivity
 * Abstract      : 条形码、二维码的显示页面
 ******************************************************************************/

public class BarOrQRCodeActivity extends BaseActivity {

    /**
     * 条形码 二维码的根布局
     */
    private RelativeLayout activity_unionpay_bar_or_qrcode;
    /**
     * 条形码 图片
     */
    private ImageView unionpay_barcode_image;
    /**
     * 二维码 图片
     */
    private ImageView unionpay_qrcode_image;
    /**
     * 放大图片 返回上一级
     */
    private RelativeLayout zoom_image_root;
    /**
     * 放大图片
     */
    private ImageView zoom_image_detail;
    /**
     * 保存
     */
    private RelativeLayout save_to_phone;
    /**
     * 二维码 条形码bitmap 0 放大图片
     */
    private Bitmap bitmap;
    /**
     * 传递的type 0 = 放大图片 1 = 条形码 2 = 二维码
     */
    private int type;
    /**
     * 传递的picUrl
     */
    private String picUrl;

    @Override
    public int getLayoutID() {
        return R.layout.activity_bar_or_qrcode;
    }

    @Override
    public void initData() {
        // For type 0 the bitmap field starts as whatever the intent carries and is replaced once
        // Glide delivers the image; when "type" is absent it defaults to 0.
        bitmap = getIntent().getParcelableExtra("bitmap");
        type = getIntent().getIntExtra("type", 0);
        picUrl = getIntent().getStringExtra("picUrl");
        // Exactly one of the three image areas is visible; for example, type 2 leaves only the QR
        // code image showing, and any other value hides all three.
        zoom_image_root.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        unionpay_barcode_image.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        unionpay_qrcode_image.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        switch (type) {
            case 0:
                // The Glide callback stores the loaded bitmap in the field, so the save button
                // saves the downloaded picture; before it arrives, saving only has the intent's
                // bitmap, if any.
                Glide.with(this).asBitmap().load(picUrl).into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap bmp, Transition<? super Bitmap> transition) {
                        bitmap = bmp;
                        zoom_image_detail.setImageBitmap(bmp);
                    }

                });
                break;
            case 1:
                // The 90-degree rotation swaps width and height, so a wide 600x150 barcode is
                // drawn as 150x600 to use the screen's length; filtering is turned on to smooth
                // the rotated pixels.
                Matrix matrix = new Matrix();
                matrix.setRotate(90);// 旋转90度
                // The rotated copy replaces the field, so a later save writes the rotated image
                // rather than the one passed in.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                unionpay_barcode_image.setImageBitmap(bitmap);
                break;
            case 2:
                unionpay_qrcode_image.setImageBitmap(bitmap);
                break;
        }
    }

    @Override
    public void initView() {
        activity_unionpay_bar_or_qrcode =  findViewById(R.id.activity_unionpay_bar_or_qrcode);
        unionpay_barcode_image =  findViewById(R.id.barcode_image);
        unionpay_qrcode_image =  findViewById(R.id.qrcode_image);
        zoom_image_root =  findViewById(R.id.zoom_image_root);
        zoom_image_detail =  findViewById(R.id.zoom_image_detail);
        save_to_phone =  findViewById(R.id.save_to_phone);


        // A tap anywhere on the root layout closes the page, which works as the back action for
        // the barcode and QR views.
        activity_unionpay_bar_or_qrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // In zoom mode the zoom layout covers the page, so its own tap handler does the same
        // closing.
        zoom_image_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });

        save_to_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is read at click time, so the button does nothing until a bitmap
                // exists.
                if (bitmap != null) {
                    saveImageToPhone(bitmap);
                }
            }
        });
    }

    /**
     * 保存
     */
    private void saveImageToPhone(Bitmap mBitmap) {
        if (mBitmap == null) {
            return;
        }
        try {
            // The same file name is used both as the write target and for the scan Uri, so the
            // broadcast points at the file just written.
            String fileName = FileNameUtils.getFileNameOfCouponImage();
            byte[] bytes = BitmapORByte.BitmapToJPGBytes(mBitmap);
            FileUtils.saveToSDCard(fileName, bytes);
            // The success toast is reached only if saveToSDCard returns without throwing; an
            // IOException skips both the toast and the scan broadcast and is only logged.
            ToastUtils.showToast("保存成功");
            // Sends a media scanner broadcast for the file so the saved image can appear in
            // gallery apps.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File file = new File(fileName);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            sendBroadcast(intent);
        } catch (IOException e) {
            Log.d("test", "saveImageToPhone " + e);
        }

    }
}

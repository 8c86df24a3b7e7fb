/*
 * Square avatar cropper. It decodes the image file named by the path extra into a crop view locked
 * to a 1:1 viewport; on confirm, the crop is saved as the local avatar file and passed with its
 * Base64 form to UserInfoUtils. Back and confirm both close the screen.
 */
package com.hh.DG11.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hh.DG11.R;
import com.hh.DG11.application.JessicaApplication;
import com.hh.DG11.application.MyBaseActivity;
import com.hh.DG11.utils.BitmapORByte;
import com.hh.DG11.utils.MyBase64;
import com.hh.DG11.utils.SDCardUtil;
import com.hh.DG11.utils.ToastUtils;
import com.hh.DG11.utils.UserInfoUtils;
import com.lyft.android.scissors.CropView;

import java.io.File;

/**
 * 头像裁剪：裁剪 path 指向的图片为正方形，保存为本地头像（返回时“我的”和个人资料页面重新读取）并上传
 */
public class PhotoCaiJianActivity extends MyBaseActivity implements View.OnClickListener {
	private CropView caijian_crop;
	private ImageView caijian_back;
	private TextView caijian_ok;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_caijian_activity);
		JessicaApplication.getInstance().addActivity(this);
		caijian_crop = (CropView) findViewById(R.id.caijian_crop);
		caijian_back = (ImageView) findViewById(R.id.caijian_back);
		caijian_ok = (TextView) findViewById(R.id.caijian_ok);
		caijian_back.setOnClickListener(this);
		caijian_ok.setOnClickListener(this);
		// A ratio of 1 makes the crop frame square, so the saved avatar always has equal width and
		// height.
		caijian_crop.setViewportRatio(1f);
		String path = getIntent().getStringExtra("path");
		// decodeFile returns null for a missing or unreadable file, which joins the null-path case
		// below.
		Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
		if (bitmap == null) {
			ToastUtils.showErrorTip("图片读取失败", this);
			finish();
			// Returning stops onCreate before setImageBitmap, so the view never receives a null
			// bitmap.
			return;
		}
		caijian_crop.setImageBitmap(bitmap);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.caijian_back:
			finish();
			break;
		case R.id.caijian_ok:
			// If the crop yields no bitmap, nothing is saved or sent, and the screen still closes.
			Bitmap cropped = caijian_crop.crop();
			if (cropped != null) {
				byte[] bis = BitmapORByte.BitmaptoBytes(cropped);
				// 本地头像文件，“我的”和个人资料页面从这里读取
				SDCardUtil.deleteFile(new File(SDCardUtil.fileDir(this, 0)));
				// The delete runs before this save, so whatever it removes cannot include the file
				// written here.
				SDCardUtil.saveFileToSDCard(bis, "jessice_image", "photo.png", this);
				// Passes both the Base64 text and the raw bytes of the same crop.
				UserInfoUtils.initHeadIcon("headIcon", this, "headIcon", MyBase64.encode(bis), bis);
			}
			finish();
			break;
		default:
			break;
		}
	}
}

/*
 * Startup screen that either shows four bundled guide images in a ViewPager or forwards the user
 * to another screen at once. It compares the stored version with the app's version name, and on a
 * mismatch it loads the images, writes them to storage and records the new version. On a match,
 * query parameters from the launching URI choose a product detail screen or the main screen, and
 * with no URI a handler message opens MainallActivity. loadimage must fill loading and tips before
 * setClick builds one page per entry; the adapter, page listener and setImageBackground then share
 * images and tips by page index.
 */
package com.hh.DG11.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.hh.DG11.R;
import com.hh.DG11.application.JessicaApplication;
import com.hh.DG11.application.MainallActivity;
import com.hh.DG11.application.MyBaseActivity;
import com.hh.DG11.modle.Loading;
import com.hh.DG11.utils.BitmapORByte;
import com.hh.DG11.utils.L;
import com.hh.DG11.utils.SDCardUtil;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.braratra.h5.activity.H5ShopDetilActivity;

import java.io.File;
import java.util.ArrayList;

public class LoadingActivity extends MyBaseActivity {
	private static final String tag = "LoadingActivity::::::::::";
	/**
	 * Page models in display order; their count sets how many dots and pages exist.
	 */
	private ArrayList<Loading> loading = new ArrayList<Loading>();
	private ArrayList<ImageView> images = new ArrayList<ImageView>();
	private MyAdapter adapter;
	private SharedPreferencesUtils shareUtils;
	private int icon_i = -1;
	private ViewPager viewpager;
	/**
	 * Dot indicators, one per page, with the dot at the selected page index drawn as focused.
	 */
	private ImageView[] tips;
	private int currentIndex;
	private int oldPosition = 0;
	private ViewGroup group;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loading);
		JessicaApplication.getInstance().addActivity(this);
		init();
	}

	private ImageView loading_imgae;

	private void init() {
		shareUtils = new SharedPreferencesUtils(LoadingActivity.this);
		viewpager = (ViewPager) findViewById(R.id.viewpage);
		group = (ViewGroup) findViewById(R.id.viewGroup);
		try {
			String version = StringUtils.getVersionName(this);
			String shartVersion = shareUtils.getVersion(LoadingActivity.this);
			// A new version shows the guide pages once
			if (!shartVersion.equals(version)) {
				loadimage();
				shareUtils.setVersion(version);
			} else {
				// The URI's query parameters choose the target, and the later checks overwrite the
				// earlier intent. For example, with mallEn "null" the first check fails, so the
				// second builds a Goods_Detil_Activity intent carrying goodsNo.
				Uri uri = getIntent().getData();
				if (uri != null) {
					openActivity = uri.getQueryParameter("openActivity");
					mallEn = uri.getQueryParameter("mallEn");
					goodsNo = uri.getQueryParameter("goodsNo");
					Intent intent = null;
					// A null mallEn also passes here, because "null".equals(null) is false, but
					// the next check then replaces this intent because mallEn == null.
					if ((mallEn != null && StringUtils.isNotEmpty(mallEn))
							|| !"null".equals(mallEn)) {
						intent = new Intent(this, H5ShopDetilActivity.class);
						intent.putExtra("goodsNo", goodsNo);
						intent.putExtra("mallEn", mallEn);
						intent.putExtra("openActivity", openActivity);
					}
					if (mallEn == null || StringUtils.isEmpty(mallEn)
							|| "null".equals(mallEn)) {
						intent = new Intent(this, Goods_Detil_Activity.class);
						intent.putExtra("goodsNo", goodsNo);
					}
					if (StringUtils.isEmpty(mallEn)
							&& StringUtils.isEmpty(goodsNo))
						intent = new Intent(this, MainallActivity.class);
					// Either the first or the second check always holds, so an intent has been
					// built before this call.
					startActivity(intent);
					finish();
				} else {
					// Message 1 is handled later on the main thread, so MainallActivity starts
					// after init has returned.
					Message msg = mhandler.obtainMessage();
					msg.what = 1;
					msg.sendToTarget();
				}
			}
		} catch (Exception e) {
			// Any exception from the version lookup, the URI handling or the image loading is only
			// printed, and no navigation happens.
			e.printStackTrace();
		}
	}

	String openActivity, mallEn, goodsNo;

	Handler mhandler = new Handler() {

		public void handleMessage(Message msg) {

			switch (msg.what) {
			// The extra id "0" is passed to the main screen, both at startup and from a tap on the
			// last guide page.
			case 1:
				Intent intent = new Intent(LoadingActivity.this,
						MainallActivity.class);
				intent.putExtra("id", "0");
				startActivity(intent);
				break;
			}
		}
	};

	private void loadimage() {
		Loading load1 = new Loading();
		Bitmap bp1 = BitmapORByte.readBitMap(this, R.drawable.load1);
		load1.setBitmap(bp1);
		loading.add(load1);

		Loading load2 = new Loading();
		Bitmap bp2 = BitmapORByte.readBitMap(this, R.drawable.load2);
		load2.setBitmap(bp2);
		loading.add(load2);

		Loading load3 = new Loading();
		Bitmap bp3 = BitmapORByte.readBitMap(this, R.drawable.load3);
		load3.setBitmap(bp3);
		loading.add(load3);

		Loading load4 = new Loading();
		Bitmap bp4 = BitmapORByte.readBitMap(this, R.drawable.load4);
		load4.setBitmap(bp4);
		loading.add(load4);

		// Each bitmap is turned into bytes and saved as load1.png to load4.png in the
		// "jessice_image" folder through SDCardUtil.
		byte[] bt1 = BitmapORByte.BitmaptoBytes(bp1);
		byte[] bt2 = BitmapORByte.BitmaptoBytes(bp2);
		byte[] bt3 = BitmapORByte.BitmaptoBytes(bp3);
		byte[] bt4 = BitmapORByte.BitmaptoBytes(bp4);
		SDCardUtil.saveFileToSDCard(bt1, "jessice_image", "load1.png",
				LoadingActivity.this);
		SDCardUtil.saveFileToSDCard(bt2, "jessice_image", "load2.png",
				LoadingActivity.this);
		SDCardUtil.saveFileToSDCard(bt3, "jessice_image", "load3.png",
				LoadingActivity.this);
		SDCardUtil.saveFileToSDCard(bt4, "jessice_image", "load4.png",
				LoadingActivity.this);
		L.d("loading集合的长度：down" + loading.size());
		// Builds one dot per loaded page; only index 0 starts focused, to match the pager's first
		// page.
		tips = new ImageView[loading.size()];
		for (int i = 0; i < tips.length; i++) {
			ImageView imageView = new ImageView(this);
			imageView.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
			tips[i] = imageView;
			if (i == 0) {
				tips[i].setBackgroundResource(R.drawable.loading_focus);
			} else {
				tips[i].setBackgroundResource(R.drawable.loading);
			}
			// These wrap-content params with 5 px side margins are the ones passed to addView.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT));
			layoutParams.leftMargin = 5;
			layoutParams.rightMargin = 5;
			group.addView(imageView, layoutParams);
		}
		setClick();
	}

	private void setClick() {
		// The listener is attached before the pages exist, so selection changes keep the dots in
		// sync from the first swipe.
		viewpager.setOnPageChangeListener(new PageChangeListener());
		if (loading == null) {
			Toast.makeText(this, "获取不到服务器数据", 2000).show();
		} else {
			for (int i = 0; i < loading.size(); i++) {
				ImageView imageview = new ImageView(this);
				// Each page shows its bitmap stretched to fill the view (FIT_XY), and images keeps
				// the same order as loading.
				imageview.setImageBitmap(loading.get(i).getBitmap());
				imageview.setScaleType(ImageView.ScaleType.FIT_XY);
				images.add(imageview);
				adapter = new MyAdapter();
				viewpager.setAdapter(adapter);
			}
		}
	}

	private class PageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
			icon_i = position;
		}

		@Override
		public void onPageSelected(int position) {
			L.d("PageSelected", position + "");
			// currentIndex and oldPosition both end up equal to the newly selected page.
			currentIndex = position;
			setImageBackground(position);
			oldPosition = position;
		}
	}

	private class MyAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return images.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// For positions inside the list the modulo changes nothing; for example, position 2
			// with 4 images gives 2.
			int num = position % images.size();
			viewpager.removeView(images.get(num));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View view = images.get(position);
			// Only the last page (position 3 with four images) gets a click listener, and a tap
			// sends the same message 1 that opens MainallActivity.
			if ((position + 1) == loading.size()) {
				view.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Message msg = mhandler.obtainMessage();
						msg.what = 1;
						msg.sendToTarget();
					}
				});
			}
			// The container passed in by the pager replaces the viewpager field before the page
			// view is added to it.
			viewpager = (ViewPager) container;
			viewpager.addView(view);
			return view;
		}
	}

	private void setImageBackground(int selectItems) {
		// Exactly one dot, the one at selectItems, gets the focus drawable; an index outside the
		// range leaves every dot unfocused.
		for (int i = 0; i < tips.length; i++) {
			if (i == selectItems) {
				tips[i].setBackgroundResource(R.drawable.loading_focus);
			} else {
				tips[i].setBackgroundResource(R.drawable.loading);
			}
		}
	}

	/**
	 * Returns the path of load.png in a "jessice_image" folder on external storage when it is
	 * mounted, and otherwise in the app's internal files directory.
	 */
	private String fileDir() {
		File fileDir;
		boolean flag = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
		if (flag) {
			File sdfile = Environment.getExternalStorageDirectory();
			String strFilrDir = sdfile.toString() + "/" + "jessice_image";
			fileDir = new File(strFilrDir, "load.png");
			L.d(fileDir + "有sdcard的路径");
		} else {
			fileDir = new File(getFilesDir(), "load.png");
			L.d(fileDir + "无sdcard的路径");
		}
		return fileDir.toString();
	}

	/**
	 * These lifecycle overrides only log the tagged callback name and then defer to the
	 * superclass.
	 */
	protected void onStart() {
		L.d(tag + "onStart()");
		super.onStart();
	}

	protected void onResume() {
		L.d(tag + "onResume()");
		super.onResume();
	}

	protected void onPause() {
		L.d(tag + "onPause()");
		super.onPause();
	}

	protected void onStop() {
		L.d(tag + "onStop()");
		super.onStop();
	}

	protected void onRestart() {
		L.d(tag + "onRestart()");
		super.onRestart();
	}

	protected void onDestroy() {
		L.d(tag + "onDestroy()");
		super.onDestroy();
	}
}

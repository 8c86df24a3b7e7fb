/*
 * Shows the user's profile (avatar, name, sex, birthday, signature) read from
 * SharedPreferencesUtils and SDCardUtil, and lets each row be edited. onCreate finds the views and
 * builds two reusable full-screen popups: one to pick a photo source and one to pick a sex. A
 * birthday wheel popup is inflated fresh on each tap. New avatars go from the camera or gallery
 * result to PhotoCaiJianActivity, while names and signatures are edited in other activities.
 * onRestart reloads the photo, name and signature when the user comes back from those screens.
 */
package com.hh.DG11.activity;

import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.byl.testdate.widget.NumericWheelAdapter;
import com.byl.testdate.widget.OnWheelScrollListener;
import com.byl.testdate.widget.WheelView;
import com.hh.DG11.R;
import com.hh.DG11.application.JessicaApplication;
import com.hh.DG11.application.MyBaseActivity;
import com.hh.DG11.utils.myview.CircleImageView;
import com.hh.DG11.utils.SDCardUtil;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToolImage;
import com.hh.DG11.utils.Uri2filePathUtils;
import com.hh.DG11.utils.UserInfoUtils;
import com.lidroid.xutils.util.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

public class UserInfoActivity extends MyBaseActivity implements OnClickListener {
	private RelativeLayout userone, username, usersex, mybirthday, mySignStute;
	private LayoutInflater inflater = null;
	private ImageView userinfo_back;
	private CircleImageView userIcon;
	private PopupWindow popupWindow;
	private PopupWindow popupWindowSex;
	private View userinforoot;
	/**
	 * Static so the camera's output path set in the camera click handler is still there when
	 * onActivityResult handles request code 100.
	 */
	private static String picFileFullName;
	/**
	 * Gallery request code used below API 19; SELECT_PIC_KITKAT is used from API 19 on, and both
	 * results are handled the same way.
	 */
	private static final int IMAGE_REQUEST_CODE = 0;
	private static final int SELECT_PIC_KITKAT = 3;
	private String realPath = "";
	private TextView user_name_text, user_sex_text, user_birthday_text, user_signstute_text;
	private SharedPreferencesUtils shareutils;
	private String dataBirthday;
	private View view;
	private PopupWindow menuWindow;
	private WheelView year;
	private WheelView month;
	private WheelView day;
	private ArrayList<String> imgNames;
	private static int USER_NAME_CODE = 300;
	private ImageLoader universalimageloader;
	/**
	 * "0" for the female option and "1" for the male option; it stays null until one of the two
	 * options is tapped.
	 */
	private String sexnum;
	private byte[] bis;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		JessicaApplication.getInstance().addActivity(this);
		setContentView(R.layout.userinfo_upate_activity);
		PushAgent.getInstance(this).onAppStart();
		this.init();
		this.doBusiness();
		this.doSexBusiness();
	}

	/**
	 * Besides binding views, it registers this activity as the click handler for all five rows and
	 * the back arrow, then fills them once through setUI.
	 */
	private void init() {
		this.universalimageloader = ToolImage.initImageLoader(JessicaApplication.getContext());
		this.shareutils = new SharedPreferencesUtils(this);
		this.userinforoot = findViewById(R.id.userinforoot);
		this.inflater = (LayoutInflater) this.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
		this.imgNames = new ArrayList<String>();
		this.userone = (RelativeLayout) this.findViewById(R.id.userone);
		this.username = (RelativeLayout) this.findViewById(R.id.username);
		this.usersex = (RelativeLayout) this.findViewById(R.id.usersex);
		this.mybirthday = (RelativeLayout) this.findViewById(R.id.mybirthday);
		this.mySignStute = (RelativeLayout) this.findViewById(R.id.mySignStute);
		this.userIcon = (CircleImageView) this.findViewById(R.id.userIcon);
		this.user_name_text = (TextView) this.findViewById(R.id.user_name_text);
		this.user_sex_text = (TextView) this.findViewById(R.id.user_sex_text);
		this.user_birthday_text = (TextView) this.findViewById(R.id.user_birthday_text);
		this.user_signstute_text = (TextView) this.findViewById(R.id.user_signstute_text);
		this.userinfo_back = (ImageView) this.findViewById(R.id.userinfo_back);
		this.userone.setOnClickListener(this);
		this.username.setOnClickListener(this);
		this.usersex.setOnClickListener(this);
		this.mybirthday.setOnClickListener(this);
		this.mySignStute.setOnClickListener(this);
		this.userinfo_back.setOnClickListener(this);
		this.setUI();
	}

	
	/**
	 * 获取图片
	 */
	private void setUI() {
		// Reads the saved avatar bytes. A null result makes getPhoto fall back to the default head
		// image.
		this.bis = SDCardUtil.loadFileFromSDCard(
				"jessice_image" + File.separator + "photo.png", this, "photo.png");
		Log.d("post", "222222222222999=" + bis);
		this.getPhoto(bis);
		
		this.user_name_text.setText(SharedPreferencesUtils.getUserName(UserInfoActivity.this));
		// Only the stored value "0" shows 女. Any other value, including a value that was never
		// set, shows 男.
		if ("0".equals(SharedPreferencesUtils.getSex(UserInfoActivity.this).toString())) {
			this.user_sex_text.setText("女");
		} else {
			this.user_sex_text.setText("男");
		}
		if (StringUtils.isNotEmpty(SharedPreferencesUtils.getBirthday(UserInfoActivity.this))) {
			this.user_birthday_text.setText(SharedPreferencesUtils.getBirthday(UserInfoActivity.this));
		} else {
			// Placeholder shown when no birthday is stored; nothing is saved here.
			this.user_birthday_text.setText("1995-01-01");
		}
		// An empty signature shows a hint in the highlight colour. Unlike onRestart, this uses an
		// exact empty-string test rather than StringUtils.isEmpty.
		if ("".equals(SharedPreferencesUtils.getSignature(UserInfoActivity.this))) {
			this.user_signstute_text.setText("请填写个性签名");
			this.user_signstute_text.setTextColor(getResources().getColor(R.color.buaner_title_text_color));
		} else {
			this.user_signstute_text.setText(SharedPreferencesUtils.getSignature(UserInfoActivity.this));
		}
	}

	/**
	 * Picks one of three images. Logged in with bytes: the decoded bytes. Logged in without bytes:
	 * default_head. Not logged in: my_head, whatever bytes were passed.
	 */
	private void getPhoto(byte[] bis) {

		if (shareutils.isuserlogin(this)) {
			if (bis ==null) {
				Bitmap bmp=BitmapFactory.decodeResource(getResources(), R.drawable.default_head);
				userIcon.setImageBitmap(bmp);
			}else {
				Bitmap bitmap = BitmapFactory.decodeByteArray(
						bis, 0, bis.length);
				userIcon.setImageBitmap(bitmap);
			}	
		} else {
			Bitmap bmp=BitmapFactory.decodeResource(getResources(), R.drawable.my_head);
			userIcon.setImageBitmap(bmp);
		}
	}

	public void doBusiness() {
		this.initPopupWindow();
	}

	/**
	 * 初始化popupWindow
	 */
	private void initPopupWindow() {
		// The content fills the screen. The caream_bg background dismisses the window when tapped,
		// while the camera and gallery rows start their pickers.
		View contentView = View.inflate(this, R.layout.pop_select_caream_or_photo, null);
		TextView caream = (TextView) contentView.findViewById(R.id.caream);
		TextView gallery = (TextView) contentView.findViewById(R.id.gallery);
		TextView goneback = (TextView) contentView.findViewById(R.id.gone_back);
		RelativeLayout caream_bg = (RelativeLayout) contentView.findViewById(R.id.caream_bg);
		caream_bg.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (UserInfoActivity.this.popupWindow.isShowing()) {
					UserInfoActivity.this.popupWindow.dismiss();
				}
			}
		});
		caream.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (UserInfoActivity.this.popupWindow.isShowing()) {
					UserInfoActivity.this.popupWindow.dismiss();
				}
				// Capture only starts when external storage is mounted, since the photo is written
				// to the public Pictures directory.
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					// 跳转到拍照 Activity
					Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					// 涉及到返回值，记得用 startActivityForResult
					File outDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
					if (!outDir.exists()) {
						outDir.mkdirs();
					}
					// Naming the file by the current time in milliseconds gives each capture its
					// own file, for example 1700000000000.jpg.
					File outFile = new File(outDir, System.currentTimeMillis() + ".jpg");
					// 存放的是照片的全路径名
					picFileFullName = outFile.getAbsolutePath();
					// EXTRA_OUTPUT makes the camera app write to this file. That is why the result
					// for code 100 reads picFileFullName instead of the returned Intent.
					intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outFile));
					intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
					UserInfoActivity.this.startActivityForResult(intent, 100);
				} else {
					LogUtils.d("插入sd卡");
				}
			}
		});
		gallery.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (UserInfoActivity.this.popupWindow.isShowing()) {
					UserInfoActivity.this.popupWindow.dismiss();
				}
				UserInfoActivity.this.openAlbum();
			}
		});
		goneback.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (UserInfoActivity.this.popupWindow.isShowing()) {
					UserInfoActivity.this.popupWindow.dismiss();
				}
			}
		});
		// Built once and shown again on every tap of the avatar row. A non-null background
		// drawable lets the focusable window be closed with the back key.
		this.popupWindow = new PopupWindow(contentView, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		this.popupWindow.setOutsideTouchable(false);
		this.popupWindow.setFocusable(true);
		this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
	}

	public void doSexBusiness() {
		this.initSexPopupWindow();
	}

	private void initSexPopupWindow() {
		// Tapping a sex option only updates the highlight and sexnum. The value is saved only when
		// sex_ok is pressed, and sex_bg or sex_result close the window without saving.
		View contentView = View.inflate(this, R.layout.set_update_sex, null);
		TextView sex_result = (TextView) contentView.findViewById(R.id.sex_result);
		TextView sex_ok = (TextView) contentView.findViewById(R.id.sex_ok);
		LinearLayout lin_nv = (LinearLayout) contentView.findViewById(R.id.lin_nv);
		LinearLayout lin_man = (LinearLayout) contentView.findViewById(R.id.lin_man);
		RelativeLayout sex_bg = (RelativeLayout) contentView.findViewById(R.id.sex_bg);
		final ImageView img_nv = (ImageView) contentView.findViewById(R.id.img_nv);
		final ImageView img_man = (ImageView) contentView.findViewById(R.id.img_man);
		final TextView text_nv = (TextView) contentView.findViewById(R.id.text_nv);
		final TextView text_man = (TextView) contentView.findViewById(R.id.text_man);
		sex_bg.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (UserInfoActivity.this.popupWindowSex.isShowing()) {
					UserInfoActivity.this.popupWindowSex.dismiss();
				}
			}
		});
		sex_result.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (UserInfoActivity.this.popupWindowSex.isShowing()) {
					UserInfoActivity.this.popupWindowSex.dismiss();
				}
			}
		});
		sex_ok.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Hands UserInfoUtils the current sexnum and the sex TextView. If no option was
				// tapped since the activity started, sexnum is still null.
				UserInfoUtils.initDate(shareutils, "sex", UserInfoActivity.this, "sex",sexnum,null, user_sex_text);
				if (UserInfoActivity.this.popupWindowSex.isShowing()) {
					UserInfoActivity.this.popupWindowSex.dismiss();
				}
			}
		});
		lin_nv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Highlights the female option, resets the male one and records "0".
				img_nv.setImageResource(R.drawable.nv_icon_click);
				img_man.setImageResource(R.drawable.man_icon);
				text_nv.setTextColor(getResources().getColor(R.color.btn_select_color));
				text_man.setTextColor(getResources().getColor(R.color.black));
				sexnum = "0";
			}
		});
		lin_man.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Mirror of the female handler: highlights the male option and records "1".
				img_nv.setImageResource(R.drawable.nv_icon);
				img_man.setImageResource(R.drawable.man_icon_click);
				text_nv.setTextColor(getResources().getColor(R.color.black));
				text_man.setTextColor(getResources().getColor(R.color.btn_select_color));
				sexnum = "1";
			}
		});
		this.popupWindowSex = new PopupWindow(contentView, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		this.popupWindowSex.setOutsideTouchable(false);
		this.popupWindowSex.setFocusable(true);
		this.popupWindowSex.setBackgroundDrawable(new BitmapDrawable());
	}

	public void openAlbum() {
		// 打开相册
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		// The request code depends on the platform level, but onActivityResult treats both codes
		// the same.
		if (Build.VERSION.SDK_INT >= 19) {
			startActivityForResult(intent, SELECT_PIC_KITKAT);
		} else {
			startActivityForResult(intent, IMAGE_REQUEST_CODE);
		}
	}

	/**
	 * 回调函数
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every branch only forwards an image path to PhotoCaiJianActivity with startActivity. The
		// cropped result is picked up later in onRestart, not here.
		super.onActivityResult(requestCode, resultCode, data);
		// 两种情况都需要裁剪
		switch (requestCode) {
		case IMAGE_REQUEST_CODE:
			// This branch does not check resultCode. It goes on whenever the returned Intent
			// carries a Uri, and a cancelled pick normally returns no data.
			if (data != null) {
				Uri uri = data.getData();
				if (uri != null) {
					// Uris whose text contains "com.android.providers" are converted by
					// Uri2filePathUtils. Any other Uri is looked up in the MediaStore DATA column.
					if (uri.toString().indexOf("com.android.providers") > -1) {
						realPath = Uri2filePathUtils.uri2filePath(uri, getApplicationContext());
					} else {
						realPath = this.getRealPathFromURI(uri);
					}
					Intent intent = new Intent(this, PhotoCaiJianActivity.class);
					intent.putExtra("path", realPath);
					startActivity(intent);
				}
			}
			break;
		case SELECT_PIC_KITKAT:// 4.4
			if (data != null) {
				Uri uri = data.getData();
				if (uri != null) {
					if (uri.toString().indexOf("com.android.providers") > -1) {
						realPath = Uri2filePathUtils.uri2filePath(uri, getApplicationContext());
					} else {
						realPath = this.getRealPathFromURI(uri);
					}
					Intent intent = new Intent(this, PhotoCaiJianActivity.class);
					intent.putExtra("path", realPath);
					startActivity(intent);
				}
			}
			break;
		case 100: {
			// Only a successful capture is forwarded. The path comes from the static field because
			// EXTRA_OUTPUT was set.
			if (resultCode == RESULT_OK) {
				Intent intent = new Intent(this, PhotoCaiJianActivity.class);
				intent.putExtra("path", picFileFullName);
				startActivity(intent);
			}
			break;
		}
		}
	}

	/**
	 * Reads the DATA column of the first row. Any exception, such as a missing column or a null
	 * cursor, falls back to the Uri's own path component.
	 */
	public String getRealPathFromURI(Uri contentUri) {
		String result;
		try {
			String[] proj = { MediaStore.Images.Media.DATA };
			Cursor cursor = this.managedQuery(contentUri, proj, null, null, null);
			int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			result = cursor.getString(column_index);
		} catch (Exception e) {
			result = contentUri.getPath();
		}
		return result;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.userinfo_back:
			this.finish();
			break;
		case R.id.userone:
			// Both bottom popups are anchored to the root view, so they cover the whole screen.
			this.popupWindow.showAtLocation(this.userinforoot, Gravity.BOTTOM, 0, 0);
			break;
		case R.id.username:
			Intent intent1 = new Intent(this, UpdateNameActivity.class);
			this.startActivity(intent1);
			break;
		case R.id.usersex:
			this.popupWindowSex.showAtLocation(this.userinforoot, Gravity.BOTTOM, 0, 0);
			break;
		case R.id.mybirthday:
			// The birthday picker view is rebuilt on each tap, so the wheels always start at
			// today's date.
			this.showPopwindow(this.getDataPick());
			break;
		case R.id.mySignStute:
			Intent intent = new Intent(this, SignStuteActivity.class);
			// Passes the current signature so the editor opens with it; the updated text is read
			// back in onRestart.
			intent.putExtra("sign", SharedPreferencesUtils.getSignature(this));
			this.startActivity(intent);
			break;

		default:
			break;
		}
	}

	private void showPopwindow(View parent) {
		// Creates a new window for each picker view. The dismiss listener clears menuWindow, so
		// the picker's buttons only work while the window is alive.
		this.menuWindow = new PopupWindow(parent, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		this.menuWindow.setFocusable(true);
		this.menuWindow.setBackgroundDrawable(new BitmapDrawable());
		this.menuWindow.showAtLocation(parent, Gravity.CENTER_HORIZONTAL, 0, 0);
		// 设置Popupwindow的结束事件
		this.menuWindow.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				UserInfoActivity.this.menuWindow = null;
			}
		});
	}

	private View getDataPick() {
		// MONTH is zero-based, so for example March gives 2, which becomes 3 here.
		Calendar c = Calendar.getInstance();
		int curYear = c.get(Calendar.YEAR);
		int curMonth = c.get(Calendar.MONTH) + 1;//通过Calendar算出的月数要+1
		int curDate = c.get(Calendar.DATE);
		View view = this.inflater.inflate(R.layout.userinfo_time_wheel, null);
		RelativeLayout datapick = (RelativeLayout) view.findViewById(R.id.datapick);
		datapick.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if (UserInfoActivity.this.menuWindow.isShowing()) {
					UserInfoActivity.this.menuWindow.dismiss();
				}
			}
		});
		this.year = (WheelView) view.findViewById(R.id.year);
		// The year wheel covers 1850 to the current year. Item i stands for year 1850 + i, so in
		// 2024 item 174 is 2024.
		NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(1850, curYear);
		this.year.setAdapter(numericWheelAdapter1);
		this.year.setCyclic(true);// 是否可循环滑动
		this.year.addScrollingListener(this.scrollListener);

		// 月
		this.month = (WheelView) view.findViewById(R.id.month);
		NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(1, 12);
		this.month.setAdapter(numericWheelAdapter2);
		this.month.setCyclic(true);
		this.month.addScrollingListener(this.scrollListener);

		// 日
		this.day = (WheelView) view.findViewById(R.id.day);
		// The day wheel is sized for the current month before its item is set. Otherwise curDate -
		// 1 could fall outside a shorter adapter.
		this.initDay(curYear, curMonth);
		this.day.setCyclic(true);

		this.year.setCurrentItem(curYear - 1850);
		this.month.setCurrentItem(curMonth - 1);
		this.day.setCurrentItem(curDate - 1);

		Button bt = (Button) view.findViewById(R.id.set);
		bt.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				StringBuffer sb = new StringBuffer();
				// Builds the date as year-month-day without zero padding. For example, items 145,
				// 0 and 0 give "1995-1-1", unlike the padded "1995-01-01" placeholder.
				sb.append(UserInfoActivity.this.year.getCurrentItem() + 1850).append("-").append(UserInfoActivity.this.month.getCurrentItem() + 1).append("-").append(UserInfoActivity.this.day.getCurrentItem() + 1);
				dataBirthday = sb.toString();
				UserInfoUtils.initDate(shareutils, "birthday", UserInfoActivity.this, "birthday",dataBirthday,null, user_birthday_text);
				// Age is only the difference in calendar years, so a birthday later this year
				// still counts the full year.
				int age = Calendar.getInstance().get(Calendar.YEAR) - (UserInfoActivity.this.year.getCurrentItem() + 1850);
				shareutils.setAge(String.valueOf(age));
				UserInfoActivity.this.menuWindow.dismiss();
			}
		});
		Button cancel = (Button) view.findViewById(R.id.cancel);
		cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				UserInfoActivity.this.menuWindow.dismiss();
			}
		});
		return view;
	}

	/**
	 * Attached to the year and month wheels only, so scrolling the day wheel never rebuilds its
	 * own adapter.
	 */
	OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
		@Override
		public void onScrollingStarted(WheelView wheel) {
		}

		// Rebuilds the day wheel once scrolling stops so its length follows the selected month.
		@Override
		public void onScrollingFinished(WheelView wheel) {
			// 更改日期List
			int n_year = UserInfoActivity.this.year.getCurrentItem() + 1950;// 年
			int n_month = UserInfoActivity.this.month.getCurrentItem() + 1;// 月
			UserInfoActivity.this.initDay(n_year, n_month);
		}
	};

	/**
	 * Returns 31 for months 1, 3, 5, 7, 8, 10 and 12, and 30 for the others. February gives 29
	 * when the year is divisible by 4, as in 2024, and 28 otherwise, as in 2023.
	 */
	private int getDay(int year, int month) {
		int day = 30;
		boolean flag = false;
		switch (year % 4) {
		case 0:
			flag = true;
			break;
		default:
			flag = false;
			break;
		}
		switch (month) {
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			day = 31;
			break;
		case 2:
			day = flag ? 29 : 28;
			break;
		default:
			day = 30;
			break;
		}
		return day;
	}

	private void initDay(int arg1, int arg2) {
		// Builds a day wheel from 1 to that month's length. "%02d" only affects the display, for
		// example 7 shows as "07".
		this.day.setAdapter(new NumericWheelAdapter(1, this.getDay(arg1, arg2), "%02d"));
	}
	
    @Override
    public void onResume(){
    	super.onResume();
    	// Page start and resume are reported together, and onPause ends them in the reverse order.
    	MobclickAgent.onPageStart("UserInfoActivity"); 
    	MobclickAgent.onResume(this);
    }
    
    @Override
    public void onPause(){
    	super.onPause();
      	MobclickAgent.onPageEnd("UserInfoActivity");
    	MobclickAgent.onPause(this);
    }

	@Override
	protected void onRestart() {
		// Reloads everything the child screens may have changed: the cropped photo, the edited
		// name and the signature. The sex and birthday rows are not re-read here.
		bis = SDCardUtil.loadFileFromSDCard("jessice_image" + File.separator + "photo.png", this, "photo.png");
		this.getPhoto(bis);
		this.user_name_text.setText(SharedPreferencesUtils.getUserName(UserInfoActivity.this));
		// The hint colour is not set here. If the signature was cleared, the hint keeps whatever
		// text colour the row already had.
		if (StringUtils.isEmpty(SharedPreferencesUtils.getSignature(UserInfoActivity.this))) {
			this.user_signstute_text.setText("请填写个性签名");
		} else {
			this.user_signstute_text.setText(SharedPreferencesUtils.getSignature(UserInfoActivity.this));
		}
		super.onRestart();
	}
}

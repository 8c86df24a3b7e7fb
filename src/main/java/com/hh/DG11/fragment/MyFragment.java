/*
 * Drives the personal-area screen: it shows the signed-in user's avatar, name, sex, age, friend
 * count and unread-message badge, and sends taps to other screens, to the login screen when
 * needed. onCreateView inflates and wires the views, fetches the profile with nub=1 when logged in
 * (which also stores the head icon as photo.png) and builds the photo-chooser and share popups.
 * onResume reloads photo.png, then refreshes the text from the network with nub=0 or from saved
 * preferences. Choosing a new avatar goes popup, then camera or gallery, then onActivityResult,
 * which resolves a file path and hands it to PhotoCaiJianActivity. A local "com.csoe.headIcon"
 * broadcast, live between onAttach and onDetach, triggers another nub=1 fetch.
 */
package com.hh.DG11.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.core.fragment.CenterFragment;
import com.hh.DG11.R;
import com.hh.DG11.activity.Goods_Car_List_Activity;
import com.hh.DG11.activity.MyEntrustActivity;
import com.hh.DG11.activity.MyFridesActivity;
import com.hh.DG11.activity.MyMessageActivity;
import com.hh.DG11.activity.PhotoCaiJianActivity;
import com.hh.DG11.activity.SetActivity;
import com.hh.DG11.activity.TestMyCollecActivity;
import com.hh.DG11.activity.UserInfoActivity;
import com.hh.DG11.activity.UserLoginActivity;
import com.hh.DG11.application.JessicaApplication;
import com.hh.DG11.utils.myview.CircleImageView;
import com.hh.DG11.modle.UserInfo;
import com.hh.DG11.utils.BitmapORByte;
import com.hh.DG11.utils.CustomProgressDialog;
import com.hh.DG11.utils.JSONUtils;
import com.hh.DG11.utils.L;
import com.hh.DG11.utils.PopShareinfoUtils;
import com.hh.DG11.utils.SDCardUtil;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToolImage;
import com.hh.DG11.utils.Uri2filePathUtils;
import com.hh.DG11.utils.net.NetFalgUtils;
import com.hh.DG11.utils.net.NetHttpClient;
import com.hh.DG11.utils.net.NetHttpClient.CallBackListener;
import com.lidroid.xutils.util.LogUtils;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

public class MyFragment extends CenterFragment implements OnClickListener {
	private View view;
	private RelativeLayout rel_my_weituo;
	private RelativeLayout myfrides;
	private RelativeLayout coupon;
	private RelativeLayout my_collect;
	private View myfragment_root;
	private CircleImageView my_icon_;
	private SharedPreferencesUtils share;
	/**
	 * Request code openAlbum uses on API 19 and above; onActivityResult handles it exactly like
	 * IMAGE_REQUEST_CODE.
	 */
	private static final int SELECT_PIC_KITKAT = 3;
	private static final int IMAGE_REQUEST_CODE = 0;// 相册
	private RelativeLayout updateUserinFo;
	private RelativeLayout tui_my_frides;
	private TextView user_name;
	private TextView fridesNum;
	private TextView user_sex;
	private TextView user_age;
	private TextView small_jspan;
	private ImageView btn_my_message;
	private ImageView btn_my_back;
	private ImageView btn_my_set;
	private String codTitles;
	private boolean IsCollect;
	private boolean IsParise;
	private String ContensTitle;
	private ArrayList<String> imgNames;
	private NetFalgUtils netFalg;
	private CustomProgressDialog LoadDialog;
	private StringBuffer sbAge;
	private StringBuffer sbFridesNum;
	private UMImage mUMImgBitmap = null;
	private ImageLoader universalimageloader;
	private PopupWindow popupWindow;
	private PopupWindow popupWindowShare;
	/**
	 * Path of the last gallery pick, resolved in onActivityResult and passed to the crop screen.
	 */
	private String realPath = "";
	private PopShareinfoUtils shareUtils;
	/**
	 * Bytes of the cached avatar file, filled in onResume; still null when init() first runs, so
	 * the first draw uses a bundled drawable.
	 */
	private byte[] bis;
	private ReceiveBroadCast receiveBroadCast;
	/**
	 * Static, so the camera output path set before launching the camera is shared by every
	 * instance of this fragment and still readable in onActivityResult if this instance was
	 * rebuilt while the camera ran.
	 */
	private static String picFileFullName;
	private Bitmap bitmap;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.my_fragment, container, false);
		// init() must run first: it creates share and binds every view that getUserInfoJson's
		// callback writes to.
		init();
		if (share.isuserlogin(getActivity())) {
			getUserInfoJson(1);
		}
		// Both popups must exist before the avatar can be tapped, since onClick shows popupWindow
		// directly.
		doBusiness();
		doBusinessShare();
		return view;
	}

	class ReceiveBroadCast extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Uses nub=1 so the head icon is fetched and cached again, not just the text fields.
			getUserInfoJson(1);
		}
	}

	// 请求数据获取用户信息
	private void getUserInfoJson(final int nub) {
		RequestParams params = new RequestParams();
		params.put("token", SharedPreferencesUtils.getToken(getActivity()));
		CallBackListener requestCallBack = new CallBackListener() {
			@Override
			public void onSuccess(JSONObject jsonObject) {
				// Any exception while parsing or filling the UI is printed and swallowed; since
				// saveUI runs after setUserInfo, a failure there also leaves the saved profile
				// unchanged.
				try {
					JSONObject o = JSONUtils.jsonGetObject(jsonObject, "obj");
					String username = JSONUtils.jsonGetValue(o, "userName");
					String headIcon = JSONUtils.jsonGetValue(o, "headIcon");
					String birthday = JSONUtils.jsonGetValue(o, "birthday");
					String friendsCount = JSONUtils
							.jsonGetValue(o, "friendsCount");
					String sex = JSONUtils.jsonGetValue(o, "sex");
					String signature = JSONUtils.jsonGetValue(o, "signature");
					String age = JSONUtils.jsonGetValue(o, "age");
					String noReadeMessageCount = JSONUtils.jsonGetValue(o,
							"noReadeMessageCount");
					UserInfo ui = new UserInfo();
					ui.setUserName(username);
					ui.setHeadIcon(headIcon);
					ui.setBirthday(birthday);
					ui.setFriendsCount(friendsCount);
					ui.setSex(sex);
					ui.setSignature(signature);
					ui.setAge(age);
					ui.setNoReadeMessageCount(noReadeMessageCount);
					setUserInfo(ui, nub);
					// 保存用户信息
					share.saveUI(getActivity(), ui);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(int code) {
				// On a failed request the profile saved by an earlier success is shown, with nub=0
				// so no avatar work is done.
				setUserInfo(SharedPreferencesUtils.getUserInfo(getActivity()),
						0);
			}
		};
		NetHttpClient net = new NetHttpClient(requestCallBack, getActivity(),
				params, "/json/getUserInfoJson.html",
				2, 0);
		net.SetRequestParams();
	}

	/** 把数据设置到UI */
	private void setUserInfo(UserInfo ui, int nub) {
		// Only nub=1 touches the avatar: it picks a bitmap, shows it, deletes whatever is at
		// SDCardUtil.fileDir(activity, 0) and writes the bitmap to jessice_image/photo.png, the
		// file onResume reads back.
		if (nub == 1) {
			// A head icon of "default" or "" means the user has none, so the bundled default_head
			// drawable is used and stored instead.
			if ("default".equals(ui.getHeadIcon()) || "".equals(ui.getHeadIcon())) {
				Bitmap bmp = BitmapORByte.drawableToBitmap(getActivity(), R.drawable.default_head);
				my_icon_.setImageBitmap(bmp);
				byte[] bis = BitmapORByte.BitmaptoBytes(bmp);
				File filepath = new File(SDCardUtil.fileDir(getActivity(), 0));
				SDCardUtil.deleteFile(filepath);
				SDCardUtil.saveFileToSDCard(bis,"jessice_image","photo.png",getActivity());
			} else {
				Bitmap bmp = BitmapORByte.getBitmap(ui.getHeadIcon(),false);
				my_icon_.setImageBitmap(bmp);
				byte[] bis = BitmapORByte.BitmaptoBytes(bmp);
				File filepath = new File(SDCardUtil.fileDir(getActivity(), 0));
				SDCardUtil.deleteFile(filepath);
				SDCardUtil.saveFileToSDCard(bis,"jessice_image","photo.png",
						getActivity());
			}
		}
		user_name.setText(ui.getUserName());
		// Only the value "0" shows 女; any other value, null included, shows 男.
		if ("0".equals(ui.getSex())) {
			user_sex.setText("女");
		} else {
			user_sex.setText("男");
		}
		sbAge = new StringBuffer();
		// An empty birthday gives "0岁"; otherwise StringUtils.getAge supplies the number before 岁.
		if (StringUtils.isEmpty(ui.getBirthday())) {
			sbAge.append("0");
		} else {
			sbAge.append(StringUtils.getAge(ui.getBirthday()));
		}
		sbAge.append("岁");
		user_age.setText(sbAge.toString());
		sbFridesNum = new StringBuffer();
		// A count of "12" becomes "(12)"; a null count becomes "(null)", because StringBuffer
		// appends the text "null" for a null String.
		sbFridesNum.append("(");
		sbFridesNum.append(ui.getFriendsCount());
		sbFridesNum.append(")");
		fridesNum.setText(sbFridesNum);

		// These are re-shown because onResume hides them whenever no token is stored.
		user_name.setVisibility(View.VISIBLE);
		user_sex.setVisibility(View.VISIBLE);
		user_age.setVisibility(View.VISIBLE);
		fridesNum.setVisibility(View.VISIBLE);
		// A count of "0" hides the badge; any other value, e.g. "3", is shown as the badge text.
		if (ui.getNoReadeMessageCount().equals("0")) {
			small_jspan.setVisibility(View.GONE);
		} else {
			small_jspan.setVisibility(View.VISIBLE);
			small_jspan.setText(ui.getNoReadeMessageCount());
		}
	}

	public void doBusiness() {
		// 初始化拍照弹出窗
		initPopupWindow();
	}

	public void doBusinessShare() {
		// 初始化分享弹出窗
		initPopupWindowShare();
	}

	// 拍照/相册选择弹出窗
	private void initPopupWindow() {

		// The popup fills the screen, so taps outside the three options land on caream_bg, whose
		// handler closes it.
		View contentView = View.inflate(getActivity(),
				R.layout.pop_select_caream_or_photo, null);
		TextView caream = (TextView) contentView.findViewById(R.id.caream);
		TextView gallery = (TextView) contentView.findViewById(R.id.gallery);
		TextView goneback = (TextView) contentView.findViewById(R.id.gone_back);
		RelativeLayout caream_bg = (RelativeLayout) contentView
				.findViewById(R.id.caream_bg);
		caream_bg.setOnClickListener(new OnClickListener() {
			/**
			 * 背景
			 */
			@Override
			public void onClick(View v) {
				if (popupWindow.isShowing()) {
					popupWindow.dismiss();
				}
			}
		});
		caream.setOnClickListener(new OnClickListener() {//拍照
			
			@Override
			public void onClick(View v) {
				if (popupWindow.isShowing()) {
					popupWindow.dismiss();
				}
				// Without mounted external storage the camera is not started; the popup is already
				// closed and only a log line is written.
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					Intent intent = new Intent(
							MediaStore.ACTION_IMAGE_CAPTURE);
					File outDir = Environment
							.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
					if (!outDir.exists()) {
						outDir.mkdirs();
					}
					// The photo goes to the public Pictures folder as "<current millis>.jpg", so
					// each shot gets its own file name.
					File outFile = new File(outDir, System
							.currentTimeMillis() + ".jpg");
					// Stored before launch because the camera writes to EXTRA_OUTPUT and the
					// result for code 100 is handled from this path, not from the returned Intent.
					picFileFullName = outFile.getAbsolutePath();
					intent.putExtra(MediaStore.EXTRA_OUTPUT,
							Uri.fromFile(outFile));
					intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
					startActivityForResult(intent, 100);
				} else {
					LogUtils.d("插入sd卡");
				}
			}
		});
		gallery.setOnClickListener(new OnClickListener() {//相册
			
			@Override
			public void onClick(View v) {
				if (popupWindow.isShowing()) {
					popupWindow.dismiss();
				}
				// Dismiss first, then start the picker, so the popup is gone when the user comes
				// back.
				openAlbum();

			}
		});
		goneback.setOnClickListener(new OnClickListener() {//取消
			
			@Override
			public void onClick(View v) {
				if (popupWindow.isShowing()) {
					popupWindow.dismiss();
				}
			}
		});

		// Outside touches are off, but the window is full screen, so closing happens through the
		// background and cancel handlers set above.
		popupWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		popupWindow.setOutsideTouchable(false);// 点击空白出，弹出窗口不消失
		popupWindow.setFocusable(true);// 允许窗口获得焦点
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
	}

	private void initPopupWindowShare() {
		// Every entry of this share popup, background included, only closes it when tapped.
		View contentView = View
				.inflate(getActivity(), R.layout.pop_share, null);
		RelativeLayout rel_wx = (RelativeLayout) contentView
				.findViewById(R.id.rel_wx);
		RelativeLayout rel_wxp = (RelativeLayout) contentView
				.findViewById(R.id.rel_wxp);
		RelativeLayout rel_sina = (RelativeLayout) contentView
				.findViewById(R.id.rel_sina);
		RelativeLayout rel_qq = (RelativeLayout) contentView
				.findViewById(R.id.rel_qq);
		RelativeLayout pop_share_rel = (RelativeLayout) contentView.findViewById(R.id.pop_share_rel);
		
		pop_share_rel.setOnClickListener(new OnClickListener() {// 背景
			
			@Override
			public void onClick(View v) {
				if (popupWindowShare.isShowing()) {
					popupWindowShare.dismiss();
				}
			}
		});
		rel_wx.setOnClickListener(new OnClickListener() {//微信好友
			
			@Override
			public void onClick(View v) {
				if (popupWindowShare.isShowing()) {
					popupWindowShare.dismiss();
				}
				
			}
		});
		rel_wxp.setOnClickListener(new OnClickListener() {//微信朋友圈
			
			@Override
			public void onClick(View v) {
				if (popupWindowShare.isShowing()) {
					popupWindowShare.dismiss();
				}
			}
		});
		rel_sina.setOnClickListener(new OnClickListener() {//新浪微博
			
			@Override
			public void onClick(View v) {
				if (popupWindowShare.isShowing()) {
					popupWindowShare.dismiss();
				}
			}
		});
		rel_qq.setOnClickListener(new OnClickListener() {//QQ
			
			@Override
			public void onClick(View v) {
				if (popupWindowShare.isShowing()) {
					popupWindowShare.dismiss();
				}
			}
		});
		popupWindowShare = new PopupWindow(contentView, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		popupWindowShare.setOutsideTouchable(false);// 点击空白出，弹出窗口不消失
		popupWindowShare.setFocusable(true);// 允许窗口获得焦点
		popupWindowShare.setBackgroundDrawable(new BitmapDrawable());
	}

	@Override
	protected void findView() {

	}

	@Override
	protected void initData() {
	}

	private void init() {
		// share is created before anything calls isuserlogin, which getPhoto below and
		// onCreateView both do.
		share = new SharedPreferencesUtils(getActivity());
		netFalg = new NetFalgUtils(getActivity());
		universalimageloader = ToolImage
				.initImageLoader(JessicaApplication.getContext());
		rel_my_weituo = (RelativeLayout) view.findViewById(R.id.rel_my_weituo);
		myfragment_root = view.findViewById(R.id.myfragment_root);
		myfrides = (RelativeLayout) view.findViewById(R.id.myfrides);
		coupon = (RelativeLayout) view.findViewById(R.id.coupon);
		my_collect = (RelativeLayout) view.findViewById(R.id.my_collect);
		imgNames = new ArrayList<String>();
		my_icon_ = (CircleImageView) view.findViewById(R.id.my_icon_);
		updateUserinFo = (RelativeLayout) view
				.findViewById(R.id.updateUserinFo);
		tui_my_frides = (RelativeLayout) view.findViewById(R.id.tui_my_frides);
		user_name = (TextView) view.findViewById(R.id.user_name);
		fridesNum = (TextView) view.findViewById(R.id.fridesNum);
		user_sex = (TextView) view.findViewById(R.id.user_sex);
		user_age = (TextView) view.findViewById(R.id.user_age);
		small_jspan = (TextView) view.findViewById(R.id.small_jspan);
		btn_my_message = (ImageView) view.findViewById(R.id.btn_my_message);
		btn_my_set = (ImageView) view.findViewById(R.id.btn_my_set);
		my_icon_.setOnClickListener(this);
		my_collect.setOnClickListener(this);
		myfrides.setOnClickListener(this);
		tui_my_frides.setOnClickListener(this);
		coupon.setOnClickListener(this);
		btn_my_message.setOnClickListener(this);
		rel_my_weituo.setOnClickListener(this);
		updateUserinFo.setOnClickListener(this);
		btn_my_set.setOnClickListener(this);
		// Draws the avatar from whatever bis holds now: null on a fresh fragment, or the bytes
		// from the last onResume if the view is rebuilt.
		getPhoto(bis);
	}

	/** 获取头像 */
	private void getPhoto(byte[] bis) {
		// Logged in: cached bytes if present, otherwise default_head. Logged out: my_head whatever
		// the bytes are. Bytes that BitmapFactory cannot decode give a null bitmap, which leaves
		// the view empty.
		if (share.isuserlogin(getActivity())) {
			if (bis == null) {
				Bitmap bmp = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.default_head);  
				 my_icon_.setImageBitmap(bmp);
			} else {
				Bitmap bitmap = BitmapFactory.decodeByteArray(bis, 0, bis.length);
				 my_icon_.setImageBitmap(bitmap);
			}
		}else{
			Bitmap bmp = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.my_head);  
		    my_icon_.setImageBitmap(bmp);
		}
	}

	@Override
	protected void setListener() {
	}

	@Override
	public void onClick(View v) {
		// Most entries open their screen only when share.isuserlogin is true and open
		// UserLoginActivity otherwise; settings and friend recommendation skip the check, and
		// updateUserinFo checks for a non-empty token instead.
		switch (v.getId()) {
		case R.id.btn_my_set: {
			Intent it = new Intent(getActivity(), SetActivity.class);
			startActivity(it);
			break;
		}
		case R.id.btn_my_message:
			if (share.isuserlogin(getActivity())) {
				MobclickAgent.onEvent(getActivity(),
						"PersonalZone_messageCenter_click");
				Intent intent = new Intent(getActivity(),
						MyMessageActivity.class);
				intent.putExtra("messageType", 0);
				startActivity(intent);
			} else {
				Intent it = new Intent(getActivity(), UserLoginActivity.class);
				startActivity(it);
			}
			break;
		case R.id.myfrides:
			if (share.isuserlogin(getActivity())) {
				MobclickAgent.onEvent(getActivity(),
						"FriendsList_addMoreFriends_click");
				Intent it = new Intent(getActivity(), MyFridesActivity.class);
				startActivity(it);
			} else {
				Intent it = new Intent(getActivity(), UserLoginActivity.class);
				startActivity(it);
			}
			break;
		case R.id.my_icon_:
			// The photo chooser is shown only to signed-in users; a logged-out tap goes to login
			// instead.
			if (share.isuserlogin(getActivity())) {
				// 弹出拍照窗口
				popupWindow.showAtLocation(myfragment_root, Gravity.BOTTOM, 0,
						0);
			} else {
				Intent it = new Intent(getActivity(), UserLoginActivity.class);
				startActivity(it);
			}
			break;
		case R.id.updateUserinFo:
			if (StringUtils.isNotEmpty(SharedPreferencesUtils.getToken(getActivity()))) {
				Intent it = new Intent(getActivity(), UserInfoActivity.class);
				startActivity(it);
			} else {
				Intent it = new Intent(getActivity(), UserLoginActivity.class);
				startActivity(it);
			}
			break;
		case R.id.coupon:
			if (share.isuserlogin(getActivity())) {
				MobclickAgent.onEvent(getActivity(),
						"PersonalZone_TravelList_click");
				Intent intent = new Intent(getActivity(),
						Goods_Car_List_Activity.class);
				startActivity(intent);
			} else {
				Intent it = new Intent(getActivity(), UserLoginActivity.class);
				startActivity(it);
			}
			break;
		case R.id.rel_my_weituo:
			if (share.isuserlogin(getActivity())) {
				Intent intent = new Intent(getActivity(),
						MyEntrustActivity.class);
				startActivity(intent);
			} else {
				Intent it = new Intent(getActivity(), UserLoginActivity.class);
				startActivity(it);
			}
			break;
		case R.id.my_collect:
			if (share.isuserlogin(getActivity())) {
				Intent intent = new Intent(getActivity(),
						TestMyCollecActivity.class);
				startActivity(intent);
			} else {
				Intent it = new Intent(getActivity(), UserLoginActivity.class);
				startActivity(it);
			}
			break;
		case R.id.tui_my_frides:
			MobclickAgent.onEvent(getActivity(),
					"PersonalZone_recommendFriends_click");
			// A new PopShareinfoUtils is built on each tap, and its own popup, not
			// popupWindowShare, is shown at the bottom of the root view.
			shareUtils = new PopShareinfoUtils(getActivity(), getActivity(),
					null, null, "1", "jessica_app");
			// 弹出分享窗口
			shareUtils.popupWindowShare.showAtLocation(myfragment_root,
					Gravity.BOTTOM, 0, 0);
			break;

		default:
			break;
		}
	}

	public void openAlbum() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		if (Build.VERSION.SDK_INT >= 19) {
			startActivityForResult(intent, SELECT_PIC_KITKAT);
		} else {
			startActivityForResult(intent, IMAGE_REQUEST_CODE);
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode is checked only for the camera; a cancelled gallery pick arrives with null
		// data, so nothing happens.
		switch (requestCode) {
		case SELECT_PIC_KITKAT:
			if (data != null) {
				Uri uri = data.getData();
				if (uri != null) {
					// URIs whose text contains "com.android.providers" are resolved by
					// Uri2filePathUtils; all others go through the media-store query in
					// getRealPathFromURI.
					if (uri.toString().indexOf("com.android.providers") > -1) {
						realPath = Uri2filePathUtils.uri2filePath(uri,
								getActivity().getApplicationContext());
					} else {
						realPath = getRealPathFromURI(uri);
					}
					// The crop screen is started without asking for a result, so this fragment
					// sees a new avatar only when onResume reloads photo.png or the headIcon
					// broadcast arrives.
					Intent intent = new Intent(getActivity(),PhotoCaiJianActivity.class);
					intent.putExtra("path", realPath);
					startActivity(intent);
				}
			}
			break;
		case IMAGE_REQUEST_CODE:
			if (data != null) {
				Uri uri = data.getData();
				if (uri != null) {
					if (uri.toString().indexOf("com.android.providers") > -1) {
						realPath = Uri2filePathUtils.uri2filePath(uri,
								getActivity().getApplicationContext());
					} else {
						realPath = getRealPathFromURI(uri);
					}
					Intent intent = new Intent(getActivity(),PhotoCaiJianActivity.class);
					intent.putExtra("path", realPath);
					startActivity(intent);
				}
			}
			break;
		case 100:
			// Only RESULT_OK starts cropping; on cancel the file at picFileFullName may not exist.
			if (resultCode == Activity.RESULT_OK) {
				Intent intent = new Intent(getActivity(),PhotoCaiJianActivity.class);
				intent.putExtra("path", picFileFullName);
				startActivity(intent);
			}
			break;
		}
	}

	/**
	 * Reads the DATA column of the first row for the URI. Any failure, such as a null cursor or no
	 * rows, is caught and the URI's own path is returned instead.
	 */
	public String getRealPathFromURI(Uri contentUri) {
		String res = null;
		try {
			String[] proj = { MediaStore.Images.Media.DATA };
			Cursor cursor = getActivity().managedQuery(contentUri, proj, null,
					null, null);
			int column_index = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			res = cursor.getString(column_index);
		} catch (Exception e) {
			res = contentUri.getPath();
		}
		return res;
	}

	@Override
	public void onStart() {
		L.d("fragment--onStart");
		super.onStart();
	}

	@Override
	public void onResume() {
		MobclickAgent.onPageStart("MyFragment"); // 统计页
		MobclickAgent.onResume(getActivity());
		// Reloads the cached avatar on every resume, so an avatar written while the fragment was
		// paused shows up here.
		bis = SDCardUtil.loadFileFromSDCard("jessice_image"+File.separator+"photo.png", getActivity(), "photo.png");
		getPhoto(bis);
		// A stored token means signed in: with the network up the profile is fetched with nub=0,
		// since the avatar was just drawn from cache; offline, the saved profile is shown.
		if (StringUtils.isNotEmpty(SharedPreferencesUtils.getToken(getActivity()).toString())) {
			if (netFalg.getNetFalg()) {
				getUserInfoJson(0);
			} else {
				setUserInfo(SharedPreferencesUtils.getUserInfo(getActivity()),0);
			}
		}else{
			// Without a token all profile text and the badge are hidden; setUserInfo makes them
			// visible again.
			user_name.setVisibility(View.GONE);
			user_sex.setVisibility(View.GONE);
			user_age.setVisibility(View.GONE);
			fridesNum.setVisibility(View.GONE);
			small_jspan.setVisibility(View.GONE);
		}

		super.onResume();
	}

	@Override
	public void onPause() {
		MobclickAgent.onPageEnd("MyFragment");
		MobclickAgent.onPause(getActivity());
		L.d("fragment--onResume");
		super.onPause();
	}

	@Override
	public void onStop() {
		L.d("fragment--onStop");
		super.onStop();
	}

	@Override
	public void onDestroy() {
		L.d("fragment--onDestroy");
		super.onDestroy();
	}

	@Override
	public void onDetach() {
		L.d("fragment--onDetach");
		// Unregisters the receiver created in onAttach, so no broadcast reaches a detached
		// fragment.
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiveBroadCast);
		super.onDetach();
	}

	@Override
	public <T> void onNewDataComming(T data) {
		
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		receiveBroadCast = new ReceiveBroadCast();
		IntentFilter filter = new IntentFilter();
		// Only broadcasts with this action trigger the nub=1 profile refresh in ReceiveBroadCast.
		filter.addAction("com.csoe.headIcon");
		// Registered here and unregistered in onDetach, so each attach is matched by one detach
		// however often the view is destroyed and rebuilt in between.
		LocalBroadcastManager.getInstance(activity).registerReceiver(receiveBroadCast, filter);
		super.onAttach(activity);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
}

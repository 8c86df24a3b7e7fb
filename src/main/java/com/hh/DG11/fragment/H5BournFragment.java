/*
 * Shows a bundled HTML page in a WebView when a network check passes, and otherwise hides it and
 * shows a retry panel. Tapping the retry text runs the same check again, so the screen can recover
 * once connectivity returns. Each successful check calls getData, which configures the WebView and
 * loads the page, and then showGuidOne, which may show a guide dialog based on a stored preference
 * value. Links the page opens are handed to WebViewUtils instead of loading inside this WebView.
 * onResume and onPause report page start and end to the analytics agent.
 */
package com.hh.DG11.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.core.fragment.CenterFragment;
import com.hh.DG11.R;
import com.hh.DG11.custom.utils.CustomDialog;
import com.hh.DG11.utils.L;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.WebViewUtils;
import com.hh.DG11.utils.net.NetFalgUtils;
import com.umeng.analytics.MobclickAgent;

@SuppressLint("JavascriptInterface")
public class H5BournFragment extends CenterFragment {

	private View view;

	private WebView bournfragment;
	private NetFalgUtils netFalg;
	private LinearLayout h5_bound_netWorke_Lin;
	private TextView h5_bound_text_play_agin;
	private SharedPreferencesUtils shareUtils;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		L.e("onCreateView--------");
		// Inflated with attachToRoot false because the fragment manager attaches the returned view
		// itself.
		view = inflater.inflate(R.layout.h5_bourn_fragment, container, false);
		// init must run after inflation, since every lookup it does goes through the view field
		// set just above.
		init();
		return view;
	}

	private void init() {
		netFalg = new NetFalgUtils(getActivity());
		shareUtils = new SharedPreferencesUtils(getActivity());
		bournfragment = (WebView) view.findViewById(R.id.bournfragment);
		h5_bound_text_play_agin = (TextView) view
				.findViewById(R.id.h5_bound_text_play_agin);
		h5_bound_netWorke_Lin = (LinearLayout) view
				.findViewById(R.id.h5_bound_netWorke_Lin);

		// The WebView and the network panel are kept mutually exclusive: exactly one of them is
		// VISIBLE and the other GONE.
		if (netFalg.getNetFalg()) {
			bournfragment.setVisibility(View.VISIBLE);
			h5_bound_netWorke_Lin.setVisibility(View.GONE);
			getData();
			showGuidOne();
		} else {
			bournfragment.setVisibility(View.GONE);
			h5_bound_netWorke_Lin.setVisibility(View.VISIBLE);
		}

		// The retry listener repeats the branch above, so a successful retry reloads the page and
		// may show the guide dialog again if the stored value is still empty.
		h5_bound_text_play_agin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (netFalg.getNetFalg()) {
					bournfragment.setVisibility(View.VISIBLE);
					h5_bound_netWorke_Lin.setVisibility(View.GONE);
					getData();
					showGuidOne();
				} else {
					bournfragment.setVisibility(View.GONE);
					h5_bound_netWorke_Lin.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	/**
	 * 读取web数据;
	 */
	@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
	private void getData() {
		// Settings are applied on each call, so a reload after retry configures the WebView again
		// before loading.
		bournfragment.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		bournfragment.getSettings().setJavaScriptEnabled(true); // 设置js可用
		bournfragment.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// The same style already set two lines above.
		bournfragment.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);// 设置滚动条的风格
		bournfragment.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 适合手机排版
		// The page comes from the app's assets folder, so this load needs no network.
		bournfragment.loadUrl("file:///android_asset/Mu_index.html");
		bournfragment.setWebViewClient(new MyWebViewClient());
	}

	public class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning true stops the WebView from loading the URL itself, so any link followed
			// in the page goes through WebViewUtils with the hosting activity.
			WebViewUtils.loadUrl(url, getActivity());
			return true;
		}

		@Override
		@SuppressLint("SetJavaScriptEnabled")
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
		}

	}

	@Override
	public <T> void onNewDataComming(T data) {

	}

	@Override
	protected void findView() {

	}

	@Override
	protected void setListener() {

	}

	@Override
	protected void initData() {

	}

	@Override
	public void onResume() {
		/**
		 * 友盟统计;
		 */
		MobclickAgent.onPageStart("H5BournFragment");
		// Must stay paired with the onPause and onPageEnd calls below so the analytics agent can
		// close each page and session it opens.
		MobclickAgent.onResume(getActivity()); 
		L.e("onResume--------");
		super.onResume();
	}

	@Override
	public void onPause() {
		/**
		 * 友盟统计;
		 */
		MobclickAgent.onPageEnd("H5BournFragment");
		MobclickAgent.onPause(getActivity());
		L.e("onPause--------");
		super.onPause();
	}

	public void showGuidOne() {
		// The dialog is shown only when the stored value reads as empty; a value is written first,
		// so whether later calls skip the dialog depends on what getBroundDialog returns for it.
		if (StringUtils.isEmpty(shareUtils
				.getBroundDialog(getActivity()))) {
			shareUtils
					.setBroundialog("H5BournFragment");
			showGuideAlertDialog();
		}
	}

	/** 显示目的地提示 */
	public void showGuideAlertDialog() {
		CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
		builder.createGuitb(R.drawable.app_guide_destination).show();
	}
}

/*
 * Shows a page from the intent's "url" extra in a WebView with a native back button and a share
 * button, and logs analytics events keyed by the jessica_id taken from that URL. getInit must run
 * before init, because init reads url and calls getData, which loads the page and registers the
 * Js2Android bridge for goBack and toShareGoodsInfo. Sharing from the button or from the page
 * opens the same PopShareinfoUtils popup at the bottom of the root layout. onActivityResult passes
 * SSO results back to the social SDK.
 */
package com.braratra.h5.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.hh.DG11.R;
import com.hh.DG11.application.MyBaseActivity;
import com.hh.DG11.utils.PopShareinfoUtils;
import com.hh.DG11.utils.WebViewUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

@SuppressLint("SetJavaScriptEnabled") 
public class Mu_shop_index_detilActivity extends MyBaseActivity implements View.OnClickListener {
	private  WebView wbdetil;
	private String url;
	private ImageView mshare,mdetil_back;
	private PopShareinfoUtils shareUtils;
	private RelativeLayout Mu_shop_index_detilActivity_2;
	private String jessica_id;
	//分享dialog界面
	private UMSocialService mController;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.h5_travel_is_fashion);
		getInit();
		init();
		wbdetil.getSettings().setJavaScriptEnabled(true);
		wbdetil.setVerticalScrollBarEnabled(false);
		wbdetil.setHorizontalScrollBarEnabled(false);
		wbdetil.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		wbdetil.setWebChromeClient(new WebChromeClient());
	}
	private void getInit() {
		url = getIntent().getStringExtra("url");
		// Takes everything after the first "jessica_id=" up to the end. For example,
		// "p.html?jessica_id=42" gives "42" and "p.html?jessica_id=42&a=b" gives "42&a=b". Without
		// the marker, indexOf returns -1, the substring starts at index 10, and the id becomes the
		// URL minus its first ten characters. A null url throws here.
		jessica_id = url.substring(url.indexOf("jessica_id=") + "jessica_id=".length(), url.length());
		//统计列表点击
		MobclickAgent.onEvent(this,"Home_fashion_list_click", jessica_id);

	}
	private void init() {
		wbdetil = (WebView) findViewById(R.id.wbdetil);
		mController = UMServiceFactory.getUMSocialService("com.hh.DG11", RequestType.SOCIAL);
		Mu_shop_index_detilActivity_2 = (RelativeLayout)findViewById(R.id.Mu_shop_index_detilActivity);
		mdetil_back = (ImageView) findViewById(R.id.mdetil_back);
		mshare = (ImageView) findViewById(R.id.mshare);
		// The button is made visible first and then hidden again when the URL lacks "lxgss".
		// INVISIBLE still keeps its space in the layout.
		mshare.setVisibility(View.VISIBLE);
		mdetil_back.setOnClickListener(this);
		mshare.setOnClickListener(this);
		if(url.indexOf("lxgss")<0){
			mshare.setVisibility(View.INVISIBLE);
		}
		getData(url);
	}
	@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
	private void getData(String url) {
		wbdetil.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		wbdetil.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		wbdetil.loadUrl(url);
		wbdetil.addJavascriptInterface(new Object() {
			@JavascriptInterface
			public void goBack() {
				finish();
			}

			// Both arguments from the page go unused, because the popup is always built from
			// jessica_id.
			@JavascriptInterface
			public void toShareGoodsInfo(String thirdDomain, String goodsNo) {
				MobclickAgent.onEvent(Mu_shop_index_detilActivity.this," Home_fashion_share_click", jessica_id);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Bridge calls arrive off the main thread, so the popup is created and
						// shown through runOnUiThread.
						shareUtils = new PopShareinfoUtils(Mu_shop_index_detilActivity.this,Mu_shop_index_detilActivity.this, jessica_id,"event");
						shareUtils.popupWindowShare.showAtLocation(Mu_shop_index_detilActivity_2, Gravity.BOTTOM, 0, 0);
					}
				});
				
			}
		}, "Js2Android");
		wbdetil.setWebViewClient(new MyWebViewClient());
	}
	public class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			WebViewUtils.loadUrl(url, Mu_shop_index_detilActivity.this);
			return true;
		}
		@SuppressLint("SetJavaScriptEnabled")
		@Override
		public void onPageFinished(WebView view, String url) {
			// url 参数获取的就是最终的url
			super.onPageFinished(view, url);

		}
	}
	@Override
	public void onClick(View v) {
		// Back closes the activity. Share logs the same event as the page's share call and opens
		// the popup directly, because click handlers already run on the UI thread.
		switch (v.getId()) {
		case R.id.mdetil_back:
			finish();
			break;
		case R.id.mshare:
			MobclickAgent.onEvent(this," Home_fashion_share_click", jessica_id);
			shareUtils = new PopShareinfoUtils(this, this,jessica_id,"event");	
			shareUtils.popupWindowShare.showAtLocation(Mu_shop_index_detilActivity_2, Gravity.BOTTOM, 0, 0);
			break;
		}
	}
	/**
	 * 重写onActivityResult，交给友盟SSO处理授权回调
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request codes that have an SSO handler are forwarded, and the rest are dropped.
		if (mController != null) {
			UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(
					requestCode);
			if (ssoHandler != null) {
				ssoHandler.authorizeCallBack(requestCode, resultCode, data);
			}
		}
	}
}

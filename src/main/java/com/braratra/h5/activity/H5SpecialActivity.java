/*
 * Shows the page from the intent's "url" extra in a WebView with a native back button; both that
 * button and the page's Js2Android.goBack() close the activity. getInit must run before getData,
 * because getData needs the URL and the WebView that getInit looks up. Links the page follows are
 * passed to WebViewUtils and never load in this WebView.
 */
package com.braratra.h5.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.hh.DG11.R;
import com.hh.DG11.application.MyBaseActivity;
import com.hh.DG11.utils.WebViewUtils;

public class H5SpecialActivity extends MyBaseActivity {
	private WebView h5special;
	private String url;
	private ImageView special_back;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.special);
		getInit();
		getData();
	}
	private void getInit() {
		this.url = getIntent().getStringExtra("url");
		h5special=(WebView) findViewById(R.id.h5special);
		special_back = (ImageView)findViewById(R.id.special_back);
		special_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}
	@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
	private void getData() {
		// The bridge is registered before loadUrl, so it is in place for the first page.
		h5special.addJavascriptInterface(new Object() {
	        @JavascriptInterface
	        public void goBack() {
	        	finish();
	        }
	    }, "Js2Android");
		h5special.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		h5special.getSettings().setJavaScriptEnabled(true);
		h5special.setVerticalScrollBarEnabled(false);
		h5special.setHorizontalScrollBarEnabled(false);
		h5special.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		h5special.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		h5special.loadUrl(url);		
		h5special.setWebViewClient(new MyWebViewClient());
	}
	public class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			WebViewUtils.loadUrl(url, H5SpecialActivity.this);
			return true;
		}
		@SuppressLint("SetJavaScriptEnabled")
		@Override
		public void onPageFinished(WebView view, String url) {
			// JavaScript is turned on again after every finished page, although getData has
			// already enabled it.
			view.getSettings().setJavaScriptEnabled(true);
			super.onPageFinished(view, url);
		}
	}
}

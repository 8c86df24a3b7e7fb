/*
 * Shows the page whose address arrives in the intent's "url" extra in a WebView and lets that
 * page's script close the screen through a goBack bridge call. onCreate inflates the layout, then
 * getInit reads the URL and finds the view, then getData configures the view and loads the page.
 * getInit must run first, because getData uses both the field and the view it sets. Any link the
 * page follows is handed to WebViewUtils instead of loading in this WebView.
 */
package com.braratra.h5.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hh.DG11.R;
import com.hh.DG11.application.MyBaseActivity;
import com.hh.DG11.utils.WebViewUtils;

public class H5SearchlActivity extends MyBaseActivity {
	WebView h5detil;
	String url;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.h5_detil);
		getInit();
		getData();
	}
	private void getInit() {
		// The extra is read as it is, with no check or default, and later passed unchanged to
		// loadUrl.
		url=getIntent().getStringExtra("url");
		h5detil=(WebView) findViewById(R.id.h5detil);
	}
	@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
	private void getData() {
		// The object is exposed to page script as window.Js2Android, so a page call to
		// Js2Android.goBack() finishes this activity.
		h5detil.addJavascriptInterface(new Object() {
	        @JavascriptInterface
	        public void goBack() {
	        	finish();
	        }
	    }, "Js2Android");
		h5detil.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		h5detil.getSettings().setJavaScriptEnabled(true);
		h5detil.setVerticalScrollBarEnabled(false);
		h5detil.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		h5detil.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);  
		h5detil.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		h5detil.loadUrl(url);
		h5detil.addJavascriptInterface(new Object() {
	        @JavascriptInterface
	        public void goBack() {
	        	finish();
	        }
	    }, "Js2Android");
		h5detil.setWebViewClient(new MyWebViewClient());
		h5detil.setWebViewClient(new MyWebViewClient());
	}
	public class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning true after handing the URL to WebViewUtils stops this WebView from
			// navigating itself; what happens to the link is up to WebViewUtils.
			WebViewUtils.loadUrl(url, H5SearchlActivity.this);
			return true;
		}
		@SuppressLint("SetJavaScriptEnabled")
		@Override
		public void onPageFinished(WebView view, String url) {
			view.getSettings().setJavaScriptEnabled(true);
			super.onPageFinished(view, url);
		}
	}
}

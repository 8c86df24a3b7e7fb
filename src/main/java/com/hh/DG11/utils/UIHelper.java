/*
 * Turns on JavaScript and single-column layout for a WebView, then loads an HTML string with no
 * base or history URL, using Constant.charset as the encoding.
 */
package com.hh.DG11.utils;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.hh.DG11.constant.Constant;

public class UIHelper {

	/**
	 * 加载h5内容，按单列布局适配屏幕宽度
	 */
	@SuppressLint("SetJavaScriptEnabled")
	public static void loadingWeb(WebView web, String content) {
		WebSettings webSettings = web.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		web.loadDataWithBaseURL(null, content, "text/html; charset=UTF-8",
				Constant.charset, null);
	}

}

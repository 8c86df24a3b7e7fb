/*
 * Shows the bundled fashion list page; the url extra is written before super.onCreate, so the
 * parent loads this page instead of any url the caller passed.
 */
package com.braratra.h5.activity;

import android.os.Bundle;

/**
 * 旅行即时尚：加载本地时尚列表页，点击列表项由 WebViewUtils 打开详情
 */
public class H5Mu_shop_indexActivity extends H5SearchlActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		getIntent().putExtra("url", "file:///android_asset/Mu_shop_index.html");
		super.onCreate(savedInstanceState);
	}
}

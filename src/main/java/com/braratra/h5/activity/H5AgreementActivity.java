/*
 * Opens the bundled agreement page by writing its asset url into the launching intent, which the
 * parent screen then loads.
 */
package com.braratra.h5.activity;

import android.os.Bundle;

/**
 * 用户协议：加载本地协议页
 */
public class H5AgreementActivity extends H5SearchlActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		getIntent().putExtra("url", "file:///android_asset/Mu_agreement.html");
		super.onCreate(savedInstanceState);
	}
}

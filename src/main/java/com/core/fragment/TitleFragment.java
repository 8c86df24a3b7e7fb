/*
 * Serves as the base for title-area fragments; it supplies an empty initData, and changeTitleText
 * returns this fragment unchanged.
 */
package com.core.fragment;

import android.os.Bundle;

public abstract class TitleFragment extends BaseFragment {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	protected BaseFragment changeTitleText(String title) {
		return this;
	}

	@Override
	protected void initData() {
	}
}

/*
 * Friends screen with two tabs. Each tab puts its fragment into the fridesFram container through
 * changeView and getFragment from MyBaseActivity, then recolors the tab labels and underline bars.
 * The friends tab opens first. onResume and onPause report the page to analytics as a pair.
 */
package com.hh.DG11.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hh.DG11.R;
import com.hh.DG11.application.JessicaApplication;
import com.hh.DG11.application.MyBaseActivity;
import com.hh.DG11.myFridesFragment.MyFridesFragment;
import com.hh.DG11.myFridesFragment.MyfridesBalckFragment;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

/**
 * 我的颜粉（好友）：好友与黑名单两个标签
 */
public class MyFridesActivity extends MyBaseActivity implements View.OnClickListener {

	private TextView btn_white_frides;
	private TextView btn_black_frides;
	private View view_white_frides;
	private View view_black_frides;
	private ImageView frides_back;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_frides_activity);
		// Reports the app start to the push agent each time this screen is created.
		PushAgent.getInstance(this).onAppStart();
		// Registers the screen so that JessicaApplication.exit can finish it.
		JessicaApplication.getInstance().addActivity(this);
		init();
	}

	private void init() {
		btn_white_frides = (TextView) findViewById(R.id.btn_white_frides);
		btn_black_frides = (TextView) findViewById(R.id.btn_black_frides);
		view_white_frides = findViewById(R.id.view_white_frides);
		view_black_frides = findViewById(R.id.view_black_frides);
		frides_back = (ImageView) findViewById(R.id.frides_back);
		btn_white_frides.setOnClickListener(this);
		btn_black_frides.setOnClickListener(this);
		frides_back.setOnClickListener(this);
		// The friends tab is selected on every creation; the blacklist tab is never the starting
		// tab.
		showWhiteFrides();
	}

	/**
	 * Mirror of showBlackFrides with the colors swapped; a color changed here must also change
	 * there, or the tabs stop matching.
	 */
	private void showWhiteFrides() {
		changeView(R.id.fridesFram, getFragment(MyFridesFragment.class));
		view_white_frides.setBackgroundColor(getResources().getColor(R.color.btn_select_color));
		view_black_frides.setBackgroundColor(getResources().getColor(R.color.bookings_color));
		btn_white_frides.setTextColor(getResources().getColor(R.color.btn_select_color));
		btn_black_frides.setTextColor(getResources().getColor(R.color.hui));
	}

	/**
	 * Selected tab: label and bar use btn_select_color; the other tab gets hui text and a
	 * bookings_color bar.
	 */
	private void showBlackFrides() {
		changeView(R.id.fridesFram, getFragment(MyfridesBalckFragment.class));
		view_white_frides.setBackgroundColor(getResources().getColor(R.color.bookings_color));
		view_black_frides.setBackgroundColor(getResources().getColor(R.color.btn_select_color));
		btn_white_frides.setTextColor(getResources().getColor(R.color.hui));
		btn_black_frides.setTextColor(getResources().getColor(R.color.btn_select_color));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.frides_back:
			finish();
			break;
		case R.id.btn_white_frides:
			showWhiteFrides();
			break;
		case R.id.btn_black_frides:
			showBlackFrides();
			break;
		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The page name must be the same in onPageStart and onPageEnd for analytics to pair the
		// two calls.
		MobclickAgent.onPageStart("MyFridesActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Ends the page before pausing the session, in the same pairing as onResume.
		MobclickAgent.onPageEnd("MyFridesActivity");
		MobclickAgent.onPause(this);
	}
}

/*
 * Message center with two tabs, purchase requests and system messages, each shown as a fragment in
 * messageFram through changeView and getFragment. The intent extra messageType picks the first
 * tab. The tab methods swap the highlight colors between the two labels and bars. Page timing goes
 * to analytics in onResume and onPause.
 */
package com.hh.DG11.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hh.DG11.R;
import com.hh.DG11.application.JessicaApplication;
import com.hh.DG11.application.MyBaseActivity;
import com.hh.DG11.message.fragment.GoodsMessageFragment;
import com.hh.DG11.message.fragment.SystemMessageFragment;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

/**
 * 消息中心：购物请求消息与系统消息两个标签，messageType 0 打开购物请求，1 打开系统消息
 */
public class MyMessageActivity extends MyBaseActivity implements View.OnClickListener {

	private TextView btn_goods_message;
	private TextView btn_sys_message;
	private View view_goods_message;
	private View view_sys_message;
	private ImageView message_back;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_message_activity);
		// Reports an app start to the push agent, as the friends screen also does.
		PushAgent.getInstance(this).onAppStart();
		// Registered so that JessicaApplication.exit can close this screen.
		JessicaApplication.getInstance().addActivity(this);
		init();
	}

	private void init() {
		btn_goods_message = (TextView) findViewById(R.id.btn_goods_message);
		btn_sys_message = (TextView) findViewById(R.id.btn_sys_message);
		view_goods_message = findViewById(R.id.view_goods_message);
		view_sys_message = findViewById(R.id.view_sys_message);
		message_back = (ImageView) findViewById(R.id.message_back);
		btn_goods_message.setOnClickListener(this);
		btn_sys_message.setOnClickListener(this);
		message_back.setOnClickListener(this);
		// Only the value 1 opens system messages. A missing extra defaults to 0, and any other
		// value such as 2 also opens purchase requests.
		if (getIntent().getIntExtra("messageType", 0) == 1) {
			showSysMessage();
		} else {
			showGoodsMessage();
		}
	}

	/**
	 * Keep this method and showSysMessage in step: each one sets all four colors, so switching
	 * tabs never leaves both tabs highlighted.
	 */
	private void showGoodsMessage() {
		changeView(R.id.messageFram, getFragment(GoodsMessageFragment.class));
		view_goods_message.setBackgroundColor(getResources().getColor(R.color.btn_select_color));
		view_sys_message.setBackgroundColor(getResources().getColor(R.color.bookings_color));
		btn_goods_message.setTextColor(getResources().getColor(R.color.btn_select_color));
		btn_sys_message.setTextColor(getResources().getColor(R.color.hui));
	}

	/**
	 * Selected tab text and bar use btn_select_color; the unselected tab gets hui text and a
	 * bookings_color bar.
	 */
	private void showSysMessage() {
		changeView(R.id.messageFram, getFragment(SystemMessageFragment.class));
		view_goods_message.setBackgroundColor(getResources().getColor(R.color.bookings_color));
		view_sys_message.setBackgroundColor(getResources().getColor(R.color.btn_select_color));
		btn_goods_message.setTextColor(getResources().getColor(R.color.hui));
		btn_sys_message.setTextColor(getResources().getColor(R.color.btn_select_color));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.message_back:
			finish();
			break;
		case R.id.btn_goods_message:
			showGoodsMessage();
			break;
		case R.id.btn_sys_message:
			showSysMessage();
			break;
		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The page name must match the one in onPause for the analytics start and end to pair.
		MobclickAgent.onPageStart("MyMessageActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MyMessageActivity");
		MobclickAgent.onPause(this);
	}
}

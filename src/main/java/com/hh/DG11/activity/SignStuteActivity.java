/*
 * Shows a screen for editing the user's signature, prefilled from the "sign" intent extra, with a
 * live character count beside the field. onCreate reads the extra in getInit before init runs,
 * because init uses it to fill the field. The confirm button passes the text to
 * UserInfoUtils.initDate under the "signature" key when it is not empty, and shows an error toast
 * otherwise.
 */
package com.hh.DG11.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hh.DG11.R;
import com.hh.DG11.application.MyBaseActivity;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToastUtils;
import com.hh.DG11.utils.UserInfoUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

/**
 * 
 * Feature：修改签名
 * 
 */
public class SignStuteActivity extends MyBaseActivity implements
		android.view.View.OnClickListener {
	private EditText upda_signstute;
	private ImageView upda_signstute_back;
	private TextView upda_signstute_ok;
	private SharedPreferencesUtils shareutils;
	private TextView  start_id;
	private String sign;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userinfo_update_signstute);
		PushAgent.getInstance(this).onAppStart();
		getInit();
		init();
	}

	private void getInit() {
		sign = getIntent().getStringExtra("sign");

	}

	private void init() {
		shareutils = new SharedPreferencesUtils(this);
		upda_signstute = (EditText) findViewById(R.id.upda_signstute);
		start_id=(TextView)findViewById(R.id.start_id);
		upda_signstute_back = (ImageView) findViewById(R.id.upda_signstute_back);
		upda_signstute_ok = (TextView) findViewById(R.id.upda_signstute_ok);
		// A null or empty extra leaves the field blank; otherwise the cursor is placed after the
		// last character, e.g. "hi" puts it at position 2.
		if (sign != null && !"".equals(sign)) {
			upda_signstute.setText(sign);
			upda_signstute.setSelection(sign.length());
		} else {
			upda_signstute.setText("");
		}
		upda_signstute_ok.setOnClickListener(this);
		upda_signstute_back.setOnClickListener(this);
		// Added after the prefill, so the initial setText does not update the counter.
		upda_signstute.addTextChangedListener(textWatcher);
	}

	private TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// The counter shows the length of the whole text, not just the change, e.g. typing
			// "hello" shows "5".
			start_id.setText(String.valueOf(upda_signstute.getText().toString().length()));
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.upda_signstute_back:
			this.finish();
			break;
		case R.id.upda_signstute_ok:
			// Empty input never reaches UserInfoUtils; the user gets an error toast instead.
			if (StringUtils.isNotEmpty(upda_signstute.getText().toString())) {
				UserInfoUtils
						.initDate(shareutils, "signature", this, "signature",
								upda_signstute.getText().toString(), this, null);
			} else {
				ToastUtils.showErrorTip("快写下你喜欢的签名吧~", this, 1000);
			}
			break;

		default:
			break;
		}

	}
	/**
	 * umeng统计
	 */
	@Override
	public void onResume() {
		super.onResume();
		// Page start and resume are reported here and matched by page end and pause in onPause.
		MobclickAgent.onPageStart("SignStuteActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SignStuteActivity");
		MobclickAgent.onPause(this);
	}
	

}

/*
 * Invite screen: the invite button records an analytics event and shows a share popup anchored to
 * the bottom of the root view. The social service created in onCreate is kept so that
 * onActivityResult can route single-sign-on results back to it. The back button simply finishes.
 */
package com.hh.DG11.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hh.DG11.R;
import com.hh.DG11.application.JessicaApplication;
import com.hh.DG11.application.MyBaseActivity;
import com.hh.DG11.utils.PopShareinfoUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

/**
 * 添加颜粉：把应用分享给好友，好友的请求在系统消息中接受
 */
public class FridesAddActivity extends MyBaseActivity implements View.OnClickListener {
	/**
	 * Anchor view for the share popup; it must be attached to a window before showAtLocation is
	 * called.
	 */
	private View frides_add_root;
	private ImageView frides_add_back;
	private TextView frides_add_invite;
	private PopShareinfoUtils shareUtils;
	/**
	 * Set in onCreate; onActivityResult still checks it for null before use.
	 */
	private UMSocialService mController;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frides_add_activity);
		// Registers the screen so that JessicaApplication.exit can close it together with the
		// other screens.
		JessicaApplication.getInstance().addActivity(this);
		mController = UMServiceFactory.getUMSocialService("com.hh.DG11", RequestType.SOCIAL);
		frides_add_root = findViewById(R.id.frides_add_root);
		frides_add_back = (ImageView) findViewById(R.id.frides_add_back);
		frides_add_invite = (TextView) findViewById(R.id.frides_add_invite);
		frides_add_back.setOnClickListener(this);
		frides_add_invite.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.frides_add_back:
			finish();
			break;
		case R.id.frides_add_invite:
			MobclickAgent.onEvent(this, "PersonalZone_recommendFriends_click");
			// A new share helper is built on every tap, so each popup starts fresh; the helper's
			// constructor builds popupWindowShare, which is shown on the next line.
			shareUtils = new PopShareinfoUtils(this, this, null, null, "1", "jessica_app");
			// 弹出分享窗口
			shareUtils.popupWindowShare.showAtLocation(frides_add_root, Gravity.BOTTOM, 0, 0);
			break;
		default:
			break;
		}
	}

	/**
	 * 交给友盟SSO处理授权回调
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (mController != null) {
			// Returns null for request codes that no SSO handler claims, so unrelated results pass
			// through without being handled here.
			UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
			if (ssoHandler != null) {
				ssoHandler.authorizeCallBack(requestCode, resultCode, data);
			}
		}
	}
}

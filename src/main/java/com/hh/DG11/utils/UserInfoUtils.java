/*
 * Sends a single profile-field edit to "/json/editUserInfoJson.html" through NetHttpClient,
 * carrying optType, the stored token and one key/value pair. On a successful reply, initDate
 * mirrors the change into SharedPreferencesUtils and, for sex and birthday, into the given
 * TextView; otherwise it shows the server's message. initHeadIcon posts the same kind of request
 * with a different mode argument and shows the reply's message.
 */
package com.hh.DG11.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.hh.DG11.utils.net.NetHttpClient;
import com.hh.DG11.utils.net.NetHttpClient.CallBackListener;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoUtils {
	public static void  initDate(final SharedPreferencesUtils shareutils ,String optType,final Context context,final String key, final String value,final Activity activity,final TextView textview) {
		RequestParams params = new RequestParams();
		params.put("optType",optType);
		params.put("token", SharedPreferencesUtils.getToken(context));
		// The key is both the request parameter name and the selector in onSuccess, so one string
		// decides what is sent and what is cached locally.
		params.put(key, value);
		CallBackListener requestCallBack = new CallBackListener() {
			@Override
			public void onError(int nub) {
			}

			@Override
			public void onSuccess(JSONObject jsonObject) {
				try {
					// getBoolean throws when "success" is absent, which falls into the catch
					// below, so no tip is shown.
					boolean success = jsonObject.getBoolean("success");
					String message = JSONUtils.jsonGetValue(jsonObject,"message");
					if (success) {
						ToastUtils.showSuccessTip("修改成功！", context);
						if (activity!=null) {
							activity.finish();
						}
						// Keys other than these four are saved on the server only.
						if ("username".equals(key)) {
							shareutils.setName(value);
						}else if ("sex".equals(key)) {
							// Any value other than "0" is stored as "1", so "2" stores "1" and
							// shows the second label.
							if ("0".equals(value)) {
								shareutils.setSex("0");
								// A null textview throws here after the preference was already
								// written, and the catch swallows it.
								textview.setText("女");
							}else {
								shareutils.setSex("1");
								textview.setText("男");
							}
						}else if ("birthday".equals(key)) {
							shareutils.setBirthday(value);
							textview.setText(value);
						}else if ("signature".equals(key)) {
							shareutils.setQianm(value);
						}
					} else {
						ToastUtils.showErrorTip(message, context);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};

		NetHttpClient net = new NetHttpClient(requestCallBack, context, params,
				"/json/editUserInfoJson.html", 1, 0);
		net.SetRequestParams();
	}
		
	public static void initHeadIcon(String optType,final Context context,final String key, final String value,byte[] bitmapByte ) {
		RequestParams params = new RequestParams();
		params.put("optType",optType);
		params.put("token", SharedPreferencesUtils.getToken(context));
		params.put(key, value);
		CallBackListener requestCallBack = new CallBackListener() {
			public void onError(int nub) {
			}

			@Override
			public void onSuccess(JSONObject jsonObject) {
				try {
					// The result is discarded, but the call still throws when "success" is
					// missing, which skips the tip.
					jsonObject.getBoolean("success");
					String message = jsonObject.getString("message");
					ToastUtils.showErrorTip(message, context);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};

		NetHttpClient net = new NetHttpClient(requestCallBack, context, params,
				"/json/editUserInfoJson.html", 2, 0);
		net.SetRequestParams();
	}
}

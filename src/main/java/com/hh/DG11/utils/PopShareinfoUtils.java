/*
 * Builds a full-screen share popup with four platform buttons and, on a tap, fetches share data
 * from the server and posts it through the shared UMSocialService. Each constructor first
 * registers the QQ, WeChat, WeChat moments and Sina handlers on mController, then inflates the
 * popup. The class builds the window but never shows it; it is exposed in the public
 * popupWindowShare field. A button dismisses the window and routes by shareType to one of three
 * request methods, passing a platform index 0–3 into SHARES. Each request's success callback calls
 * SetSharedContent to set content for all four platforms on mController, then posts to the chosen
 * one.
 */
package com.hh.DG11.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.hh.DG11.R;
import com.hh.DG11.utils.net.NetHttpClient;
import com.loopj.android.http.RequestParams;
import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.TencentWBSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import org.json.JSONObject;

/**
 * 分享统一代码处理 将所有的分享全部放在这里来处理
 */
public class PopShareinfoUtils {

	private Context context;
	private Activity activity;
	/**
	 * Read only by the topic branch, which sends it as recommendedId.
	 */
	private String jessica_id;
	public PopupWindow popupWindowShare;
	private String shareType; // 分享来源类型，决定使用哪种分享请求
	/**
	 * shareUtils adds key and value as one extra request parameter, while shareBourdUtils treats
	 * them as goods number and domain.
	 */
	private String key;
	private String value;
	private UMSocialService mController;
	private UMImage mUMImgBitmap = null;
	/**
	 * Sent as the shareType request parameter in shareUtils; it is separate from the routing field
	 * shareType above.
	 */
	private String intentType; // 请求参数shareType的值

	// 顺序与分享编号 0-3 对应：微信、朋友圈、新浪、QQ
	private SHARE_MEDIA[] SHARES = new SHARE_MEDIA[] { SHARE_MEDIA.WEIXIN,
			SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ };

	/**
	 * With this constructor key, value and intentType stay null, so it suits shareType values
	 * other than the three named ones, which route to the topic request using jessica_id.
	 */
	public PopShareinfoUtils(Context context, Activity activity,
			String jessica_id, String shareType) {
		this.context = context;
		this.activity = activity;
		this.jessica_id = jessica_id;
		this.shareType = shareType;
		// Both steps finish before the constructor returns, so mController is configured before
		// any button can start a share.
		configPlafForms();
		doBusinessShare();
	}

	/**
	 * Here jessica_id stays null, so an unmatched shareType would send a null recommendedId to the
	 * topic request.
	 */
	public PopShareinfoUtils(Context context, Activity activity, String key,
			String vlaue, String intentType, String shareType) {
		this.context = context;
		this.activity = activity;
		this.key = key;
		this.value = vlaue;
		this.shareType = shareType;
		this.intentType = intentType;
		configPlafForms();
		doBusinessShare();
	}

	/**
	 * 统一业务逻辑分享
	 */
	public void doBusinessShare() {
		// Calling this again builds a new window and replaces popupWindowShare along with its
		// listeners.
		initPopupWindowShare();
	}

	/**
	 * 初始化分享弹窗
	 */
	private void initPopupWindowShare() {
		View contentView = View.inflate(context, R.layout.pop_share, null);
		RelativeLayout rel_wx = (RelativeLayout) contentView
				.findViewById(R.id.rel_wx);
		RelativeLayout rel_wxp = (RelativeLayout) contentView
				.findViewById(R.id.rel_wxp);
		RelativeLayout rel_sina = (RelativeLayout) contentView
				.findViewById(R.id.rel_sina);
		RelativeLayout rel_qq = (RelativeLayout) contentView
				.findViewById(R.id.rel_qq);
		RelativeLayout pop_share_rel = (RelativeLayout) contentView
				.findViewById(R.id.pop_share_rel);
		pop_share_rel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The listeners read popupWindowShare at click time; it is assigned at the end of
				// this method, before any click can happen.
				if (popupWindowShare.isShowing()) {
					popupWindowShare.dismiss();
				}
			}
		});
		// Each button dismisses first, then routes: "jessica_app" and "GoodsDetil" go to
		// shareUtils, "H5GoodsDetil" goes to shareBourdUtils, and any other value (null included)
		// goes to the topic request. Here the index is 0, WEIXIN.
		rel_wx.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (popupWindowShare.isShowing()) {
					popupWindowShare.dismiss();
				}
				if ("jessica_app".equals(shareType)) {// 分享实体类
					shareUtils(intentType, key, value, 0);
				} else if ("H5GoodsDetil".equals(shareType)) { // 分享H5商品分享的逻辑
					shareBourdUtils(key, value, 0);
				} else if ("GoodsDetil".equals(shareType)) { // 商品详情的分享
					shareUtils(intentType, key, value, 0);
				} else { // 话题推荐
					getShareTopicInfoJson(jessica_id, 0);
				}
			}
		});

		// Same routing with index 1, WEIXIN_CIRCLE.
		rel_wxp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (popupWindowShare.isShowing()) {
					popupWindowShare.dismiss();
				}
				if ("jessica_app".equals(shareType)) {// 分享实体类
					shareUtils(intentType, key, value, 1);
				} else if ("H5GoodsDetil".equals(shareType)) { // 分享H5商品分享的逻辑
					shareBourdUtils(key, value, 1);
				} else if ("GoodsDetil".equals(shareType)) { // 商品详情的分享
					shareUtils(intentType, key, value, 1);
				} else { // 话题推荐
					getShareTopicInfoJson(jessica_id, 1);
				}

			}
		});

		// Same routing with index 2, SINA, the only index whose callbacks append the URL to the
		// text.
		rel_sina.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (popupWindowShare.isShowing()) {
					popupWindowShare.dismiss();
				}
				if ("jessica_app".equals(shareType)) {// 分享实体类
					shareUtils(intentType, key, value, 2);
				} else if ("H5GoodsDetil".equals(shareType)) { // 分享H5商品分享的逻辑
					shareBourdUtils(key, value, 2);
				} else if ("GoodsDetil".equals(shareType)) { // 商品详情的分享
					shareUtils(intentType, key, value, 2);
				} else { // 话题推荐
					getShareTopicInfoJson(jessica_id, 2);
				}

			}
		});

		// Same routing with index 3, QQ.
		rel_qq.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (popupWindowShare.isShowing()) {
					popupWindowShare.dismiss();
				}
				if ("jessica_app".equals(shareType)) {// 分享实体类
					shareUtils(intentType, key, value, 3);
				} else if ("H5GoodsDetil".equals(shareType)) { // 分享H5商品分享的逻辑
					shareBourdUtils(key, value, 3);
				} else if ("GoodsDetil".equals(shareType)) { // 商品详情的分享
					shareUtils(intentType, key, value, 3);
				} else { // 话题推荐
					getShareTopicInfoJson(jessica_id, 3);
				}

			}
		});
		popupWindowShare = new PopupWindow(contentView, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		// The window is focusable and has a non-null background so it can take key events such as
		// Back; since it fills the parent, there is no outside area to touch.
		popupWindowShare.setOutsideTouchable(false);
		popupWindowShare.setFocusable(true);
		popupWindowShare.setBackgroundDrawable(new BitmapDrawable());

	}

	/**
	 * 配置所需要的平台
	 */
	private void configPlafForms() {

		mController = UMServiceFactory.getUMSocialService("com.hh.DG11",
				RequestType.SOCIAL);
		mController.getConfig().setSsoHandler(
				new SinaSsoHandler());
		mController.getConfig().setSsoHandler(
				new TencentWBSsoHandler());

		AddQQQzone();
		AddWxin();
		AddWeb();
		// Removing QZONE and TENCENT after registration leaves only the four platforms listed in
		// SHARES.
		mController.getConfig().removePlatform(SHARE_MEDIA.QZONE,
				SHARE_MEDIA.TENCENT); // 去除QQ空间和腾讯微博
	}

	/**
	 * 添加QQ平台分享
	 */
	private void AddQQQzone() {
		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(activity,
				"YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
		qqSsoHandler.addToSocialSDK();
	}

	/**
	 * 添加微信平台分享
	 */
	private void AddWxin() {
		UMWXHandler wxHandler = new UMWXHandler(context, "YOUR_WEIXIN_APP_ID",
				"YOUR_WEIXIN_APP_SECRET");
		wxHandler.addToSocialSDK();
		// A second handler with setToCircle(true) is needed because SHARES holds both WEIXIN and
		// WEIXIN_CIRCLE.
		UMWXHandler wxCircleHandler = new UMWXHandler(context,
				"YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.addToSocialSDK();
	}

	/**
	 * 添加新浪微博分享
	 */
	private void AddWeb() {
		mController.getConfig().setSsoHandler(
				new SinaSsoHandler());
	}

	/**
	 * The shareType parameter shadows the field: callers pass intentType here as the request
	 * value, not the routing type. shareNub must be 0–3 or SHARES[shareNub] throws.
	 */
	public void shareUtils(String shareType, String key, String value,
			final int shareNub) {
		RequestParams params = new RequestParams();
		params.put("shareType", shareType);
		// The extra pair is added only when both are non-null, so a popup built with the topic
		// constructor sends only shareType and thirdShareType.
		if (value != null && key != null) {
			params.put(key, value);
		}
		params.put("thirdShareType", "wb");
		NetHttpClient.CallBackListener requestCallBack = new NetHttpClient.CallBackListener() {

			@Override
			public void onSuccess(JSONObject jsonObject) {
				// This endpoint nests the share fields under "obj", unlike the topic request,
				// which reads them at the top level.
				JSONObject o = JSONUtils.jsonGetObject(jsonObject, "obj");
				String shareTitle = JSONUtils.jsonGetValue(o, "shareTitle");
				String shareUrl = JSONUtils.jsonGetValue(o, "shareUrl");
				String shareImgUrl = JSONUtils.jsonGetValue(o, "shareImgUrl");
				String shareContent = JSONUtils.jsonGetValue(o, "shareContent");
				// The URL is appended with no separator; for example, text "Great deal" with URL
				// value X becomes "Great dealX".
				if (shareNub == 2) { // 新浪分享时把链接拼到内容后面
					shareContent = shareContent + shareUrl;
					Log.d("post", "shareContent:" + shareContent);
				}
				// Content must be set before postShare, because postShare sends whatever content
				// mController currently holds for that platform.
				SetSharedContent(shareTitle, shareContent, shareImgUrl,
						shareUrl, context);
				mController.postShare(context, SHARES[shareNub],
						new SocializeListeners.SnsPostListener() {

							@Override
							public void onStart() {
							}

							@Override
							public void onComplete(SHARE_MEDIA platform,
									int endCode, SocializeEntity entity) {
								// 200 is the success code; any other code is shown in brackets in
								// the failure toast.
								if (endCode == 200) { // 成功
									Toast.makeText(context, "分享成功", 2000).show();
								} else { // 失败
									Toast.makeText(context,
											"分享失败[" + endCode + "]", 2000).show();
								}

							}
						});
			}

			@Override
			public void onError(int code) {
				// The error code is ignored and the user sees only a generic message.
				Toast.makeText(context, "获取数据失败", 2000).show();
			}
		};

		// The request is started by SetRequestParams after construction; sharing happens only
		// inside the callback.
		NetHttpClient net = new NetHttpClient(requestCallBack, context, params,
				"/json/shareInfo.html", 1, 0);
		net.SetRequestParams();
	}

	/**
	 * 话题推荐的分享模式
	 * 
	 * @param recommendedId
	 * @param shareNub
	 */
	public void getShareTopicInfoJson(String recommendedId,
			final int shareNub) {

		RequestParams params = new RequestParams();
		params.put("recommendedId", recommendedId);
		NetHttpClient.CallBackListener requestCallBack = new NetHttpClient.CallBackListener() {

			@Override
			public void onSuccess(JSONObject jsonObject) {
				// The share fields are read straight from the top level of the response here, with
				// no "obj" unwrapping.
				String shareTitle = JSONUtils.jsonGetValue(jsonObject,
						"shareTitle");
				String shareUrl = JSONUtils.jsonGetValue(jsonObject, "shareUrl");
				String shareImgUrl = JSONUtils.jsonGetValue(jsonObject,
						"shareImgUrl");
				String shareContent = JSONUtils.jsonGetValue(jsonObject,
						"shareContent");
				if (shareNub == 2) {
					shareContent = shareContent + shareUrl;
					Log.d("post", "shareContent:" + shareContent);
				}
				SetSharedContent(shareTitle, shareContent, shareImgUrl,
						shareUrl, context);
				mController.postShare(context, SHARES[shareNub],
						new SocializeListeners.SnsPostListener() {

							@Override
							public void onStart() {
							}

							@Override
							public void onComplete(SHARE_MEDIA platform,
									int endCode, SocializeEntity entity) {
								if (endCode == 200) { // 成功
									Toast.makeText(context, "分享成功", 2000).show();
								} else { // 失败
									Toast.makeText(context,
											"分享失败[" + endCode + "]", 2000).show();
								}

							}
						});

			}

			@Override
			public void onError(int code) {
				Toast.makeText(context, "获取数据失败", 2000).show();
			}
		};

		// This uses a different endpoint and is started by getShareTopicInfoJson rather than
		// SetRequestParams.
		NetHttpClient net = new NetHttpClient(requestCallBack, context, params,
				"/json/getShareTopicInfoJson.html", 2, 0);
		net.getShareTopicInfoJson();

	}

	/**
	 * H5商品分享的情况
	 * 
	 * @param goodsNo
	 * @param thirdDomain 商品关联地址
	 */

	public void shareBourdUtils(String goodsNo, String thirdDomain,
			final int shareNub) {
		RequestParams params = new RequestParams();
		// shareType is fixed at "0" here, and the request goes to the same endpoint as shareUtils
		// with goodsNo and thirdDomain taken from key and value.
		params.put("shareType", "0");
		params.put("goodsNo", goodsNo);
		params.put("thirdDomain", thirdDomain);
		params.put("thirdShareType", "wb");
		NetHttpClient.CallBackListener requestCallBack = new NetHttpClient.CallBackListener() {

			@Override
			public void onSuccess(JSONObject jsonObject) {

				JSONObject o = JSONUtils.jsonGetObject(jsonObject, "obj");
				String shareTitle = JSONUtils.jsonGetValue(o, "shareTitle");
				String shareUrl = JSONUtils.jsonGetValue(o, "shareUrl");
				String shareImgUrl = JSONUtils.jsonGetValue(o, "shareImgUrl");
				String shareContent = JSONUtils.jsonGetValue(o, "shareContent");
				if (shareNub == 2) {
					shareContent = shareContent + shareUrl;
					Log.d("post", "shareContent:" + shareContent);
				}
				SetSharedContent(shareTitle, shareContent, shareImgUrl,
						shareUrl, context);
				mController.postShare(context, SHARES[shareNub],
						new SocializeListeners.SnsPostListener() {

							@Override
							public void onStart() {
							}

							@Override
							public void onComplete(SHARE_MEDIA platform,
									int endCode, SocializeEntity entity) {
								if (endCode == 200) { // 成功
									Toast.makeText(context, "分享成功", 2000).show();
								} else { // 失败
									Toast.makeText(context,
											"分享失败[" + endCode + "]", 2000).show();
								}

							}
						});

			}

			@Override
			public void onError(int code) {
				Toast.makeText(context, "获取数据失败", 2000).show();
			}
		};

		// Started the same way as shareUtils but with 2 instead of 1 as the fourth argument.
		NetHttpClient net = new NetHttpClient(requestCallBack, context, params,
				"/json/shareInfo.html", 2, 0);
		net.SetRequestParams();
	}

	/**
	 * 设置各个平台的分享内容
	 * 
	 * @param ContensTitle
	 * @param ContensContxt
	 * @param shareImgUrl
	 * @param shareUrl
	 * @param context
	 */
	public void SetSharedContent(String ContensTitle, String ContensContxt,
			String shareImgUrl, String shareUrl, Context context) {
		// 微信
		WeiXinShareContent weixinContent = new WeiXinShareContent();
		// The same title, text, URL and image go to every platform; only the Sina text differs,
		// because the caller has already appended the URL. The context parameter shadows the
		// field.
		weixinContent.setTitle(ContensTitle);
		weixinContent.setShareContent(ContensContxt);
		weixinContent.setTargetUrl(shareUrl);
		// A fresh UMImage is built for each platform, and mUMImgBitmap ends up holding the last
		// one, the Sina image.
		mUMImgBitmap = new UMImage(context, shareImgUrl);
		weixinContent.setShareImage(mUMImgBitmap);
		// setShareMedia keeps one content per platform on mController, so each call replaces that
		// platform's content from any earlier share.
		mController.setShareMedia(weixinContent);
		// 微信朋友圈
		CircleShareContent circleMedia = new CircleShareContent();
		circleMedia.setShareContent(ContensContxt);
		circleMedia.setTitle(ContensTitle);
		mUMImgBitmap = new UMImage(context, shareImgUrl);
		circleMedia.setShareImage(mUMImgBitmap);
		circleMedia.setTargetUrl(shareUrl);
		mController.setShareMedia(circleMedia);
		// 腾讯
		QQShareContent qqSharedContent = new QQShareContent();
		qqSharedContent.setShareContent(ContensContxt);
		qqSharedContent.setTitle(ContensTitle);
		qqSharedContent.setTargetUrl(shareUrl);
		mUMImgBitmap = new UMImage(context, shareImgUrl);
		qqSharedContent.setShareImage(mUMImgBitmap);
		mController.setShareMedia(qqSharedContent);
		// 新浪
		SinaShareContent sinaContent = new SinaShareContent();
		sinaContent.setTitle(ContensTitle);
		sinaContent.setTargetUrl(shareUrl);
		sinaContent.setShareContent(ContensContxt);
		mUMImgBitmap = new UMImage(context, shareImgUrl);
		sinaContent.setShareImage(mUMImgBitmap);
		mController.setShareMedia(sinaContent);
	}

}

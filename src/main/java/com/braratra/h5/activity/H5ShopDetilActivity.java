/*
 * Shows a goods detail page in a WebView and serves the page's script through the Js2Android
 * bridge: go back, a one-time guide image, a share popup, adding to the travel list or opening the
 * entrust screen, and toggling a favourite. The openActivity extra picks the page, either the
 * intent URL or the bundled Mu_detail.html asset, and the stored login token is always appended as
 * a query parameter. Bridge methods run off the UI thread, so each one posts its work to mHandler.
 * List and favourite changes go to the server through NetHttpClient. onRestart rebuilds and
 * reloads the page so it sees the current token.
 */
package com.braratra.h5.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.hh.DG11.R;
import com.hh.DG11.activity.MyEntrustFridesActivity;
import com.hh.DG11.activity.UserLoginActivity;
import com.hh.DG11.application.MyBaseActivity;
import com.hh.DG11.custom.utils.CustomDialog;
import com.hh.DG11.utils.PopShareinfoUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToastUtils;
import com.hh.DG11.utils.WebViewUtils;
import com.hh.DG11.utils.net.NetHttpClient;
import com.loopj.android.http.RequestParams;
import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 旅行情报点击后的详情页面，可分享h5详情页，可加入我的旅行单设置里
 *
 */
@SuppressLint("SetJavaScriptEnabled") 
public class H5ShopDetilActivity extends MyBaseActivity {
	private WebView h5detil;
	private String url;
	private LinearLayout h5ShopDetil;
	private PopShareinfoUtils shareUtils;
	/**
	 * Read in getInit and read again in onRestart. addTravel and addCollect treat null or empty as
	 * logged out and open UserLoginActivity instead.
	 */
	private String token;// 用于登录状态的判断
	/**
	 * Holds the latest SetRequestParams() result; false leads to a network-error toast.
	 */
	private boolean netFalg;
	/**
	 * Only "0" loads the intent URL; any other value, null included, loads the bundled asset page.
	 */
	private String openActivity;// 跳转页面活标志
	private String mallEn;
	private String goodsNo;
	/**
	 * Built during field initialisation on the main thread, so Runnables posted from bridge
	 * methods run where views and dialogs may be touched.
	 */
	private Handler mHandler = new Handler();
	private boolean success=false;
	private UMSocialService mController;
	/**
	 * Stores the flag that keeps the guide dialog to a single showing.
	 */
	private SharedPreferencesUtils share;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.h5_detil);
		// Must run before getInit, which builds the page URL from the extras read here.
		getShare();
		getInit();
		h5detil.getSettings().setJavaScriptEnabled(true);
		h5detil.setVerticalScrollBarEnabled(false);
		h5detil.setHorizontalScrollBarEnabled(false);
		h5detil.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		h5detil.setWebChromeClient(new WebChromeClient());
	}
	private void getShare() {
		url = getIntent().getStringExtra("url");
		share = new SharedPreferencesUtils(H5ShopDetilActivity.this);
		openActivity = getIntent().getStringExtra("openActivity");
		mallEn=getIntent().getStringExtra("mallEn");
		goodsNo=getIntent().getStringExtra("goodsNo");
	}
	private void getInit() {
		mController = UMServiceFactory.getUMSocialService("com.hh.DG11",
				RequestType.SOCIAL);
		h5detil = (WebView) findViewById(R.id.h5detil);
		h5ShopDetil = (LinearLayout) findViewById(R.id.h5ShopDetil);
		this.token = SharedPreferencesUtils.getToken(this);
		// Example: with openActivity "0", url "x.html?id=1" and token "t", the page loads
		// "x.html?id=1&token=t". Only "&token=" is appended, so the URL is expected to carry a
		// query already.
		if ("0".equals(openActivity)) {
			getData(url + "&token=" + SharedPreferencesUtils.getToken(this));
		} else {
			// Example: mallEn "A", goodsNo "9" and token "t" load the asset
			// Mu_detail.html?mallEn=A&goodsNo=9&token=t. The values are joined without URL
			// encoding.
			getData("file:///android_asset/"
					+ "Mu_detail.html?mallEn="
					+ mallEn
					+ "&goodsNo="
					+ goodsNo
					+ "&token="
					+ SharedPreferencesUtils.getToken(this));
		}
	}
	/**
	 * Called from getInit and again on every onRestart, each time with a freshly built URL. Each
	 * call registers a new bridge object and a new client on the same WebView.
	 */
	@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
	private void getData(String url) {
		h5detil.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		h5detil.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		h5detil.loadUrl(url);
		h5detil.addJavascriptInterface(new Object() {
			@JavascriptInterface
			public void goBack() {
				finish();
			}
			//引导图，只显示一次
			@JavascriptInterface
			public void showGuidOne() {
				// The flag is written before the dialog is posted. A repeat call from the page
				// then finds it set and does nothing.
				if(StringUtils.isEmpty(share.getH5GoodsDetilDialog(H5ShopDetilActivity.this))){
				share.setH5GoodsDetilDialog("H5ShopDetilActivity");
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						showGuideAlertDialog();
					}
				});
				}
			}
			// The page supplies the domain and goods number. The popup is built and shown on the
			// UI thread, anchored to the bottom of h5ShopDetil.
			@JavascriptInterface
			public void toShareGoodsInfo(final String thirdDomain, final String goodsNo) {
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						shareUtils = new PopShareinfoUtils(H5ShopDetilActivity.this,
								H5ShopDetilActivity.this, goodsNo, thirdDomain, "0",
								"H5GoodsDetil");
						shareUtils.popupWindowShare.showAtLocation(h5ShopDetil, Gravity.BOTTOM, 0, 0);
					}
				});
			}
			// Uinfo selects the action. "join" asks the server to add num of goodsNo to the travel
			// list, "wt" opens MyEntrustFridesActivity with the same values, and any other value
			// does nothing. The token is checked inside the Runnable, so the field is read when
			// the Runnable runs.
			@JavascriptInterface
			public void addTravel(final String Uinfo, final String Mallen, final String goodsNo,
					final String num) {
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						if (token != null && StringUtils.isNotEmpty(token)) {
							if ("join".equals(Uinfo)) {
								addMallShopList(num, goodsNo, Mallen, null);
							}else if("wt".equals(Uinfo)){
								Intent intent=new Intent(H5ShopDetilActivity.this,MyEntrustFridesActivity.class);
								intent.putExtra("goodsNo", goodsNo);
								intent.putExtra("buyCount", num);
								intent.putExtra("Mallen", Mallen);
								startActivity(intent);
							}
						} else {
							startActivity(new Intent(H5ShopDetilActivity.this,
									UserLoginActivity.class));
						}
					}
				});
			}
			// A count of "0" sends connector "3"; any other value, null included, sends "2". The
			// page is updated later from the server's message, not from count.
			@JavascriptInterface
			public void addCollect(final String Mallen, final String goodsNo,
					final String count) {
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						if (token != null && StringUtils.isNotEmpty(token)) {
							if ("0".equals(count)) {
									myFavoritesJson("3",
										goodsNo, Mallen, count);
							} else {
									myFavoritesJson("2",
										goodsNo, Mallen, count);
							}

						} else {
							startActivity(new Intent(H5ShopDetilActivity.this,
									UserLoginActivity.class));
						}
					}
				});
			}
		}, "Js2Android");
		h5detil.setWebViewClient(new MyWebViewClient());
	}
	// 旅行单接口
	private void addMallShopList(String num, String goodsNo, String thirdDomain,String friendId) {
		// friendId is sent only when non-null, and the only caller here passes null. On success
		// the server's message is shown as a tip. onError has no body.
		RequestParams params = new RequestParams();
		params.put("goodsNo", goodsNo);
		params.put("buyCount", num);
		params.put("thirdDomain", thirdDomain);
		params.put("token", SharedPreferencesUtils.getToken(this));
		if(friendId!=null){
			params.put("friendId", friendId);
		}
		NetHttpClient.CallBackListener requestCallBack = new NetHttpClient.CallBackListener() {
			@Override
			public void onSuccess(JSONObject jsonObject) {
				try {
					String message = jsonObject.getString("message");
					ToastUtils.showSuccessTip(message,
							H5ShopDetilActivity.this);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(int errorno) {

			}
		};
		NetHttpClient net = new NetHttpClient(requestCallBack,
				H5ShopDetilActivity.this, params, "/json/addTravelShoppingList.html", 1,
				0);

		netFalg = net.SetRequestParams();
		if (!netFalg) {
			ToastUtils.showErrorTip("额！网络君罢工了~",
					H5ShopDetilActivity.this);
		}
	}
	// 收藏接口
	private void myFavoritesJson(String connector, String goodsNo, String mall,
			String count) {
		// On a response with success true, the exact message text decides the outcome: the added
		// or removed message updates the page through addOrCancelCollect and sets result 400, and
		// any other message is only shown as a tip. A false success or a JSON error leaves both
		// the page and the result unchanged.
		RequestParams params = new RequestParams();
		params.put("connector", connector);
		params.put("goodsNo", goodsNo);
		params.put("mall", mall);
		params.put("token", SharedPreferencesUtils.getToken(this));
		NetHttpClient.CallBackListener requestCallBack = new NetHttpClient.CallBackListener() {
			@Override
			public void onSuccess(JSONObject jsonObject) {
				try {
					boolean success = jsonObject.getBoolean("success");
					if (success) {
						String message = jsonObject.getString("message");
						if ("收藏成功！".equals(message)) {
							// The javascript: load is posted to mHandler so the WebView is driven
							// from the main thread, whichever thread delivers the callback.
							mHandler.post(new Runnable() {
								@Override
								public void run() {
									h5detil.loadUrl("javascript:addOrCancelCollect('true')");
								}
							});
							Intent intent = new Intent();
							// 传递商品状态：收藏状态（1），没有收藏（0）。修改我的收藏
							intent.putExtra("goods_state", "1");
							// Result code 400 with goods_state lets a caller that started this
							// screen for a result update its favourites. If setResult is called
							// more than once before finish, the last call is what the caller
							// receives.
							setResult(400, intent);
							ToastUtils.showSuccessTip("收藏成功", H5ShopDetilActivity.this, 2000);
						} else if ("收藏删除成功！".equals(message)) {
							mHandler.post(new Runnable() {
								@Override
								public void run() {
									h5detil.loadUrl("javascript:addOrCancelCollect('false')");
								}
							});
							Intent intent = new Intent();
							// 传递商品状态：收藏状态（1），没有收藏（0）。修改我的收藏
							intent.putExtra("goods_state", "0");
							setResult(400, intent);
							ToastUtils.showSuccessTip("取消成功", H5ShopDetilActivity.this, 2000);
						} else {
							ToastUtils.showSuccessTip(message, H5ShopDetilActivity.this, 2000);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			@Override
			public void onError(int errorno) {

			}
		};
		NetHttpClient net = new NetHttpClient(requestCallBack,
				H5ShopDetilActivity.this, params, "/json/myFavoritesJson.html", 1,
				0);
		netFalg = net.SetRequestParams();
		if (!netFalg) {
			ToastUtils.showErrorTip("额！网络君罢工了~",
					H5ShopDetilActivity.this);
		}
	}

	/**
	 * Runs whenever the activity returns from the stopped state, for example after
	 * UserLoginActivity. It reloads with the current token so the page sees a new login. getData
	 * runs before super.onRestart.
	 */
	@Override
	protected void onRestart() {
		token = SharedPreferencesUtils.getToken(this);
		if ("0".equals(openActivity)) {
			getData(url + "&token=" + SharedPreferencesUtils.getToken(this));
		} else {
			getData("file:///android_asset/Mu_detail.html?mallEn=" + mallEn + "&goodsNo=" + goodsNo
					+ "&token=" + SharedPreferencesUtils.getToken(this));
		}
		super.onRestart();
	}
	//显示引导图
	public void showGuideAlertDialog() {
		// Reached only through the bridge's showGuidOne via mHandler. It shows a CustomDialog with
		// the app_guide_globalprice drawable.
		CustomDialog.Builder builder = new CustomDialog.Builder(H5ShopDetilActivity.this);
		builder.createGuitb(R.drawable.app_guide_globalprice).	show();
	}
	public class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning true keeps navigation out of this WebView and leaves the link to
			// WebViewUtils.
			WebViewUtils.loadUrl(url, H5ShopDetilActivity.this);
			return true;
		}

		@SuppressLint("SetJavaScriptEnabled")
		@Override
		public void onPageFinished(WebView view, String url) {
			// url 参数获取的就是最终的url
			super.onPageFinished(view, url);

		}
	}
	/**
	 * 重写onActivityResult，交给友盟SSO处理授权回调
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// getSsoHandler returns null for request codes the social SDK does not own, and those
		// results are left alone.
		if (mController != null) {
			UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(
					requestCode);
			if (ssoHandler != null) {
				ssoHandler.authorizeCallBack(requestCode, resultCode, data);
				
			}	
		}
	}
}

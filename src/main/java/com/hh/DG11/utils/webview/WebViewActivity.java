/*
 * Hosts an in-app web page: newInstance packs the URL, title, content type, info ID and share flag
 * into a bundle, and initData reads it back, decorates the URL and loads it with a Referer header.
 * A WebViewClient records each page start in pageUrl, injects the stored token into mall pages,
 * hands app-scheme links to other activities and adds token and version parameters to mall links.
 * A WebChromeClient passes file uploads to a system picker. Pages call back through the "android"
 * JavaScript bridge, and each bridge method acts only while isOwnPage accepts the current page.
 * onActivityResult returns picked files or a chosen user to the page, and the back key walks page
 * history before finishing.
 */
package com.hh.DG11.utils.webview;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.ResponseBean.OpenQywechatBean;
import com.hh.DG11.loading.model.LoadingResponse;
import com.hh.DG11.main.MainActivity;
import com.hh.DG11.my.login.LoginActivity;
import com.hh.DG11.my.reappearance.ReappearanceInfoActivity;
import com.hh.DG11.push.PushEumn;
import com.hh.DG11.share.model.ShareResponse;
import com.hh.DG11.share.presenter.SharePresenter;
import com.hh.DG11.share.view.IShareView;
import com.hh.DG11.utils.CustomProgressDialog;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.ShareUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToastUtils;
import com.umeng.socialize.UMShareAPI;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 公共的
 */
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
@SuppressLint("JavascriptInterface")
public class WebViewActivity extends BaseActivity implements IShareView<ShareResponse> {
    @BindView(R.id.left_close_icon)
    ImageView leftCloseIcon;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.net_try_agin)
    TextView netTryAgin;
    @BindView(R.id.network_err_layout)
    LinearLayout networkErrLayout;
    @BindView(R.id.web_view_utils)
    WebView webView;
    @BindView(R.id.back_all_orders_activity_reserve_online)
    ImageView backAllOrdersImage;
    /**
     * Pending upload callback from onShowFileChooser, held until onActivityResult answers it and
     * then cleared so that a new request can be stored.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    private String htmlUrl;
    private String infoId;
    private String mallId;
    private String title;
    private String contentType = "";
    //底部分享按钮是否可用
    private boolean shareable;
    /**
     * Request code that onActivityResult matches to route a picker result back to
     * mUploadCallbackAboveL.
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 101;
    /**
     * 读取用户选定的回访对象 Code
     */
    private final static int REAPPEARANCE_CODE = 102;
    private CustomProgressDialog progressDialog;
    /**
     * True while the current URL contains payment_result.html?out_trade_no=, making goBack step
     * back one web page and then clear the flag.
     */
    private boolean back = false;
    /**
     * Set by shouldOverrideUrlLoading when a link starts with alipay. Like back, it forces one
     * web-history step on the next back press.
     */
    private boolean isAliPay = false;
    // 是否从银联处理详情返回
    private boolean unionpayReturn = false;
    private SharePresenter sharePresenter;
    // 当前页面地址（UI线程的onPageStarted记录），JS桥只为自家页面执行
    private volatile String pageUrl;
    //家乡购
    public static final String destinationMallIndex = "destinationMallIndex";
    //集货地
    public static final String destinationCouponArea = "destinationCouponArea";
    //优惠券
    public static final String destinationMallCoupon = "destinationMallCoupon";
    //开屏
    public static final String startPic = "startPic";
    //开屏H5
    public static final String pernodricardH5 = "pernodricardH5";
    //首页
    public static final String indexBanner = "indexBanner";
    //限量秒杀
    public static final String specialOffers = "specialOffers";
    //优惠券
    public static final String couponBanner = "couponBanner";
    //品牌H5
    public static final String bannerBrand = "bannerBrand";
    //推荐
    public static final String recommendedDaily = "recommendedDaily";
    //品牌
    public static final String brand = "brand";
    //活动
    public static final String countryActivity = "countryActivity";
    //分享池
    public static final String globalExposure = "globalExposure";
    //分享池活动
    public static final String globalExposureActivity = "globalExposureActivity";
    //中奖品牌H5
    public static final String countryBrandAd = "countryBrandAd";
    //首页更多
    public static final String categoryGoodsAd = "categoryGoodsAd";
    //首页banner
    public static final String countryAd = "countryAd";
    //免税优惠券
    public static final String discountCoupon = "discountCoupon";
    //拆礼物商城活动H5
    public static final String mallBenefitH5 = "mallBenefitH5";
    // 银联优惠券列表
    public static final String unionPayCouponList = "unionPayCouponList";
    // 退税教程
    public static final String taxRefundTutoria = "taxRefundTutoria";

    public static final String goodsDetail = "goodsDetail";
    // 推送
    public static final String pushH5 = "pushH5";

    /**
     * Shortest entry point: no content type or info ID, a fixed default title, and sharing off.
     */
    public static void newInstance(Context context, String htmlUrl) {
        newInstance(context, htmlUrl, "优选带你全球购", false);
    }

    /**
     * @param context     Context
     * @param htmlUrl     链接url
     * @param title       显示标题
     * @param shareable   是否可分享
     */
    public static void newInstance(Context context, String htmlUrl, String title, boolean shareable) {
        // Passes empty contentType and infoId, so urlAppend adds neither parameter for pages
        // opened this way.
        newInstance(context, "", htmlUrl, title, "", shareable);
    }

    /**
     * @param context     Context
     * @param contentType 类型
     * @param htmlUrl     链接url
     * @param title       显示标题
     * @param infoId      信息ID
     * @param shareable   是否可分享
     */
    public static void newInstance(Context context, String contentType, String htmlUrl, String title, String infoId, boolean shareable) {
        // All values travel in one bundle under the extra key WEBVIEW, which initData reads back.
        // mallId and unionpay_return are not put here, so pages opened from these factories read
        // "" and false for them.
        Bundle bundle = new Bundle();
        bundle.putString("contentType", contentType);
        bundle.putString("htmlUrl", htmlUrl);
        bundle.putString("title", title);
        bundle.putString("infoId", infoId);
        bundle.putBoolean("shareable", shareable);
        IntentUtils.startIntent(context, WebViewActivity.class, "WEBVIEW", bundle);
    }

    @Override
    public int getLayoutID() {
        return R.layout.webview_utils;
    }

    @Override
    public void initView() {
        rightIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_vip_level_more_b));
        backAllOrdersImage = findViewById(R.id.back_all_orders_activity_reserve_online);
        // 打开全部订单并关闭当前页面
        backAllOrdersImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the fixed order-list page in a new instance of this activity, then
                // finishes this one through finishBack so a union-pay return still reports
                // RESULT_OK.
                newInstance(WebViewActivity.this, "https://wap.preorder.mall.example/tmpl/member/order_list.html");
                finishBack();
                backAllOrdersImage.setVisibility(View.GONE);
            }
        });
    }

    /**
     * A page opened with unionpay_return true reports RESULT_OK to its caller when it closes
     * through here. The close icon calls plain finish() and sets no result.
     */
    private void finishBack() {
        if (unionpayReturn) setResult(RESULT_OK);
        finish();
    }

    /**
     * The right icon shares the page using the content type, info ID and mall ID read from the
     * bundle, together with sharePresenter from initData.
     */
    @OnClick({R.id.left_close_icon, R.id.left_icon, R.id.right_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_close_icon:
                finish();
                break;
            case R.id.left_icon:
                goBack();
                break;
            case R.id.right_icon:
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("contentType", contentType);
                hashMap.put("infoId", infoId);
                hashMap.put("mallId", mallId);
                ShareUtils.openShareWeb(this, hashMap, sharePresenter);
                break;
        }
    }

    /**
     * After an app payment link or a payment-result page, back steps one page and clears both
     * flags. Otherwise it steps back while history exists and finishes the activity only from the
     * first page.
     */
    private void goBack() {
        if (isAliPay || back) {
            webView.goBack();// 返回上一页面
            isAliPay = false;
            back = false;
        } else if (webView.canGoBack()) {
            webView.goBack();// 返回上一页面
        } else finishBack();
    }

    /***
     * #jsb#前端调用的返回
     * @param string 返回类型
     */
    @JavascriptInterface
    public void backJxk(String string) {
        // The bridge object is reachable from any page loaded in this view, so each bridge method
        // first checks that the current page is a mall page or is on the host of the starting URL.
        if (!isOwnPage()) return;
        // Unknown values are ignored. "back" and "member" both open the main screen and differ
        // only in the intentKey value, 0 or 3.
        switch (string) {
            case "backApp":
                finishBack();
                break;
            case "back":
                IntentUtils.startIntent(this, MainActivity.class, "intentKey", 0);
                break;
            case "member":
                IntentUtils.startIntent(this, MainActivity.class, "intentKey", 3);
                break;
            case "login":
                IntentUtils.startIntent(this, LoginActivity.class);
                break;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initData() {
        // The dialog is shown on page start, then dismissed and nulled on the first page finish,
        // so later loads show no dialog.
        progressDialog = new CustomProgressDialog(this, "", R.style.loading_dialog);
        Bundle bundle = getIntent().getBundleExtra("WEBVIEW");
        if (bundle != null) {
            // Missing keys fall back to empty strings, so the contains() and concat() calls on
            // htmlUrl never see null. shareable defaults to true when the key is absent.
            htmlUrl = bundle.getString("htmlUrl", "");
            title = bundle.getString("title", "");
            infoId = bundle.getString("infoId", "");
            mallId = bundle.getString("mallId", "");
            shareable = bundle.getBoolean("shareable", true);
            unionpayReturn = bundle.getBoolean("unionpay_return", false);
            contentType = bundle.getString("contentType", "");
            // initWebViewInfo installs the WebViewClient and also starts the load, so without a
            // bundle nothing is loaded.
            initWebViewInfo();
        }
        titleText.setText(title);
        // INVISIBLE rather than GONE keeps the icon's space in the title bar.
        rightIcon.setVisibility(shareable ? View.VISIBLE : View.INVISIBLE);
        sharePresenter = new SharePresenter(this);
        webView.setHorizontalScrollBarEnabled(false);//水平不显示
        webView.setVerticalScrollBarEnabled(true); //垂直显示
        webView.requestFocus();
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportZoom(true);//是否可缩放
        settings.setBuiltInZoomControls(true);// 缩放按钮
        settings.setUseWideViewPort(true);// 支持viewport标签
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕大小
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setLoadsImagesAutomatically(true);
        // The mallapp marker is appended only if it is not already present, so the user agent
        // never carries it twice.
        if (!settings.getUserAgentString().contains("mallapp")) {
            settings.setUserAgentString(settings.getUserAgentString() + " mallapp");
        }
        // Exposes this activity to page scripts as window.android. Only methods annotated
        // @JavascriptInterface are callable from the page.
        webView.addJavascriptInterface(this, "android");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Stores the callback and opens a picker for images. Returning true tells WebView
                // the request is taken, and onActivityResult answers it later.
                mUploadCallbackAboveL = filePathCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "File Browser"), FILE_CHOOSER_RESULT_CODE);
                return true;
            }
        });
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    private void initWebViewInfo() {
        if (!htmlUrl.contains("wx.tenpay")) {
            if (!htmlUrl.contains("?")) htmlUrl += "?source=app";//加source参数
            else htmlUrl += "&source=app";
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Nulling the dialog here means onPageStarted finds null on later loads and shows
                // nothing.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                // Prefers the document title, falling back to the title from the bundle when the
                // page has none.
                if (StringUtils.isNotEmpty(view.getTitle())) titleText.setText(view.getTitle());
                else titleText.setText(title);
                // The close icon appears only when history exists, because the back arrow then
                // steps pages instead of exiting.
                leftCloseIcon.setVisibility(view.canGoBack() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Recorded first, so that bridge calls from the new page are judged by its own
                // URL.
                pageUrl = url;
                // Skipped while the activity is finishing, so no dialog is shown on a closing
                // window.
                if (!isFinishing()&&progressDialog != null && !progressDialog.isShowing()) progressDialog.show();
                // Calls the page's addCookie function with the stored token on mall hosts only.
                // isMallUrl checks the parsed host, so a mall domain that appears only in a path
                // or query does not count.
                if (isMallUrl(url))
                    view.loadUrl("javascript:addCookie('key','" + SharedPreferencesUtils.getToken(WebViewActivity.this) + "', 0)");
                if (backAllOrdersImage != null) {
                    // 支付宝页面显示全部订单按钮
                    if (url.contains("mclient.alipay.com") || url.contains("openapi.alipay.com"))
                        backAllOrdersImage.setVisibility(View.VISIBLE);
                    else
                        backAllOrdersImage.setVisibility(View.GONE);
                }
                // Updated on every page start, so the flag follows the page actually shown,
                // including redirects.
                back = url.contains("payment_result.html?out_trade_no=");
            }

            @Override
            public void onReceivedError(final WebView view, int errorCode, String description, final String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                networkErrLayout.setVisibility(View.VISIBLE);
                netTryAgin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        networkErrLayout.setVisibility(View.GONE);
                        view.loadUrl(failingUrl);
                    }
                });
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // Cancelling stops loading the page with the failed certificate. The dialog only
                // informs, and its button has no action.
                handler.cancel();// 证书无效，不加载该页面
                AlertDialog.Builder builder = new AlertDialog.Builder(WebViewActivity.this);
                builder.setMessage("SSL认证失败，已停止访问");
                builder.setPositiveButton("确定", null);
                builder.create().show();
            }

            @SuppressLint("QueryPermissionsNeeded")
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                // When Build.BRAND matches the listed brand, payment pages are reopened in a fresh
                // instance and this one is finished. The checks below still run on the closing
                // view.
                if (url.contains("mclient.alipay.com") || url.contains("wx.tenpay.com")) {
                    if (android.os.Build.BRAND.equals("vivo")) {
                        newInstance(WebViewActivity.this, url);//重新打开页面
                        finishBack();//关闭当前
                    }
                }
                // Pages with wx.tenpay in the URL are loaded here with the mall Referer header.
                // Returning true stops WebView's own navigation, which would not send that header.
                if (url.contains("wx.tenpay")) {
                    Map<String, String> map = new HashMap<>();
                    map.put("Referer", "https://www.mall.example");
                    view.loadUrl(url, map);
                    return true;
                }
                // Both flags are recomputed for every intercepted link, so a normal link clears
                // them.
                isAliPay = url.startsWith("alipays:") || url.startsWith("alipay");
                back = url.contains("payment_result.html?out_trade_no=");
                // App schemes, .apk links and the listed custom schemes go to the system as
                // ACTION_VIEW. If no activity resolves, a toast asks the user to install the app.
                // Returning true keeps the view from loading the URL itself.
                if (url.contains("taobaotravel://") || url.contains("taobao://") || url.contains("tbopen://") || url.startsWith("alipays:") || url.startsWith("alipay")
                        || url.contains("tmast://") || url.startsWith("weixin://") || url.startsWith("upwrp://") || url.startsWith("mallapp:") || url.contains(".apk") || url.contains("newhainan://")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (intent.resolveActivity(getPackageManager()) != null)
                        startActivity(intent);
                    else
                        ToastUtils.showToast("请先安装客户端");
                    return true;
                } else if (url.contains("http")) {
                    if (isMallUrl(url)) {
                        if (StringUtils.isNotEmpty(SharedPreferencesUtils.getToken(WebViewActivity.this)) && !url.contains("token")) {
                            if (url.contains("?"))
                                url = url.concat("&token=" + SharedPreferencesUtils.getToken(WebViewActivity.this));
                            else
                                url = url.concat("?token=" + SharedPreferencesUtils.getToken(WebViewActivity.this));
                        }
                        if (!url.contains("version")) {
                            if (url.contains("?")) url = url.concat("&version=" + MyApplication.packageInfo().versionName);
                            else url = url.concat("?version=" + MyApplication.packageInfo().versionName);
                        }
                    }
                    view.loadUrl(url);
                    return true;
                } else return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // urlAppend runs after source=app has been added. The first load then carries the same
        // Referer header used for the payment pages.
        urlAppend();
        Map<String, String> map = new HashMap<>();
        map.put("Referer", "https://www.mall.example");
        webView.loadUrl(htmlUrl, map);
    }

    /**
     * 地址拼接
     */
    private void urlAppend() {
        if (isMallUrl(htmlUrl)) {
            if (StringUtils.isNotEmpty(infoId)) {
                if (htmlUrl.contains("?")) htmlUrl = htmlUrl.concat("&infoId=" + infoId);
                else htmlUrl = htmlUrl.concat("?infoId=" + infoId);
            }
            if (StringUtils.isNotEmpty(contentType)) {
                if (htmlUrl.contains("?")) htmlUrl = htmlUrl.concat("&contentType=" + contentType);
                else htmlUrl = htmlUrl.concat("?contentType=" + contentType);
            }
            //当网页链接是有登录的时候加上token
            if (StringUtils.isNotEmpty(SharedPreferencesUtils.getToken(this)) && htmlUrl.contains("mall.example")) {
                if (htmlUrl.contains("?")) htmlUrl = htmlUrl.concat("&token=" + SharedPreferencesUtils.getToken(this));
                else htmlUrl = htmlUrl.concat("?token=" + SharedPreferencesUtils.getToken(this));
            }
            // version and deviceId are appended to every mall URL, always joined with &.
            htmlUrl = htmlUrl + "&version=" + MyApplication.packageInfo().versionName + "&deviceId=" + SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId();
        }
    }

    private static boolean isMallUrl(String url) {
        if (url == null) return false;
        String host = Uri.parse(url).getHost();
        if (host == null) return false;
        host = host.toLowerCase(Locale.ROOT);
        return host.equals("mall.example") || host.endsWith(".mall.example");
    }

    /**
     * 当前页面是否自家页面：商城域名，或打开本页时所给地址的域名
     */
    private boolean isOwnPage() {
        // Reads the volatile field once, so the whole check uses one value while onPageStarted may
        // replace it on the UI thread.
        String url = pageUrl;
        String host = url == null ? null : Uri.parse(url).getHost();
        // && binds tighter than ||, so the result is true for a mall host, or for a non-null host
        // equal, ignoring case, to the host of the starting URL.
        return isMallUrl(url) || host != null && host.equalsIgnoreCase(Uri.parse(htmlUrl).getHost());
    }

    /**
     * 分享
     *
     * @param shareTitle    分享标题
     * @param shareUrl      分享URL
     * @param shareImgUrl   分享图片url
     * @param storeName     店铺名称
     */
    @JavascriptInterface
    public void shareProudctDetail(final String shareTitle, final String shareUrl, final String shareImgUrl, final String storeName) {
        if (!isOwnPage()) return;
        // JS桥在后台线程调用，分享面板须在主线程打开
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ShareUtils.openShare(WebViewActivity.this, shareUrl, shareTitle, shareImgUrl, storeName);
            }
        });
    }

    /**
     * 激活开屏页面,打开详情页面
     *
     * @param jsonString
     */
    @JavascriptInterface
    public void jumpToAppByType(String jsonString) {
        // Routes through the same type dispatcher used for start pictures, turning the numeric
        // goType into a string for IntentUtils.
        if (!isOwnPage()) return;
        Gson gson = new Gson();
        LoadingResponse.ObjBean.StartPicInfoBean startPicInfoBean = gson.fromJson(jsonString, LoadingResponse.ObjBean.StartPicInfoBean.class);
        IntentUtils.startIntentForType(this, startPicInfoBean.title, String.valueOf(startPicInfoBean.goType), startPicInfoBean.goValue, startPicInfoBean.id, startPicInfoBean.shareable, IntentUtils.CoopenStartPic);
    }

    /**
     * 日历选择用户
     *
     * @param jsonString
     */
    @JavascriptInterface
    public void selectUserActivity(String jsonString) {
        if (!isOwnPage()) return;
        // The chosen user comes back in onActivityResult under REAPPEARANCE_CODE and is handed to
        // the page's selectedUserActivity function.
        ReappearanceInfoActivity.newInstance(this, true, REAPPEARANCE_CODE);
    }

    /**
     * 打开企业微信
     *
     * @param jsonString
     */
    @JavascriptInterface
    public void openQywechat(String jsonString) {
        if (!isOwnPage()) return;
        Gson gson = new Gson();
        // Reads the corp ID and URL from the page's JSON and passes them to
        // PushEumn.wxCustomerServiceChat to open the chat.
        OpenQywechatBean openQywechatBean = gson.fromJson(jsonString,OpenQywechatBean.class);
        PushEumn.wxCustomerServiceChat(this, openQywechatBean.getCorpid(),openQywechatBean.getUrl());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK sees every result first, so share flows started from this page can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == REAPPEARANCE_CODE && resultCode == RESULT_OK) {
            /**
             * H5日历查询选择用户
             */
            if (data != null) {
                String id_ = data.getStringExtra("id");
                // The returned ID is placed inside a javascript: URL as a quoted string argument
                // to the page function.
                webView.loadUrl("javascript:selectedUserActivity('" + id_ + "')");
            }
        } else if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // With no pending upload there is no callback to answer, so a stray picker result is
            // ignored.
            if (null == mUploadCallbackAboveL) return;
            Uri[] results = null;
            if (data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                // Several picks arrive as ClipData and one pick as the data string, which replaces
                // the clip array when both are present. Example: two images with no data string
                // give a two-element array.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
            // A cancelled pick with no data sends null. The callback is answered in every case and
            // then cleared, so the page can ask again.
            mUploadCallbackAboveL.onReceiveValue(results);
            mUploadCallbackAboveL = null;
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Blanks the page and clears history, then detaches the view from its parent before
            // destroy() and drops the reference.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        // Dismisses a dialog still showing, since onPageFinished may never have run.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed to goBack. Returning true for every key marks all key presses as handled
        // here.
        if (keyCode == KeyEvent.KEYCODE_BACK) goBack();
        return true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // On return to this activity, a mall page receives the current token through both
        // addCookie and addToken, so a token that changed while the activity was in the background
        // reaches the page.
        if (isMallUrl(webView.getUrl())) {
            webView.loadUrl("javascript:addCookie('key','" + SharedPreferencesUtils.getToken(this) + "', 0)");
            webView.loadUrl("javascript:addToken('key','" + SharedPreferencesUtils.getToken(this) + "', 0)");
        }
    }

    @Override
    public void refreshShareView(ShareResponse data) {
        // Only a successful response passes its obj to ShareUtils.shareBack. A failed one is
        // ignored.
        if (data.success) {
            ShareUtils.shareBack(this, data.obj);
        }
    }
}

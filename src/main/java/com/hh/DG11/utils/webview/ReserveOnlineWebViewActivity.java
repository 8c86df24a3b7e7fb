/*
 * Hosts a WebView for the reservation shop and steers its payment flows through WeChat Pay and
 * Alipay, along with a few native jumps that page scripts can request. initData takes the start
 * address from the "ReserveHtml" extra, tags it with source and token (except for WeChat Pay
 * addresses), and installs a WebViewClient. That client records the current page, injects the
 * login token into shop pages and routes payment URLs. The flags back and isAliPay, plus resUrl,
 * are shared state; onKeyDown and onRestart read them to send the user to the order list. initData
 * uses the WebView that initView looks up, so initView must run first.
 */
package com.hh.DG11.utils.webview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.loading.model.LoadingResponse;
import com.hh.DG11.main.MainActivity;
import com.hh.DG11.my.login.LoginActivity;
import com.hh.DG11.utils.CustomProgressDialog;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.HashMap;
import java.util.Map;

@SuppressLint({"JavascriptInterface"})
public class ReserveOnlineWebViewActivity extends BaseActivity {
    // Set from the current URL in both onPageStarted and shouldOverrideUrlLoading, then cleared by
    // onKeyDown once it has opened the order list.
    private boolean back = false;//判断微信支付是否成功，true支付成功
    private WebView webView;
    private WebSettings settings;
    private CustomProgressDialog progressDialog;
    // Holds the text after "&redirect_url=" in a WeChat Pay URL; the delayed task loads it once
    // and then empties it.
    private String resUrl;
    // Set just before an Alipay scheme is launched, and read by onKeyDown and onRestart to reopen
    // the order list.
    private boolean isAliPay = false;//监听支付宝
    private LinearLayout netError;//加载错误
    private TextView tryAgain;//重试
    private ImageView backAllOrders;//全部订单
    // Stays null until the first onPageStarted, so bridge calls made before any page starts fail
    // isOwnPage and do nothing.
    private volatile String pageUrl;//当前页面地址（UI线程的onPageStarted记录），JS桥只为自家页面执行

    @JavascriptInterface
    public void backJxk(String back) {
        if (!isOwnPage()) {
            return;
        }
        if (back.equals("back")) {
            IntentUtils.startIntent(ReserveOnlineWebViewActivity.this, MainActivity.class, "intentKey", 0);
        } else if (back.equals("backApp")) {
            finish();
        } else if (back.equals("login")) {
            IntentUtils.startIntent(ReserveOnlineWebViewActivity.this, LoginActivity.class);
        } else if (back.equals("member")) {
            IntentUtils.startIntent(ReserveOnlineWebViewActivity.this, MainActivity.class, "intentKey", 3);
        }
    }

    @Override
    public void initData() {
        // This dialog is shown for the first page only, because onPageFinished dismisses it and
        // sets the field to null, and onPageStarted skips a null dialog.
        progressDialog = new CustomProgressDialog(this, "", R.style.loading_dialog);
        Intent intent = getIntent();
        String reserveHtml = intent.getStringExtra("ReserveHtml");
        // A WeChat Pay start URL is loaded unchanged, and its redirect part is kept as resUrl; for
        // example "a&redirect_url=b" gives "b". The marker must be present for index 1 to exist.
        if (reserveHtml.contains("wx.tenpay")) {
            resUrl = reserveHtml.split("&redirect_url=")[1];
        } else {
            // For example, "h/p" becomes "h/p?source=app&token=T", while "h/p?x=1" becomes
            // "h/p?x=1&source=app&token=T".
            if (reserveHtml.indexOf("?") == -1) {
                reserveHtml += "?source=app";
            } else {
                reserveHtml += "&source=app";
            }
            reserveHtml += "&token=" + SharedPreferencesUtils.getToken(this);
        }

        // The Referer header goes only with this first request; the WeChat Pay branch in
        // shouldOverrideUrlLoading adds the same header again on each of its own loads.
        Map<String, String> extraHeaders = new HashMap<String, String>();
        extraHeaders.put("Referer", "https://preorder.shop.example");
        webView.loadUrl(reserveHtml, extraHeaders);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // The field is set to null so later navigations never show the loading dialog
                // again.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Written on the UI thread and read by bridge calls on another thread through
                // isOwnPage.
                pageUrl = url;
                if (!isFinishing()) {
                    if (progressDialog != null && !progressDialog.isShowing()) {
                        progressDialog.show();
                    }
                }
                // Only shop hosts receive the token, which is passed to the page's own addCookie
                // function; this relies on the page defining that function.
                if (isShopUrl(url)) {
                    String token = SharedPreferencesUtils.getToken(ReserveOnlineWebViewActivity.this);
                    view.loadUrl("javascript:addCookie('key','" + token + "', 0)");
                }
                //跳转支付宝网页版,需要显示返回全部订单icon
                if (url.contains("mclient.alipay.com")) {
                    backAllOrders.setVisibility(View.VISIBLE);
                } else {
                    backAllOrders.setVisibility(View.GONE);
                }
                // The flag is recomputed on every page start, so it reflects only the page now
                // loading.
                if (url.contains("payment_result.html?out_trade_no=")) {
                    back = true;//进入微信支付成功回调页面，返回时跳转到全部订单
                } else {
                    back = false;
                }
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onReceivedError(final WebView view, int errorCode, String description, final String failingUrl) {
                // The retry listener is replaced on each error, so pressing retry reloads the most
                // recent failing URL and hides the overlay.
                netError.setVisibility(View.VISIBLE);
                tryAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        netError.setVisibility(View.GONE);
                        view.loadUrl(failingUrl);
                    }
                });
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view,
                                           final SslErrorHandler handler, SslError error) {
                handler.cancel();// 证书无效，不加载该页面
                // The load has already been cancelled by this point; the dialog only tells the
                // user.
                AlertDialog.Builder builder = new AlertDialog.Builder(ReserveOnlineWebViewActivity.this);
                builder.setMessage("SSL认证失败，已停止访问");
                builder.setPositiveButton("ok", null);
                AlertDialog dialog = builder.create();
                dialog.show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                // A WeChat Pay result URL updates resUrl to its redirect part before any branch
                // below runs.
                if (url.contains("wx.tenpay") && url.contains("payment_result.html?out_trade_no=")) {
                    //记录微信支付完成后的跳转地址
                    resUrl = url.split("&redirect_url=")[1];

                }

                //vivo手机在新页面中重新打开支付链接
                if (url.contains("mclient.alipay.com") || url.contains("wx.tenpay.com")) {
                    // On the matching brand, the payment URL is reopened in a fresh instance of
                    // this activity and the current one finishes. There is no return here, so the
                    // checks below still run on this URL.
                    String brand = android.os.Build.BRAND;
                    if (brand.equals("vivo")) {
                        Intent intent = new Intent(ReserveOnlineWebViewActivity.this, ReserveOnlineWebViewActivity.class);
                        intent.putExtra("ReserveHtml", url);
                        startActivity(intent);
                        if (brand.equals("vivo")) {
                            finish();
                        }
                    }
                }
                // For the WeChat pay scheme, the URL goes to the WeChat app if it is installed,
                // and resUrl is loaded five seconds later. Without the app, the user sees a toast
                // and the order list opens with token and source. Either way the WebView is told
                // not to load the scheme itself.
                if (url.startsWith("weixin://wap/pay?")) {
                    boolean weChatIsInstall = UMShareAPI.get(ReserveOnlineWebViewActivity.this).isInstall(ReserveOnlineWebViewActivity.this, SHARE_MEDIA.WEIXIN);
                    if (weChatIsInstall) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                if (!TextUtils.isEmpty(resUrl)) {
                                    view.loadUrl(resUrl); // 5秒后加载支付结果页
                                    resUrl = "";
                                }
                            }
                        }, 5000);
                    } else {
                        ToastUtils.showToast("请先安装微信客户端");
                        view.loadUrl("https://wap.preorder.shop.example/tmpl/member/order_list.html?token="
                                + SharedPreferencesUtils.getToken(ReserveOnlineWebViewActivity.this) + "&source=app");
                    }
                    return true;
                }
                // Other WeChat Pay pages are loaded here with the Referer header, and true is
                // returned so the WebView does not also load them without it. The same five-second
                // resUrl task is scheduled, and it does nothing if resUrl is already empty.
                if (url.contains("wx.tenpay")) {
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    extraHeaders.put("Referer", "https://preorder.shop.example");
                    view.loadUrl(url, extraHeaders);
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            if (!TextUtils.isEmpty(resUrl)) {
                                view.loadUrl(resUrl); // 5秒后加载支付结果页
                                resUrl = "";
                            }
                        }
                    }, 5000);
                    return true;
                }
                // The prefix "alipay" also covers "alipays:". isAliPay is set before the launch,
                // so it stays true even when no app can open the link and the exception is
                // ignored.
                if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    try {
                        isAliPay = true;
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url)));
                    } catch (Exception e) {
                        //没有可打开支付宝链接的应用时忽略
                    }
                    return true;
                }
                // Since "https" already starts with "http", this test covers both schemes. The
                // back flag is updated here as well as in onPageStarted before the URL is loaded
                // manually.
                if (url.startsWith("http") || url.startsWith("https")) {
                    if (url.contains("payment_result.html?out_trade_no=")) {
                        back = true;//进入微信支付成功回调页面，返回时跳转到全部订单
                    } else {
                        back = false;
                    }
                    view.loadUrl(url);
                    return true;
                }
                // Any other scheme is consumed, and nothing is loaded.
                return true;
            }
        });
    }

    @Override
    public void initView() {

        // These lookups fill the fields that initData and the WebViewClient use later.
        webView = (WebView) findViewById(R.id.web_view_activity_reserve_online);
        netError = (LinearLayout) findViewById(R.id.web_view_activity_reserve_online_net_error);
        tryAgain = (TextView) findViewById(R.id.web_view_activity_reserve_online_try_again);
        backAllOrders = (ImageView) findViewById(R.id.back_all_orders_activity_reserve_online);
        backAllOrders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回全部订单
                Intent intent = new Intent(ReserveOnlineWebViewActivity.this, ReserveOnlineWebViewActivity.class);
                intent.putExtra("ReserveHtml", "https://wap.preorder.shop.example/tmpl/member/order_list.html");
                startActivity(intent);
                finish();
                backAllOrders.setVisibility(View.GONE);
            }
        });
        TextView back = (TextView) findViewById(R.id.web_view_activity_reserve_online_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReserveOnlineWebViewActivity.this.finish();
            }
        });
        settings = webView.getSettings();
        // JavaScript must be on for the bridge methods and for the injected addCookie call to
        // work.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportZoom(true);          //支持屏幕缩放 
        webView.getSettings().setBuiltInZoomControls(true); //显示放大缩小按钮（wap网站不管用）
        webView.getSettings().setUseWideViewPort(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(true);
        webView.requestFocus();
        // With no cache, every load fetches fresh pages, so order and payment status are never
        // served stale.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setLoadsImagesAutomatically(true);
        // The default user agent is replaced entirely by this fixed string.
        settings.setUserAgentString("Android");
        settings.setDomStorageEnabled(true);
        // Page script reaches this activity through the name "android".
        webView.addJavascriptInterface(this, "android");
        // The mixed-content setting only exists from API level 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);// Mixed content Android5.0
        }

    }

    //原生跳转
    @JavascriptInterface
    public void jumpToAppByType(String json) {
        if (!isOwnPage()) {
            return;
        }
        // The JSON is read into StartPicInfoBean, and its title, goType (turned into a string),
        // goValue, id and shareable are passed on to IntentUtils.
        LoadingResponse.ObjBean.StartPicInfoBean location = new Gson().fromJson(json, LoadingResponse.ObjBean.StartPicInfoBean.class);
        IntentUtils.startIntentForType(ReserveOnlineWebViewActivity.this, location.title, location.goType + "", location.goValue, location.id, location.shareable, IntentUtils.CoopenStartPic);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is passed to UMShareAPI so that share flows started from this screen can
        // finish.
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 获取微信信息
         */
        UMShareAPI.get(ReserveOnlineWebViewActivity.this).onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The WebView is blanked, its history and cache are cleared, and it is detached from
            // its parent before destroy; the field is then set to null for later null checks.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            webView.clearCache(true);
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        // The dialog may still be showing if the first page never finished loading.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys other than Back get the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // After a payment flow, Back opens a new order-list instance instead of going back through
        // payment pages, and it resets both flags.
        if (isAliPay || back) {
            Intent intent = new Intent(ReserveOnlineWebViewActivity.this, ReserveOnlineWebViewActivity.class);
            intent.putExtra("ReserveHtml", "https://wap.preorder.shop.example/tmpl/member/order_list.html");
            startActivity(intent);
            finish();
            isAliPay = false;
            back = false;
            return true;
        } else {
            // On the order list, Back opens MainActivity with intentKey 3. It then falls through
            // to the default handling at the end of the method.
            if (webView != null && webView.getUrl() != null
                    && webView.getUrl().contains("tmpl/member/order_list.html")) {

                IntentUtils.startIntent(ReserveOnlineWebViewActivity.this, MainActivity.class, "intentKey", 3);
            } else {
                // Elsewhere, Back walks WebView history, and only falls through to the default
                // handling when there is none.
                if (webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_reserve_online_web_view;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from the Alipay app triggers the same order-list redirect that onKeyDown
        // uses.
        if (isAliPay) {
            Intent intent = new Intent(ReserveOnlineWebViewActivity.this, ReserveOnlineWebViewActivity.class);
            intent.putExtra("ReserveHtml", "https://wap.preorder.shop.example/tmpl/member/order_list.html");
            startActivity(intent);
            finish();
            isAliPay = false;
        }
        // The token is injected again on shop pages, in case it changed while the activity was
        // stopped.
        if (isShopUrl(webView.getUrl())) {
            webView.loadUrl("javascript:addCookie('key','" + SharedPreferencesUtils.getToken(this) + "', 0)");
        }
        // If the user is no longer logged in, the screen closes.
        if (!SharedPreferencesUtils.getInstance(this).isuserlogin(this)) {
            finish();
        }
    }

    /**
     * 友盟第三方（微信、qq、微博）分享
     */
    private boolean isShopUrl(String url) {
        // This checks the host case-insensitively, matching either the exact shop host or one of
        // its subdomains. The leading dot means "m.preorder.shop.example" matches, but a host that
        // only ends in the same letters without the dot does not.
        if (url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return host != null && (host.equalsIgnoreCase("preorder.shop.example")
                || host.toLowerCase().endsWith(".preorder.shop.example"));
    }

    //当前页面是否自家页面：预订商城的域名，或打开本页时所给地址的域名
    private boolean isOwnPage() {
        // The volatile field is read once, so both checks use the same value. A page counts as its
        // own if it is a shop page or shares the host of the address this activity was opened
        // with.
        String url = pageUrl;
        String host = url == null ? null : Uri.parse(url).getHost();
        return isShopUrl(url) || host != null
                && host.equalsIgnoreCase(Uri.parse(getIntent().getStringExtra("ReserveHtml")).getHost());
    }

    //判断是否安装微信，qq，微博
    private boolean install(SHARE_MEDIA type) {
        // UMShareAPI is asked whether the given platform's client app is installed.
        return UMShareAPI.get(ReserveOnlineWebViewActivity.this).isInstall(ReserveOnlineWebViewActivity.this, type);
    }

    //原生传递分享内容，分享到第三方
    @JavascriptInterface
    public void shareProudctDetail(final String title, final String url, final String pic, final String shareContent) {
        if (!isOwnPage()) {
            return;
        }
        // The share board offers four platforms, and each choice checks that its client is
        // installed before sharing. WeChat Moments checks the WeChat app, since both WeChat
        // targets use it.
        final ShareAction shareAction = new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ).setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                if (share_media == SHARE_MEDIA.WEIXIN) {//微信好友
                    boolean resultWeiXin = install(SHARE_MEDIA.WEIXIN);
                    if (resultWeiXin) {
                        shareWeb(url, title, pic, shareContent, SHARE_MEDIA.WEIXIN);
                    } else {
                        ToastUtils.showToast("请先安装微信客户端");
                    }
                } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                    boolean resultWeiXinCircle = install(SHARE_MEDIA.WEIXIN);
                    if (resultWeiXinCircle) {
                        shareWeb(url, title, pic, shareContent, SHARE_MEDIA.WEIXIN_CIRCLE);
                    } else {
                        ToastUtils.showToast("请先安装微信客户端");
                    }
                } else if (share_media == SHARE_MEDIA.QQ) {//qq
                    boolean qqResult = install(SHARE_MEDIA.QQ);
                    if (qqResult) {
                        shareWeb(url, title, pic, shareContent, SHARE_MEDIA.QQ);
                    } else {
                        ToastUtils.showToast("请先安装QQ客户端");
                    }
                } else if (share_media == SHARE_MEDIA.SINA) {
                    boolean sinaResult = install(SHARE_MEDIA.SINA);
                    if (sinaResult) {
                        shareWeb(url, title, pic, shareContent, SHARE_MEDIA.SINA);
                    } else {
                        ToastUtils.showToast("请先安装微博客户端");
                    }
                }
            }
        });
        //JS桥在后台线程调用，分享面板须在主线程打开
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                shareAction.open();
            }
        });
    }

    private void shareWeb(String url, String title, String pic, String shareContent, SHARE_MEDIA share) {
        // Weibo gets plain text made of the title, the content and the URL on separate lines, plus
        // the image. The other platforms get a web card whose description falls back to the title
        // when the content is empty.
        if (share == SHARE_MEDIA.SINA) {
            new ShareAction(this).withText(title + "\n" + shareContent + "\n" + url)
                    .withMedia(new UMImage(this, pic))
                    .setCallback(umShareListener)
                    .setPlatform(share)
                    .share();
        } else {
            UMWeb web = new UMWeb(url);
            web.setTitle(title);//标题
            web.setThumb(new UMImage(this, pic));  //缩略图
            if (TextUtils.isEmpty(shareContent)) {
                web.setDescription(title);
            } else {
                web.setDescription(shareContent);//描述
            }
            new ShareAction(this).withMedia(web)
                    .setCallback(umShareListener)
                    .setPlatform(share)
                    .share();
        }
    }

    // Every callback is empty, so share results, errors and cancellations have no effect on this
    // screen.
    private final UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };
}

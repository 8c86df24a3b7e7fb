/*
 * Robolectric tests for the pre-order web screen, sharing one reply server that is started once
 * for the class. Instead of loading real pages, each test calls the WebView's client directly
 * through shouldOverrideUrlLoading, onPageStarted or onReceivedSslError. It then checks the
 * intent, toast, dialog or loaded URL that follows. Calls from a foreign page to a bridge method
 * such as backJxk do nothing, so the tests report one of the shop's own pages through
 * onPageStarted before making such calls. The helper open builds the screen from a URL passed as
 * the ReserveHtml extra.
 */
package com.hh.DG11.utils.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.main.MainActivity;
import com.hh.DG11.main.Screens;
import com.hh.DG11.my.message.MessageActivity;
import com.hh.DG11.utils.SharedPreferencesUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * 在线预订: the pre-order pages are the shop's own web pages; the app opens them with the
 * user's token and hands the page's payment links and calls on.
 */
@RunWith(RobolectricTestRunner.class)
public class ReserveOnlineWebViewActivityTest {

    /**
     * This method is static and runs once, so all four tests share one server.
     */
    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    /** 消息中心 ▸ 私信：带登录凭证打开预订页；页面的支付宝链接交给支付宝，微信支付未装微信时提示并回订单列表；页面可回到我的 */
    @Test
    public void preorderPageWithTheTokenAndItsPaymentLinks() {
        Replies.signIn();
        // The message center is built directly with messageType 0. Its private-letter entry opens
        // the pre-order page.
        MessageActivity center = Robolectric.buildActivity(MessageActivity.class, new Intent().putExtra("messageType", 0)).setup().get();
        ReserveOnlineWebViewActivity page = Screens.start(Screens.tap(center.findViewById(R.id.jxk_private_letter)));
        WebView web = page.findViewById(R.id.web_view_activity_reserve_online);
        String token = SharedPreferencesUtils.getToken(page);
        // The token saved at sign-in is appended after source=app, so the page opens with the
        // user's credentials.
        assertEquals("https://wap.preorder.example/tmpl/member/member_message.html?source=app&token=" + token, shadowOf(web).getLastLoadedUrl());

        // The client is called directly with an alipays: link. The page must hand it on as an
        // ACTION_VIEW intent carrying the same link unchanged.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "alipays://platformapi/startapp?saId=10000007");
        Intent alipay = Screens.next();
        assertEquals(Intent.ACTION_VIEW, alipay.getAction());
        assertEquals("alipays://platformapi/startapp?saId=10000007", alipay.getDataString());

        // No app handles the weixin: link here, so the page shows a toast and loads the order list
        // instead. In this URL token comes before source, the reverse of the first URL.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=1");
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertEquals("https://wap.preorder.shop.example/tmpl/member/order_list.html?token=" + token + "&source=app", shadowOf(web).getLastLoadedUrl());

        // Reporting the current shop page as started is what lets the following backJxk act.
        shadowOf(web).getWebViewClient().onPageStarted(web, shadowOf(web).getLastLoadedUrl(), null);
        page.backJxk("member");
        Intent my = Screens.next();
        assertEquals(MainActivity.class.getName(), my.getComponent().getClassName());
        // The default 0 makes a missing intentKey fail. The value 3 opens the My tab.
        assertEquals(3, my.getIntExtra("intentKey", 0));
        // a new MainActivity opens on the My tab, which loads its menu when it shows
        MainActivity main = Screens.start(my);
        RecyclerView menu = main.findViewById(R.id.my_center_list);
        Replies.await(() -> menu.getAdapter().getItemCount() == 2);
    }

    /**
     * This is the base message page with no query. Tests append ?source=app where they need the
     * page URL as it is loaded.
     */
    private static final String MESSAGES = "https://wap.preorder.example/tmpl/member/member_message.html";

    private static ReserveOnlineWebViewActivity open(String url) {
        // The screen is built straight from a URL in the ReserveHtml extra, bypassing the message
        // center.
        return Robolectric.buildActivity(ReserveOnlineWebViewActivity.class, new Intent().putExtra("ReserveHtml", url)).setup().get();
    }

    /** 证书无效的页面不加载，提示框里也没有继续访问 */
    @Test
    public void badCertificateStopsTheLoad() {
        ReserveOnlineWebViewActivity page = open(MESSAGES);
        WebView web = page.findViewById(R.id.web_view_activity_reserve_online);
        // One-element arrays let the anonymous handler record its calls while the captured
        // variables stay final.
        final boolean[] proceeded = {false};
        final boolean[] cancelled = {false};
        shadowOf(web).getWebViewClient().onReceivedSslError(web, new SslErrorHandler() {
            @Override
            public void proceed() {
                proceeded[0] = true;
            }

            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        }, null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog's positive button must cancel the load, and proceed must never be reached.
        assertTrue(cancelled[0]);
        assertFalse(proceeded[0]);
    }

    /** 页面跳到外站后，外站调用 android 桥不起作用；回到自家页面后照常回到我的 */
    @Test
    public void bridgeActsOnlyOnTheShopsOwnPages() {
        ReserveOnlineWebViewActivity page = open(MESSAGES);
        WebView web = page.findViewById(R.id.web_view_activity_reserve_online);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Navigating to a foreign site and reporting it started makes that site the current page,
        // so backJxk must start nothing.
        client.shouldOverrideUrlLoading(web, "https://www.example.org/");
        client.onPageStarted(web, "https://www.example.org/", null);
        page.backJxk("member");
        assertNull(Screens.next());

        // Once the page is back on the shop's own address, with a query added, the same call opens
        // MainActivity again.
        client.onPageStarted(web, MESSAGES + "?source=app", null);
        page.backJxk("member");
        assertEquals(MainActivity.class.getName(), Screens.next().getComponent().getClassName());
    }

    /** 页面经 JS 桥（后台线程）要分享时，分享面板在主线程打开 */
    @Test
    public void shareFromThePageOpensTheBoard() throws InterruptedException {
        ReserveOnlineWebViewActivity page = open(MESSAGES);
        WebView web = page.findViewById(R.id.web_view_activity_reserve_online);
        shadowOf(web).getWebViewClient().onPageStarted(web, MESSAGES + "?source=app", null);
        final Throwable[] failure = {null};
        // The bridge method is called on a plain background thread, as page script would call it.
        // The handler captures any exception thrown there, such as one from touching views off the
        // main thread.
        Thread bridge = new Thread(() -> page.shareProudctDetail("t", MESSAGES, "https://img.example/p.png", "c"));
        bridge.setUncaughtExceptionHandler((thread, e) -> failure[0] = e);
        bridge.start();
        bridge.join();
        // This runs whatever the bridge posted to the main looper, which is where the board must
        // appear.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(failure[0]);
        // The board shows four share entries only. This screen's board has no browser or copy-link
        // entries.
        assertEquals("[微信, 朋友圈, 新浪微博, QQ]", Arrays.toString(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()));
    }

    /** 支付后只有返回键回到订单列表，音量键不离开页面 */
    @Test
    public void onlyTheBackKeyLeavesAfterPaying() {
        ReserveOnlineWebViewActivity page = open(MESSAGES);
        WebView web = page.findViewById(R.id.web_view_activity_reserve_online);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "alipays://platformapi/startapp?saId=10000007");
        // This takes the payment intent off the queue, so the next check sees only what the volume
        // key starts.
        Screens.next();
        page.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertNull(Screens.next());
        assertFalse(page.isFinishing());

        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The back key opens the order list page, passed as a ReserveHtml extra without a token,
        // and finishes this screen.
        assertEquals("https://wap.preorder.shop.example/tmpl/member/order_list.html", Screens.next().getStringExtra("ReserveHtml"));
        assertTrue(page.isFinishing());
    }
}

/*
 * Robolectric tests for the general web screen opened from a push, sharing one reply server for
 * the class. The push payload is a page address and an id joined by a comma. The screen loads the
 * address with ?source=app, and the copy-link and browser entries on its share board use the
 * address the server answers for that id. As in the pre-order tests, the WebView client is called
 * directly. One of the app's own pages is reported through onPageStarted before bridge calls such
 * as backJxk or shareProudctDetail.
 */
package com.hh.DG11.utils.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.main.Screens;
import com.hh.DG11.my.login.LoginActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * 网页: an activity page opened from a push, and sharing it (the board's copy-link and browser entries with the link the server answers).
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    /** 每日推荐推送打开活动页，分享面板的复制链接、在浏览器中打开都用活动页地址；页面要求登录时打开登录页 */
    @Test
    public void pushOpensThePageWithItsShareBoard() {
        // The server base address comes from the dg11.server system property. Paths are appended
        // to it without a separator.
        String base = System.getProperty("dg11.server");
        WebViewActivity page = Screens.start(Screens.push("112", base + "html/act-jp.html,ca1"));
        WebView web = page.findViewById(R.id.web_view_utils);
        // The ",ca1" part is dropped from the loaded URL and ?source=app is added.
        assertEquals(base + "html/act-jp.html?source=app", shadowOf(web).getLastLoadedUrl());

        Screens.tap(page.findViewById(R.id.right_icon));
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("[微信, 朋友圈, 新浪微博, QQ, 在浏览器中打开, 复制链接]", Arrays.toString(shadowOf(board).getItems()));
        // 复制链接：剪贴板里是服务器为这个活动（ca1）答的页面地址
        shadowOf(board).clickOnItem(5);
        ClipboardManager clip = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        Replies.await(clip::hasPrimaryClip);
        // The copied address has no source=app query, unlike the loaded one.
        assertEquals(base + "html/act-jp.html", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // 在浏览器中打开：同一地址交给浏览器
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.android.browser";
        browser.activityInfo.name = "Browser";
        // This registers a browser for an ACTION_VIEW of this exact address, so the browser
        // entry's intent has an activity to resolve to.
        shadowOf(page.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(base + "html/act-jp.html")), browser);
        Screens.tap(page.findViewById(R.id.right_icon));
        // Index 4 is the open-in-browser entry. The activity starts after a server reply, so the
        // test waits until one is started.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        Replies.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(Uri.parse(base + "html/act-jp.html"), Screens.next().getData());

        // The loaded page is reported as started so that backJxk is accepted.
        shadowOf(web).getWebViewClient().onPageStarted(web, shadowOf(web).getLastLoadedUrl(), null);
        page.backJxk("login");
        assertEquals(LoginActivity.class.getName(), Screens.next().getComponent().getClassName());
    }

    private static WebViewActivity openPushedPage() {
        return Screens.start(Screens.push("112", System.getProperty("dg11.server") + "html/act-jp.html,ca1"));
    }

    /** 证书无效的页面不加载，提示框里也没有继续访问 */
    @Test
    public void badCertificateStopsTheLoad() {
        WebViewActivity page = openPushedPage();
        WebView web = page.findViewById(R.id.web_view_utils);
        final boolean[] proceeded = {false};
        final boolean[] cancelled = {false};
        // The confirmation dialog here is the androidx AlertDialog, written out in full below
        // because the import names the platform class used for the share board.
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
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(cancelled[0]);
        assertFalse(proceeded[0]);
    }

    /** 页面跳到外站后，外站调用 android 桥不起作用；商城页面照常打开登录页 */
    @Test
    public void bridgeActsOnlyOnTheAppsOwnPages() {
        WebViewActivity page = openPushedPage();
        WebView web = page.findViewById(R.id.web_view_utils);
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.shouldOverrideUrlLoading(web, "https://www.example.org/");
        client.onPageStarted(web, "https://www.example.org/", null);
        page.backJxk("login");
        assertNull(Screens.next());

        // A page on a different shop host also counts as one of the app's own, so backJxk opens
        // login again.
        client.onPageStarted(web, "https://wap.preorder.mall.example/tmpl/member/order_list.html", null);
        page.backJxk("login");
        assertEquals(LoginActivity.class.getName(), Screens.next().getComponent().getClassName());
    }

    /** 页面经 JS 桥（后台线程）要分享时，分享面板在主线程打开 */
    @Test
    public void shareFromThePageOpensTheBoard() throws InterruptedException {
        WebViewActivity page = openPushedPage();
        WebView web = page.findViewById(R.id.web_view_utils);
        String url = shadowOf(web).getLastLoadedUrl();
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        final Throwable[] failure = {null};
        // url is the loaded address, so the share targets the same page that was reported started.
        Thread bridge = new Thread(() -> page.shareProudctDetail("t", url, "https://img.example/p.png", "c"));
        bridge.setUncaughtExceptionHandler((thread, e) -> failure[0] = e);
        bridge.start();
        bridge.join();
        // This runs what the bridge thread posted to the main looper before the board is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(failure[0]);
        // A board opened by the page shows only the four share entries, without the browser and
        // copy-link entries from the toolbar's board.
        assertEquals("[微信, 朋友圈, 新浪微博, QQ]", Arrays.toString(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()));
    }
}

/*
 * Opens the web page the way a push does, through Screens, and checks in Robolectric four things:
 * the address the WebView loaded, the share board's entries, what copy-link puts on the clipboard
 * and what the browser entry hands over, and that backJxk("login") starts LoginActivity. The
 * server started through Replies runs once for the whole class, between startServer and
 * stopServer.
 */
package com.hh.DG11.utils.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;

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

import java.util.Arrays;

/**
 * 网页: an activity page opened from a push, and sharing it (the board's copy-link and browser entries with the link the server answers).
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @BeforeClass
    public static void startServer() {
        // The test reads its base address from the dg11.server property, so the server has to be
        // up before any test runs.
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    /** 每日推荐推送打开活动页，分享面板的复制链接、在浏览器中打开都用活动页地址；页面要求登录时打开登录页 */
    @Test
    public void pushOpensThePageWithItsShareBoard() {
        String base = System.getProperty("dg11.server");
        // The push payload packs the page address and, after a comma, the activity id ca1. The
        // assertion below shows the page drops ",ca1" and appends "?source=app" before loading.
        WebViewActivity page = Screens.start(Screens.push("112", base + "html/act-jp.html,ca1"));
        WebView web = page.findViewById(R.id.web_view_utils);
        assertEquals(base + "html/act-jp.html?source=app", shadowOf(web).getLastLoadedUrl());

        Screens.tap(page.findViewById(R.id.right_icon));
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        // This exact order fixes the indices used below: 5 is copy-link and 4 is open-in-browser.
        // Reordering the board breaks both clicks.
        assertEquals("[微信, 朋友圈, 新浪微博, QQ, 在浏览器中打开, 复制链接]", Arrays.toString(shadowOf(board).getItems()));
        // 复制链接：剪贴板里是服务器为这个活动（ca1）答的页面地址
        shadowOf(board).clickOnItem(5);
        ClipboardManager clip = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip appears only after the server's answer for ca1 comes back, so the test waits
        // for it instead of reading the clipboard at once.
        Replies.await(clip::hasPrimaryClip);
        assertEquals(base + "html/act-jp.html", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // 在浏览器中打开：同一地址交给浏览器
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.android.browser";
        browser.activityInfo.name = "Browser";
        // Robolectric's package manager resolves no activity for an intent unless one is
        // registered. This entry lets the page find a browser for a VIEW of exactly that address.
        shadowOf(page.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(base + "html/act-jp.html")), browser);
        Screens.tap(page.findViewById(R.id.right_icon));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        Replies.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(Uri.parse(base + "html/act-jp.html"), Screens.next().getData());

        page.backJxk("login");
        assertEquals(LoginActivity.class.getName(), Screens.next().getComponent().getClassName());
    }
}

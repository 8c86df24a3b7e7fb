package com.hh.DG11.utils.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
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
 * 网页 (job 73): an activity page opened from a push, and sharing it.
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

    /** 每日推荐推送打开活动页，分享按钮打开分享面板；页面要求登录时打开登录页 */
    @Test
    public void pushOpensThePageWithItsShareBoard() {
        String base = System.getProperty("dg11.server");
        WebViewActivity page = Screens.start(Screens.push("112", base + "html/act-jp.html,ca1"));
        WebView web = page.findViewById(R.id.web_view_utils);
        assertEquals(base + "html/act-jp.html?source=app", shadowOf(web).getLastLoadedUrl());

        Screens.tap(page.findViewById(R.id.right_icon));
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("[微信, 朋友圈, 新浪微博, QQ, 在浏览器中打开, 复制链接]", Arrays.toString(shadowOf(board).getItems()));

        page.backJxk("login");
        assertEquals(LoginActivity.class.getName(), Screens.next().getComponent().getClassName());
    }
}

/*
 * Robolectric tests for start-up. LoadingActivity asks the server for the start configuration and
 * then starts CoopenActivity with the server's splash picture. When the request fails or the reply
 * is not JSON, it starts MainActivity directly instead. The server is started and stopped around
 * every test, because one test stops it and another points the server property at its own HTTP
 * server. Each screen in the chain loading → splash → main is built from the intent the previous
 * screen started, so the tests drive the chain by hand.
 */
package com.hh.DG11.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hh.DG11.R;
import com.hh.DG11.base.LoadingActivity;
import com.hh.DG11.care.Replies;
import com.hh.DG11.destination.mall.MallActivity;
import com.hh.DG11.home.exchangerate.ExchangeRateActivity;
import com.hh.DG11.loading.model.LoadingResponse;
import com.hh.DG11.main.MainActivity;
import com.hh.DG11.secret.topic.activity.CoopenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoadingWithServerTest {

    @Before
    public void startServer() {
        // Started per test, not per class, because one test stops the server and another redirects
        // the server property.
        Replies.startServer();
    }

    @After
    public void stopServer() {
        Replies.stopServer();
    }

    /**
     * 启动：向服务器取启动配置（loadConfig → refreshLoadingView），打开服务器给的开屏图；
     * 装的是旧版本（0.9）时首页提示服务器的新版本（1.0，可以稍后再说）
     */
    @Test
    public void launchOpensTheServersSplashPicture() {
        Application app = RuntimeEnvironment.getApplication();
        // Setting version 0.9 on the package info makes the server's 1.0 count as newer, so main
        // shows the update dialog.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
        ShadowActivity loading = shadowOf(Robolectric.buildActivity(LoadingActivity.class).setup().get());
        // Loading starts its next screen only after the config reply, so the test waits for a
        // started intent.
        Replies.await(() -> loading.peekNextStartedActivity() != null);
        Intent next = loading.getNextStartedActivity();
        assertEquals(CoopenActivity.class.getName(), next.getComponent().getClassName());
        // The picture is passed as a Parcelable inside a bundle under "CoopenActivity".
        LoadingResponse.ObjBean.StartPicInfoBean picture = next.getBundleExtra("CoopenActivity").getParcelable("startPicInfoBean");
        assertEquals("出境购物季", picture.title);
        // The expected URL is built from the server address in the "dg11.server" property, so it
        // matches whatever port the server received.
        assertEquals(System.getProperty("dg11.server") + "img/splash.png", picture.picUrl);

        // 开屏倒计时结束后进入首页
        CoopenActivity splash = Robolectric.buildActivity(CoopenActivity.class, next).setup().get();
        // Advancing the main looper by ten seconds runs out the splash countdown without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, main).setup();
        // The version dialog appears after main's own request returns, so the test waits for it.
        Replies.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog prompt = ShadowDialog.getLatestDialog();
        // The description is a ViewGroup, and its first child holds the first line of the release
        // notes.
        assertEquals("修复已知问题", ((TextView) ((ViewGroup) prompt.findViewById(R.id.version_dialog_desc)).getChildAt(0)).getText().toString());
        prompt.findViewById(R.id.version_dialog_cancel).performClick();
        // Cancel means "later": the dialog closes.
        assertFalse(prompt.isShowing());

        // 点开屏广告：按广告的打开类型（232）在首页之上打开它的币种的汇率页
        splash = Robolectric.buildActivity(CoopenActivity.class, next).setup().get();
        // A fresh splash is built from the same intent, because the first one has already moved on
        // to main.
        splash.findViewById(R.id.coopen_go_text).performClick();
        Intent ad = shadowOf(splash).getNextStartedActivity();
        assertEquals(ExchangeRateActivity.class.getName(), ad.getComponent().getClassName());
        // The currency code is passed in a bundle under "exchangeRate" as "originalCurrency".
        assertEquals("JPY", ad.getBundleExtra("exchangeRate").getString("originalCurrency"));
    }

    /** 启动配置取不到时直接进入首页 */
    @Test
    public void failedConfigOpensMain() {
        // With no server listening, the config request fails and loading goes straight to main.
        StubServer.stop();
        ShadowActivity loading = shadowOf(Robolectric.buildActivity(LoadingActivity.class).setup().get());
        Replies.await(() -> loading.peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), loading.getNextStartedActivity().getComponent().getClassName());
    }

    /** 启动配置的回复不是 JSON（如 Wi-Fi 的登录页）时也直接进入首页 */
    @Test
    public void pageInsteadOfConfigOpensMain() throws IOException {
        // Port 0 lets the OS choose a free port, and every path answers with status 200 and an
        // HTML page, so the request succeeds but the reply cannot be read as the config.
        HttpServer portal = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        portal.createContext("/", ex -> {
            byte[] page = "<html><body>Wi-Fi login</body></html>".getBytes(StandardCharsets.UTF_8);
            // The exact byte count is sent as the content length, so the client reads the whole
            // body.
            ex.sendResponseHeaders(HttpURLConnection.HTTP_OK, page.length);
            ex.getResponseBody().write(page);
            ex.close();
        });
        portal.start();
        // Points the app's server property at this HTML server for the rest of the test.
        System.setProperty(StubServer.PROPERTY, "http://127.0.0.1:" + portal.getAddress().getPort() + "/");
        try {
            ShadowActivity loading = shadowOf(Robolectric.buildActivity(LoadingActivity.class).setup().get());
            Replies.await(() -> loading.peekNextStartedActivity() != null);
            assertEquals(MainActivity.class.getName(), loading.getNextStartedActivity().getComponent().getClassName());
        } finally {
            // stop(0) shuts the server down at once, even when the assertion has failed.
            portal.stop(0);
        }
    }

    /** 魔链 dg11:// 打开启动页：开屏后首页按链接的参数打开商城 */
    @Test
    public void linkOpensItsScreenAfterTheSplash() {
        // The link carries mallId and countryId, which main later uses to open that mall.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("dg11://open?mw_mk=AaaR&mallId=m1&countryId=Japan"));
        ShadowActivity loading = shadowOf(Robolectric.buildActivity(LoadingActivity.class, link).setup().get());
        Replies.await(() -> loading.peekNextStartedActivity() != null);
        CoopenActivity splash = Robolectric.buildActivity(CoopenActivity.class, loading.getNextStartedActivity()).setup().get();
        // The same ten-second idle ends the splash countdown before main is built from the
        // splash's next intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // Main starts MallActivity on its own during setup, using the link's parameters passed
        // through the splash.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(MallActivity.class.getName(), opened.getComponent().getClassName());
        TextView name = Robolectric.buildActivity(MallActivity.class, opened).setup().get().findViewById(R.id.market_name_one_mall_activity);
        // The mall name arrives from the server, so empty text means it has not loaded yet.
        Replies.await(() -> name.getText().length() > 0);
        assertEquals("银座三越", name.getText().toString());
    }
}

/*
 * Covers the older destination tab, whose content is a WebView. Each test opens the tab and hands
 * a page URL straight to the WebView's client, as if the user had tapped a link. It then checks
 * which screen the app starts for that link. The first test goes on into the goods page and calls
 * its JavaScript bridge method directly, seeing through the toast that the server accepted the
 * add. Each test starts and stops the server itself inside try/finally, so a failing assertion
 * still shuts it down.
 */
package com.hh.DG11.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.braratra.h5.activity.H5BourdlActivity;
import com.braratra.h5.activity.H5ShopDetilActivity;
import com.hh.DG11.R;
import com.hh.DG11.activity.OldAccountWithServerTest;
import com.hh.DG11.application.MainallActivity;
import com.hh.DG11.care.Replies;
import com.hh.DG11.main.Screens;
import com.hh.DG11.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

/**
 * 旧版目的地: its pages are web pages in the app's assets, which are not here; their links
 * and their calls into the app are.
 */
@RunWith(RobolectricTestRunner.class)
public class H5BournFragmentTest {

    /** 目的地页里的商品链接带着登录凭证打开商品网页；网页的“加入旅行单”经 JS 接口加进服务器上的旅行单 */
    @Test
    public void goodsLinkOpensItsPageWhichAddsToTheTravelList() throws Exception {
        Replies.startServer();
        try {
            // Signing in first matters because the goods URL must carry the saved token.
            OldAccountWithServerTest.signIn();
            MainallActivity main = Robolectric.buildActivity(MainallActivity.class).setup().get();
            ((View) main.findViewById(R.id.btn_bourn).getParent()).performClick();
            // The tab's click is handled by the button's parent, and it only queues the fragment
            // change; idling the main looper runs it so the WebView exists before it is looked up.
            shadowOf(Looper.getMainLooper()).idle();
            WebView page = main.findViewById(R.id.bournfragment);
            String link = "file:///android_asset/Mu_detail.html?goodsNo=g6&mallEn=m1";
            // Calling shouldOverrideUrlLoading directly stands in for a tap on a link inside the
            // page.
            shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link);
            H5ShopDetilActivity goods = Screens.start(Screens.next());
            WebView detail = goods.findViewById(R.id.h5detil);
            // The expected URL is the original link with "&token=" and the stored token appended
            // after mallEn=m1.
            assertEquals(link + "&token=" + SharedPreferencesUtils.getToken(goods), shadowOf(detail).getLastLoadedUrl());

            Object js = shadowOf(detail).getJavascriptInterface("Js2Android");
            Method addTravel = js.getClass().getMethod("addTravel", String.class, String.class, String.class, String.class);
            addTravel.setAccessible(true); // the page's script calls it on the bridge object
            // Arguments go in the order the method declares them; success shows only through the
            // toast the app raises after the server replies.
            addTravel.invoke(js, "join", "m1", "g6", "1");
            Replies.await(() -> "添加成功！".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            Replies.stopServer();
        }
    }

    /** 不带商城图片参数的品牌链接也打开品牌页 */
    @Test
    public void brandLinkWithoutMallPictureOpensTheBrandPage() {
        Replies.startServer();
        try {
            // This test does not sign in, so opening the brand page needs no token.
            MainallActivity main = Robolectric.buildActivity(MainallActivity.class).setup().get();
            ((View) main.findViewById(R.id.btn_bourn).getParent()).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            WebView page = main.findViewById(R.id.bournfragment);
            shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "file:///android_asset/Mu_brand.html?mallEn=m1");
            // A link without a mall picture parameter still yields an intent for the brand screen.
            assertEquals(H5BourdlActivity.class.getName(), Screens.next().getComponent().getClassName());
        } finally {
            Replies.stopServer();
        }
    }
}

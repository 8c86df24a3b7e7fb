/*
 * Opens the pre-order web page from the message center's private-letter entry, signed in, against
 * a reply server shared by the whole class. It checks that the loaded URL carries the user's
 * token. It then feeds payment URLs straight to the page's WebViewClient, as if the page had
 * navigated to them. An Alipay link becomes a VIEW intent. A WeChat Pay link with no WeChat
 * installed shows a toast and loads the order list. Finally, backJxk("member") opens MainActivity
 * on its My tab, and the test waits for the menu to load.
 */
package com.hh.DG11.utils.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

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
import org.robolectric.shadows.ShadowToast;

/**
 * 在线预订: the pre-order pages are the shop's own web pages; the app opens them with the
 * user's token and hands the page's payment links and calls on.
 */
@RunWith(RobolectricTestRunner.class)
public class ReserveOnlineWebViewActivityTest {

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
        // messageType 0 opens the message center on the view that holds the private-letter entry.
        MessageActivity center = Robolectric.buildActivity(MessageActivity.class, new Intent().putExtra("messageType", 0)).setup().get();
        ReserveOnlineWebViewActivity page = Screens.start(Screens.tap(center.findViewById(R.id.jxk_private_letter)));
        WebView web = page.findViewById(R.id.web_view_activity_reserve_online);
        String token = SharedPreferencesUtils.getToken(page);
        // The token read from shared preferences is added after source=app.
        assertEquals("https://wap.preorder.example/tmpl/member/member_message.html?source=app&token=" + token, shadowOf(web).getLastLoadedUrl());

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "alipays://platformapi/startapp?saId=10000007");
        // Screens.next returns the activity that the alipays URL started.
        Intent alipay = Screens.next();
        assertEquals(Intent.ACTION_VIEW, alipay.getAction());
        assertEquals("alipays://platformapi/startapp?saId=10000007", alipay.getDataString());

        // No WeChat is installed here, so this URL is not opened outside the app.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=1");
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        // The order list URL is on a different host from the first page, and its parameters come
        // in the other order, token first.
        assertEquals("https://wap.preorder.shop.example/tmpl/member/order_list.html?token=" + token + "&source=app", shadowOf(web).getLastLoadedUrl());

        page.backJxk("member");
        Intent my = Screens.next();
        assertEquals(MainActivity.class.getName(), my.getComponent().getClassName());
        // intentKey 3 is the value MainActivity receives for returning to My.
        assertEquals(3, my.getIntExtra("intentKey", 0));
        // a new MainActivity opens on the My tab, which loads its menu when it shows
        MainActivity main = Screens.start(my);
        RecyclerView menu = main.findViewById(R.id.my_center_list);
        // The My tab's menu has two rows once its reply is bound.
        Replies.await(() -> menu.getAdapter().getItemCount() == 2);
    }
}

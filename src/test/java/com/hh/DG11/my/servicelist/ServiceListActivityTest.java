/*
 * Opens the contact-service screen from the My menu and expects two channels from the Replies
 * server. Their row order is not assumed: the test finds the WeChat service row by its title and
 * expects the other row to be the official channel. Tapping the WeChat row must start the web-page
 * activity with a page under the server base taken from the dg11.server system property.
 */
package com.hh.DG11.my.servicelist;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.main.Screens;
import com.hh.DG11.my.ListTestUtil;
import com.hh.DG11.utils.webview.ReserveOnlineWebViewActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceListActivityTest {

    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    /** 我的 ▸ 联系客服：服务器给的客服渠道，企业微信客服打开它的页面 */
    @Test
    public void serviceChannelsOpenTheirPage() {
        ServiceListActivity activity = Screens.start(Screens.myMenu("联系客服"));
        RecyclerView list = activity.findViewById(R.id.swipe_recycler_activity_service_list);
        // Both the adapter's presence and a count of exactly 2 are awaited, since the reply
        // arrives asynchronously.
        Replies.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // If row 0 has the WeChat title, wechat is 0, otherwise 1, and 1 - wechat picks the other
        // row. For example, with the title on row 1, wechat is 1 and row 0 must be the official
        // channel.
        int wechat = "企业微信客服".contentEquals(((TextView) ListTestUtil.row(list, 0).findViewById(R.id.service_list_item_title)).getText()) ? 0 : 1;
        assertEquals("官方客服", ((TextView) ListTestUtil.row(list, 1 - wechat).findViewById(R.id.service_list_item_title)).getText().toString());

        Intent page = Screens.tap(ListTestUtil.row(list, wechat));
        assertEquals(ReserveOnlineWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The expected page is the dg11.server property with html/wechat-service.html appended to
        // it.
        assertEquals(System.getProperty("dg11.server") + "html/wechat-service.html", page.getStringExtra("ReserveHtml"));
    }
}

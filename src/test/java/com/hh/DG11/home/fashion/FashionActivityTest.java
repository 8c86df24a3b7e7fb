/*
 * Opens the daily news list through a push with an empty extra and waits until the server's items
 * load. It checks the first item's title and that tapping it starts the web page screen.
 */
package com.hh.DG11.home.fashion;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.home.HomeTestUtil;
import com.hh.DG11.main.Screens;
import com.hh.DG11.utils.webview.WebViewActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 时尚资讯：新鲜事推送打开每日推荐列表，点一条打开它的网页
 */
@RunWith(RobolectricTestRunner.class)
public class FashionActivityTest {

    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    @Test
    public void listsTheNewsAndOpensThePage() {
        FashionActivity activity = Screens.start(Screens.push("111", ""));
        RecyclerView list = activity.findViewById(R.id.swipe_recycler_activity_fashion);
        // The wait asks for more than one row, so the reply must hold at least two items before
        // the first is checked.
        Replies.await(() -> list.getAdapter().getItemCount() > 1);
        View first = HomeTestUtil.item(list, 0);
        assertEquals("五月出境购物指南", ((TextView) first.findViewById(R.id.fashion1Name)).getText().toString());

        first.performClick();
        // Only the started screen's class is checked, not the URL it is given.
        assertEquals(WebViewActivity.class.getName(), HomeTestUtil.nextStartedClass());
    }
}

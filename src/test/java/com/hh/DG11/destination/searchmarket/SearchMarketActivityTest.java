/*
 * Drives the destination search screen against the test server. The test signs in and waits for
 * the home tab to show Japan as the destination, then opens the search from there and types into
 * the search box. It checks that there is a single hit, toggles that mall's praise count twice and
 * follows the mall's intent. Last, it searches for a name that exists only outside Japan.
 */
package com.hh.DG11.destination.searchmarket;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.destination.mall.MallActivity;
import com.hh.DG11.home.HomeTestUtil;
import com.hh.DG11.main.MainActivity;
import com.hh.DG11.main.Screens;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 搜索商城：目的地（日本）的搜索按输入的商城名在这个国家里搜；点赞、再点取消，数字回到原数；
 * 点商城进商城首页；搜不到时只留空页
 */
@RunWith(RobolectricTestRunner.class)
public class SearchMarketActivityTest {

    /**
     * The server is started once for the class and shared by every test in it.
     */
    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    /**
     * Setting the text alone does not search; the IME search action makes the screen send the
     * query, as the keyboard's search key would.
     */
    private static void search(SearchMarketActivity activity, String word) {
        EditText edit = activity.findViewById(R.id.edit_search_market_activity);
        edit.setText(word);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void destinationSearchFindsTheCountrysMalls() {
        Replies.signIn();
        MainActivity main = Screens.main(1);
        TextView country = main.findViewById(R.id.text_city_destination);
        // Waiting for the destination name first means the search opens with Japan already chosen,
        // which both the 三越 and 乐天 results depend on.
        Replies.await(() -> country.getText().toString().startsWith("日本"));
        SearchMarketActivity activity = Screens.start(Screens.tap(main.findViewById(R.id.search_destination)));
        RecyclerView list = activity.findViewById(R.id.swipe_recycler_search_market_activity);
        search(activity, "三越");
        // Waiting for any row before asserting exactly one keeps the check from running against
        // the list before the reply arrives.
        Replies.await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        View mall = HomeTestUtil.item(list, 0);
        assertEquals("银座三越", ((TextView) mall.findViewById(R.id.name_destination_mall_list_item)).getText().toString());
        TextView praise = mall.findViewById(R.id.praise_count_destination_mall_list_item);
        String before = praise.getText().toString();
        praise.performClick();
        // Each click waits for the text to change rather than for a given number, so the test
        // holds whatever count the server starts with, and two toggles must land back on the first
        // value.
        Replies.await(() -> !before.contentEquals(praise.getText()));
        String after = praise.getText().toString();
        praise.performClick();
        Replies.await(() -> !after.contentEquals(praise.getText()));
        assertEquals(before, praise.getText().toString());

        Intent open = Screens.tap(mall);
        assertEquals(MallActivity.class.getName(), open.getComponent().getClassName());
        // The mall id travels inside a Bundle extra named "Mall", not as a top-level extra.
        assertEquals("m1", open.getBundleExtra("Mall").getString("mallId"));

        // 乐天在韩国，日本里搜不到
        search(activity, "乐天");
        Replies.await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_search_market_activity).getVisibility());
    }
}

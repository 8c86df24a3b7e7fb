/*
 * Walks from the My tab through add-friend to the search screen against the Replies server, which
 * is started once for the class and stopped after all its tests. A name search fills the
 * RecyclerView and the first row is checked. Following that member is then expected to show the
 * row's followed marker.
 */
package com.hh.DG11.my.addfriend;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.main.Screens;
import com.hh.DG11.my.ListTestUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchFriendActivityTest {

    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    /** 我的 ▸ 加好友 ▸ 搜索：服务器按昵称找到会员，关注后这一行变为已关注 */
    @Test
    public void searchAMemberAndFollow() {
        Replies.signIn();
        // Screens.main(3) opens the main screen on tab index 3. Each Screens.tap yields an Intent,
        // and Screens.start turns it into the next activity.
        AddFriendActivity add = Screens.start(Screens.tap(Screens.main(3).findViewById(R.id.btn_my_add_friends)));
        SearchFriendActivity search = Screens.start(Screens.tap(add.findViewById(R.id.findfriendsEdit)));
        ((EditText) search.findViewById(R.id.friend_search_not_name)).setText("巴黎");
        search.findViewById(R.id.friend_search_name).performClick();
        RecyclerView list = search.findViewById(R.id.swipe_recycler_friend_search);
        // The search reply arrives asynchronously, so the adapter may still be missing or empty.
        // The test goes on only once it has at least one item.
        Replies.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        View row = ListTestUtil.row(list, 0);
        assertEquals("巴黎小鹿", ((TextView) row.findViewById(R.id.my_friend_name)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.my_friend_attention).getVisibility());

        row.findViewById(R.id.my_friend_attention).performClick();
        // The row is laid out and fetched again on every check, because following rebinds it and
        // the earlier View may no longer be the bound one.
        Replies.await(() -> ListTestUtil.row(list, 0).findViewById(R.id.my_friend_attentioned).getVisibility() == View.VISIBLE);
    }
}

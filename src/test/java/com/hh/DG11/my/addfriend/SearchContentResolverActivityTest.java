/*
 * Starts SearchContentResolverActivity with Link contacts passed in the linkData extra, so no
 * contacts provider or server is involved. link builds a contact with the given id, nick name and
 * mobile, marked as not followed. Each change to the search box's text filters the list at once,
 * and a query with no match shows the no-result view in place of the list. The second test
 * unfollows and then follows on one row through its buttons, and reads the confirm dialog.
 */
package com.hh.DG11.my.addfriend;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.my.ListTestUtil;
import com.hh.DG11.utils.contentresolver.Link;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/**
 * 搜索联系人: typing filters the phone contacts by name or number (saying so when none match). The
 * contacts are the phone's, which no test can fill through the contacts page; following a member
 * against the stand-in: SearchFriendActivityTest.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchContentResolverActivityTest {

    private static Link link(String id, String name, String mobile) {
        Link link = new Link();
        link.setId(id);
        link.setNickName(name);
        link.setMobile(mobile);
        // noconcern marks the contact as not followed; the second test switches it to concern.
        link.setAttentionType("noconcern");
        return link;
    }

    @Test
    public void typingFiltersContacts() {
        ArrayList<Link> contacts = new ArrayList<>();
        contacts.add(link("1", "张三", "13800000001"));
        contacts.add(link("2", "李四", "13900000002"));
        contacts.add(link("3", "王五", "13800000003"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchContentResolverActivity.class)
                .putExtra("linkData", contacts);
        SearchContentResolverActivity activity = Robolectric.buildActivity(SearchContentResolverActivity.class, intent).setup().get();
        EditText edit = activity.findViewById(R.id.content_resolver_search_not_name);
        RecyclerView list = activity.findViewById(R.id.swipe_recycler_content_resolver_search);

        // 138 matches 13800000001 and 13800000003 but not 13900000002, giving two rows. Then 李
        // matches only 李四.
        edit.setText("138");
        assertEquals(2, list.getAdapter().getItemCount());
        edit.setText("李");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("李四", ((TextView) ListTestUtil.row(list, 0).findViewById(R.id.findfridesName)).getText().toString());

        // 赵 matches no one, so the no-result view is VISIBLE and the list is GONE.
        edit.setText("赵");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.content_resolver_search_not_search).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    /** 已关注的联系人：点取消关注后这一行换成关注按钮，点它会问“确认关注？” */
    @Test
    public void unfollowThenFollowAgainAsks() {
        ArrayList<Link> contacts = new ArrayList<>();
        contacts.add(link("1", "张三", "13800000001"));
        // Starts this contact as already followed, so its row offers the unfollow button.
        contacts.get(0).setAttentionType("concern");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchContentResolverActivity.class)
                .putExtra("linkData", contacts);
        SearchContentResolverActivity activity = Robolectric.buildActivity(SearchContentResolverActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.content_resolver_search_not_name)).setText("张");
        RecyclerView list = activity.findViewById(R.id.swipe_recycler_content_resolver_search);

        // After unfollowing through findfrides_attentioned, the row built again shows
        // findfrides_attentione. Clicking that must open a dialog reading 确认关注？.
        ListTestUtil.row(list, 0).findViewById(R.id.findfrides_attentioned).performClick();
        ListTestUtil.row(list, 0).findViewById(R.id.findfrides_attentione).performClick();
        assertEquals("确认关注？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_message)).getText().toString());
    }
}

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

import java.util.ArrayList;

/**
 * 搜索联系人: typing filters the phone contacts by name or number (saying so when none match). The
 * contacts are the phone's, which no test can fill through the contacts page; following a member
 * against the stand-in: SearchFriendActivityTest.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchContentResolverActivityTest {

    /**
     * Builds a contact with the given id, name and number. Every contact gets attentionType
     * noconcern.
     */
    private static Link link(String id, String name, String mobile) {
        Link link = new Link();
        link.setId(id);
        link.setNickName(name);
        link.setMobile(mobile);
        link.setAttentionType("noconcern");
        return link;
    }

    @Test
    public void typingFiltersContacts() {
        ArrayList<Link> contacts = new ArrayList<>();
        // Two numbers start with 138 and one name contains 李, so each filter below has a known
        // count.
        contacts.add(link("1", "张三", "13800000001"));
        contacts.add(link("2", "李四", "13900000002"));
        contacts.add(link("3", "王五", "13800000003"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchContentResolverActivity.class)
                .putExtra("linkData", contacts);
        SearchContentResolverActivity activity = Robolectric.buildActivity(SearchContentResolverActivity.class, intent).setup().get();
        EditText edit = activity.findViewById(R.id.content_resolver_search_not_name);
        RecyclerView list = activity.findViewById(R.id.swipe_recycler_content_resolver_search);

        // Filtering runs on every text change, with no button press. "138" matches by number and
        // leaves two rows.
        edit.setText("138");
        assertEquals(2, list.getAdapter().getItemCount());
        edit.setText("李");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("李四", ((TextView) ListTestUtil.row(list, 0).findViewById(R.id.findfridesName)).getText().toString());

        // No name or number contains 赵, so the no-result view replaces the list.
        edit.setText("赵");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.content_resolver_search_not_search).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }
}

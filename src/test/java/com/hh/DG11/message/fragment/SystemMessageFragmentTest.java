/*
 * Drives the system-message list of MyMessageActivity against a FakeNetClient that answers by URL
 * path. A saved login token comes first. The list loads from a canned reply, and the test reads
 * the single group from the outer adapter and its friend request from the inner list. The same
 * path is then given a success reply before the accept button is tapped, so the order of the two
 * puts matters. Fresh getView calls afterwards show what both adapters hold after the click.
 */
package com.hh.DG11.message.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hh.DG11.R;
import com.hh.DG11.activity.MyMessageActivity;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.net.FakeNetClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * System messages: a friend request shows an accept button; accepting it marks the message as
 * accepted and read.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemMessageFragmentTest {

    @Test
    public void acceptingAFriendRequest() throws Exception {
        // Stores a login token before the activity is built, so the screen starts as signed in and
        // asks for its messages.
        new SharedPreferencesUtils(RuntimeEnvironment.getApplication()).saveUsreInfo(null, true, "tok-1");
        FakeNetClient server = FakeNetClient.install();
        // The message has an empty isAccept and an isRead of "0", the pending, unread state the
        // first assertions rely on.
        server.answers.put("/json/msgOperateJson.html", "{\"obj\":{\"hasNext\":false,\"data\":[{"
                + "\"friendInfo\":{\"userId\":\"u1\",\"userName\":\"小李\",\"headIcon\":\"default\"},"
                + "\"messageInfo\":{\"msgId\":\"m1\",\"content\":\"请求加你为颜粉\",\"isAccept\":\"\",\"isRead\":\"0\"}}]}}");
        // messageType 1 is the value this test uses to open the system messages, and it must be in
        // the Intent before the activity is built.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyMessageActivity.class).putExtra("messageType", 1);
        MyMessageActivity activity = Robolectric.buildActivity(MyMessageActivity.class, intent).setup().get();
        // Runs the work posted to the main looper during setup, so the list reply has been handled
        // before the adapters are read.
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView)
                activity.findViewById(R.id.my_shop_message_)).getRefreshableView();
        ListAdapter groups = list.getAdapter();
        assertEquals(1, groups.getCount());
        View group = groups.getView(0, null, new FrameLayout(activity));
        assertEquals(View.VISIBLE, group.findViewById(R.id.sys_message_unread).getVisibility());
        ListAdapter requests = ((ListView) group.findViewById(R.id.sys_message_listview)).getAdapter();
        View request = requests.getView(0, null, new FrameLayout(activity));
        assertEquals("请求加你为颜粉", ((TextView) request.findViewById(R.id.sys_frides_send)).getText().toString());

        // Replaces the answer for the same path before the tap, so the accept request gets this
        // success reply and not the list again.
        server.answers.put("/json/msgOperateJson.html", "{\"success\":true,\"message\":\"已接受\"}");
        request.findViewById(R.id.btn_okok_la).performClick();

        // Binding with a null convertView builds a new row from the adapter's current data, so it
        // shows the state after the click rather than the old view's.
        request = requests.getView(0, null, new FrameLayout(activity));
        assertEquals("已接受", ((TextView) request.findViewById(R.id.state)).getText().toString());
        group = groups.getView(0, null, new FrameLayout(activity));
        assertEquals(View.GONE, group.findViewById(R.id.sys_message_unread).getVisibility());
    }
}

package com.hh.DG11.my.message.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.my.ListTestUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 消息通知 through SystemPresenter → SystemService → ApiSystem against the stand-in server: the
 * signed-in user's system messages are listed, and a deleted one is gone after the reload.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemMessageWithServerTest {

    @Before
    public void signIn() {
        Replies.startServer();
        Replies.signIn();
    }

    @After
    public void stop() {
        Replies.stopServer();
    }

    private static String content(RecyclerView list, int position) {
        return ((TextView) ListTestUtil.row(list, position).findViewById(R.id.systemMessageContent)).getText().toString();
    }

    @Test
    public void systemMessagesAreListedAndOneCanBeDeleted() {
        SystemMessageActivity activity = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.activity_system_recyclerView);
        Replies.await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.noSysMessageRoot).getVisibility());
        String deleted = content(list, 0);

        ListTestUtil.row(list, 0).performLongClick();
        ListTestUtil.confirmLatestDialog();
        Replies.await(() -> list.getAdapter().getItemCount() == 1);
        assertNotEquals(deleted, content(list, 0));
    }
}

/*
 * Drives the message centre end to end against the reply server. It signs in, opens the
 * system-message list from the centre, deletes rows by long press and marks everything read, then
 * opens the likes list from the same centre. The server is started once for the class and stopped
 * after all its tests, so server-side deletions made here persist for any later test in this
 * class.
 */
package com.hh.DG11.my.message.system;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.main.Screens;
import com.hh.DG11.my.ListTestUtil;
import com.hh.DG11.my.message.MessageActivity;
import com.hh.DG11.my.message.praise.PraiseActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 消息: the system messages, deleting one, marking all read; the likes.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemMessageActivityTest {

    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    /**
     * Reads the content text of the row at position. The row must already exist, so callers first
     * wait on the adapter count.
     */
    private static String content(RecyclerView list, int position) {
        return ((TextView) ListTestUtil.row(list, position).findViewById(R.id.systemMessageContent)).getText().toString();
    }

    /** 消息中心 ▸ 通知：列出、长按删除一条、全部标记已读，删去最后一条后显示没有消息；▸ 赞：列出赞我的消息 */
    @Test
    public void systemMessagesAndLikes() {
        Replies.signIn();
        MessageActivity center = Robolectric.buildActivity(MessageActivity.class, new Intent().putExtra("messageType", 0)).setup().get();
        SystemMessageActivity activity = Screens.start(Screens.tap(center.findViewById(R.id.jxk_nform)));
        RecyclerView list = activity.findViewById(R.id.activity_system_recyclerView);
        // Two messages are expected. The second still shows its systemNoResMessage marker, which
        // the mark-all step later hides.
        Replies.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("您领取的优惠券即将到期。", content(list, 0));
        assertEquals(View.VISIBLE, ListTestUtil.row(list, 1).findViewById(R.id.systemNoResMessage).getVisibility());

        // A long press only opens a confirm dialog. The count drops from 2 to 1 after confirming,
        // leaving the welcome message in row 0.
        ListTestUtil.row(list, 0).performLongClick();
        ListTestUtil.confirmLatestDialog();
        Replies.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("欢迎使用！完善资料可获得卡路里奖励。", content(list, 0));
        // right_text marks all messages read. The wait then checks that the remaining row's marker
        // turns GONE.
        Screens.tap(activity.findViewById(R.id.right_text));
        Replies.await(() -> ListTestUtil.row(list, 0).findViewById(R.id.systemNoResMessage).getVisibility() == View.GONE);
        ListTestUtil.row(list, 0).performLongClick();
        ListTestUtil.confirmLatestDialog();
        // Deleting the last row shows noSysMessageRoot rather than leaving a bare empty list.
        Replies.await(() -> activity.findViewById(R.id.noSysMessageRoot).getVisibility() == View.VISIBLE);

        // The centre activity is still alive, so its likes entry can be tapped directly. The
        // adapter may still be null until data arrives, hence the null check before counting.
        PraiseActivity likes = Screens.start(Screens.tap(center.findViewById(R.id.jxk_good)));
        RecyclerView likeRows = likes.findViewById(R.id.swipe_recycler_activity_praise);
        Replies.await(() -> likeRows.getAdapter() != null && likeRows.getAdapter().getItemCount() > 0);
    }
}

/*
 * Signs in, opens MainActivity on the My tab and follows the message icon's menu to
 * MessageActivity, then checks the category rows against the server. The menu entry is found
 * through the window's decor view because it is drawn over the screen. The Intent it starts is
 * taken with Screens.next and launched with Screens.start.
 */
package com.hh.DG11.my.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.main.MainActivity;
import com.hh.DG11.main.Screens;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * 消息中心: the My tab's message icon opens a menu over the screen; its message entry opens
 * the categories, each row with its unread count, hidden at zero, and its latest content.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    /**
     * Reads a view's text as a String; if the id is not a TextView, the cast throws
     * ClassCastException.
     */
    private static String text(MessageActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void myTabMessageMenuOpensTheCategories() {
        Replies.signIn();
        MainActivity main = Screens.main(3);
        Screens.tap(main.findViewById(R.id.btn_my_message));
        View entry = main.getWindow().getDecorView().findViewById(R.id.message_layout);
        assertTrue(entry.isShown());
        entry.performClick();
        // Idles a second of looper time after the click so the Intent it starts is recorded before
        // it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MessageActivity activity = Screens.start(Screens.next());

        // The text stays empty until the server reply arrives, so the test polls for it before
        // comparing.
        Replies.await(() -> !text(activity, R.id.jxk_shop_requestdetil).isEmpty());
        assertEquals("请帮我带一件白色恋人饼干", text(activity, R.id.jxk_shop_requestdetil));
        // The unread count of 1 is visible and shown as text.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.jxk_shop_request_count).getVisibility());
        assertEquals("1", text(activity, R.id.jxk_shop_request_count));
        assertEquals("阿樱发布了新晒单：白色恋人哪里买", text(activity, R.id.jxk_attention_detil));
    }
}

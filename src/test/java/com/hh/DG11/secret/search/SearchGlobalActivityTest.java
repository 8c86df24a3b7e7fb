/*
 * Runs searches on the global search screen. A non-blank word opens the result screen. After a
 * pause and resume, the history holds trimmed words with no repeats, newest first. The result
 * screen shows the word, three sort tabs and the posts. Unlike the other test classes here, this
 * one starts and stops the server around each test method rather than once per class.
 */
package com.hh.DG11.secret.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.secret.topic.activity.SearchResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SearchGlobalActivityTest {

    @Before
    public void startServer() {
        Replies.startServer();
    }

    @After
    public void stopServer() {
        Replies.stopServer();
    }

    private static void search(SearchGlobalActivity activity, String word) {
        // 像用户点一下搜索框那样让它得到焦点；Robolectric 的 getCurrentFocus 只答 setCurrentFocus 给的，
        // 所以把窗口里的焦点告诉它（机器上 Activity.getCurrentFocus 答的就是窗口的焦点）
        EditText edit = activity.findViewById(R.id.topic_search_edit_text);
        // Both events share one timestamp and the point (1,1); a DOWN followed by an UP is what
        // gives the EditText focus, as a real tap would.
        long now = SystemClock.uptimeMillis();
        edit.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        edit.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(activity).setCurrentFocus(activity.getWindow().getCurrentFocus());
        edit.setText(word);
        // The search is triggered by the button; a blank word then starts nothing.
        activity.findViewById(R.id.topic_search_btn).performClick();
    }

    /** 搜笔记：非空词打开结果页（三个排序，列出服务器的帖子），历史去空格、去重、新的在前；空白词什么都不做 */
    @Test
    public void searchOpensResultsAndKeepsHistory() {
        ActivityController<SearchGlobalActivity> controller = Robolectric.buildActivity(SearchGlobalActivity.class).setup();
        SearchGlobalActivity activity = controller.get();
        // The surrounding spaces are trimmed before the word is stored, so the later "药妆" counts
        // as a repeat.
        search(activity, " 药妆 ");
        assertEquals(SearchResultActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        search(activity, "防晒");
        search(activity, "药妆");
        // Takes the latest started intent, the "药妆" search, and clears the rest, so the blank
        // search below can be shown to start nothing.
        Intent results = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).clearNextStartedActivities();
        search(activity, "   ");
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Pausing and resuming is what makes the screen reload its history list before it is read.
        controller.pause().resume();
        RecyclerView history = activity.findViewById(R.id.swipe_recycler_activity_search_global_history);
        history.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        history.layout(0, 0, 1080, 400);
        // Three searches of two distinct words leave two entries, with the latest, "药妆", first.
        assertEquals(2, history.getAdapter().getItemCount());
        assertEquals("药妆", ((TextView) history.getChildAt(0)
                .findViewById(R.id.tv_search_global_hot_word_item)).getText().toString());

        SearchResultActivity resultActivity = Robolectric.buildActivity(SearchResultActivity.class, results).setup().get();
        assertEquals("药妆", ((TextView) resultActivity.findViewById(R.id.title_text)).getText().toString());
        ViewPager pager = resultActivity.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        // Index 2 is the third of the three sort pages.
        assertEquals("最热", pager.getAdapter().getPageTitle(2));
        RecyclerView posts = resultActivity.findViewById(R.id.recyclerView);
        // Posts load asynchronously; once any arrive, exactly two are expected.
        Replies.await(() -> posts.getAdapter().getItemCount() > 0);
        assertEquals(2, posts.getAdapter().getItemCount());
    }
}

/*
 * Hosts NewSecretFragment in a plain FragmentActivity and moves its vp_tab pager to page 2. The
 * test then finds the SecretTopicFragment among the fragment's child fragments. Each test starts
 * the reply server itself and stops it in finally, so it is stopped even when an assertion fails.
 * The topic list's five items are one head row followed by posts. Row 1 is the first post, and
 * Screens.tap on it gives an intent whose BUNDLE extra carries the post id and position.
 */
package com.hh.DG11.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.main.Screens;
import com.hh.DG11.my.ListTestUtil;
import com.hh.DG11.secret.topic.activity.TopicDetailActivity;
import com.hh.DG11.secret.topic.fragment.SecretTopicFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.simple.eventbus.EventBus;

import java.util.ArrayList;

import stubserver.StubServer;

/** 社区 (nothing in the program opens it, so it starts on its own page) */
@RunWith(RobolectricTestRunner.class)
public class NewSecretFragmentTest {

    /** 话题页：列表头是话题标签和“好物点评”，其下是服务器的帖子，新的在前；点第一条帖子打开它 */
    @Test
    public void topicTabHeadsThePostsWithTheTopics() {
        Replies.startServer();
        try {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            NewSecretFragment community = new NewSecretFragment();
            // commitNow attaches the fragment at once, so vp_tab can be found on the next line.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, community).commitNow();
            ((ViewPager) host.findViewById(R.id.vp_tab)).setCurrentItem(2);
            // Idling lets the pager create its pages before the child fragments are searched.
            shadowOf(Looper.getMainLooper()).idle();
            Fragment topics = null;
            // Keeps the last SecretTopicFragment found; topics stays null if none is attached.
            for (Fragment page : community.getChildFragmentManager().getFragments()) {
                topics = page instanceof SecretTopicFragment ? page : topics;
            }
            RecyclerView list = topics.getView().findViewById(R.id.recyclerView_content);
            // Five items: the head row at index 0, then four posts.
            Replies.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
            RecyclerView head = ListTestUtil.row(list, 0).findViewById(R.id.recyclerView_head);
            // The head lists four entries: the topic tags and 好物点评.
            assertEquals(4, head.getAdapter().getItemCount());

            Intent post = Screens.tap(ListTestUtil.row(list, 1));
            assertEquals(TopicDetailActivity.class.getName(), post.getComponent().getClassName());
            // Newest first, so the first post is p4. Its POSITION is 0 among the posts although it
            // is row 1 in the list.
            assertEquals("p4", post.getBundleExtra("BUNDLE").getString("id"));
            assertEquals(0, post.getBundleExtra("BUNDLE").getInt("POSITION"));
        } finally {
            Replies.stopServer();
        }
    }

    /** 话题页：第一次加载时连不上服务器，不一直转圈，显示点击重试；连上后点它载入帖子 */
    @Test
    public void topicTabOfflineShowsRetry() {
        Replies.startServer();
        // Stops the stub server right after Replies starts it, so the first load of the topic page
        // fails.
        StubServer.stop();
        try {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            NewSecretFragment community = new NewSecretFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, community).commitNow();
            ((ViewPager) host.findViewById(R.id.vp_tab)).setCurrentItem(2);
            shadowOf(Looper.getMainLooper()).idle();
            Fragment topics = null;
            for (Fragment page : community.getChildFragmentManager().getFragments()) {
                topics = page instanceof SecretTopicFragment ? page : topics;
            }
            View page = topics.getView();
            ArrayList<View> retry = new ArrayList<>();
            Replies.await(() -> {
                // findViewsWithText appends to retry, so polling ends once any view showing 点击重试
                // has been collected.
                page.findViewsWithText(retry, "点击重试", View.FIND_VIEWS_WITH_TEXT);
                return !retry.isEmpty();
            });

            // After the server is back, clicking the parent of the retry text must load the five
            // items.
            StubServer.start();
            ((View) retry.get(0).getParent()).performClick();
            RecyclerView list = page.findViewById(R.id.recyclerView_content);
            Replies.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        } finally {
            Replies.stopServer();
        }
    }

    /** 话题页：详情页删掉第一条帖子后（DELETE_ARTICLE），列表少了它，第一条变成下一条帖子 */
    @Test
    public void topicTabDropsADeletedPost() {
        Replies.startServer();
        try {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            NewSecretFragment community = new NewSecretFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, community).commitNow();
            ((ViewPager) host.findViewById(R.id.vp_tab)).setCurrentItem(2);
            shadowOf(Looper.getMainLooper()).idle();
            Fragment topics = null;
            for (Fragment page : community.getChildFragmentManager().getFragments()) {
                topics = page instanceof SecretTopicFragment ? page : topics;
            }
            RecyclerView list = topics.getView().findViewById(R.id.recyclerView_content);
            Replies.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
            Intent first = Screens.tap(ListTestUtil.row(list, 1));

            // Posts the opened post's bundle under the DELETE_ARTICLE tag, and idling delivers it
            // on the main thread.
            EventBus.getDefault().post(first.getBundleExtra("BUNDLE"), "DELETE_ARTICLE");
            shadowOf(Looper.getMainLooper()).idle();
            // One item fewer, and row 1 now opens p3, the next newest post.
            assertEquals(4, list.getAdapter().getItemCount());
            Intent next = Screens.tap(ListTestUtil.row(list, 1));
            assertEquals("p3", next.getBundleExtra("BUNDLE").getString("id"));
        } finally {
            Replies.stopServer();
        }
    }
}

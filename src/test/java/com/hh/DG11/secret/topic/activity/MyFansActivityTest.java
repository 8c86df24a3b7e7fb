/*
 * Robolectric tests that drive the signed-in user's home page against the reply server. One test
 * opens the home list's single post, deletes it from the detail screen and expects the list to
 * empty, then opens the fans list. The other moves the follow screen to its topics page and
 * toggles one topic's follow button twice. The lists fill from server replies, so the tests pass
 * their checks to Replies.await as conditions.
 */
package com.hh.DG11.secret.topic.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.main.Screens;
import com.hh.DG11.my.ListTestUtil;
import com.hh.DG11.secret.topic.adapter.AttentionTopicListAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** 个人主页 */
@RunWith(RobolectricTestRunner.class)
public class MyFansActivityTest {

    /**
     * This runs before every test, so each of the two tests starts its own server and stops it
     * afterwards.
     */
    @Before
    public void startServer() {
        Replies.startServer();
    }

    @After
    public void stopServer() {
        Replies.stopServer();
    }

    /** 我的 ▸ 我的主页：动态是自己的帖子，打开删掉后主页的动态随之刷新；粉丝列出服务器给的粉丝 */
    @Test
    public void myPostsAndFans() {
        Replies.signIn();
        PersonMainPageActivity person = Screens.start(Screens.myMenu("我的主页"));
        RecyclerView posts = person.findViewById(R.id.recyclerView);
        Replies.await(() -> posts.getAdapter() != null && posts.getAdapter().getItemCount() == 1);
        TopicDetailActivity post = Screens.start(Screens.tap(ListTestUtil.row(posts, 0)));
        Replies.await(() -> ((TextView) post.findViewById(R.id.tv_topic_detail_name)).length() > 0);
        Screens.tap(post.findViewById(R.id.right_icon));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        Replies.await(() -> posts.getAdapter().getItemCount() == 0);

        // The screen is built with visible() so the list is attached and laid out. Without that,
        // getChildCount would count no rows even when the adapter holds items.
        MyFansActivity fans = Robolectric.buildActivity(MyFansActivity.class, Screens.tap(person.findViewById(R.id.ll_fans))).setup().visible().get();
        RecyclerView list = fans.findViewById(R.id.recyclerView);
        Replies.await(() -> list.getAdapter().getItemCount() > 0);
        // This counts laid-out row views, not adapter items.
        assertEquals(2, list.getChildCount());
    }

    /** 我的 ▸ 我的主页 ▸ 关注 ▸ 话题：取消关注后这一行变为“关 注”，再点一次又关注上 */
    @Test
    public void followedTopicToggles() {
        Replies.signIn();
        PersonMainPageActivity person = Screens.start(Screens.myMenu("我的主页"));
        MyAttentionActivity follows = Screens.start(Screens.tap(person.findViewById(R.id.ll_attention)));
        ((ViewPager) follows.findViewById(R.id.viewPager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView topics = null;
        // The loop keeps the last fragment whose list uses the topic adapter. Fragments with no
        // view yet are skipped.
        for (Fragment page : follows.getSupportFragmentManager().getFragments()) {
            RecyclerView list = page.getView() == null ? null : page.getView().findViewById(R.id.recyclerView);
            topics = list != null && list.getAdapter() instanceof AttentionTopicListAdapter ? list : topics;
        }
        // The list is copied into a final local so the lambdas below can capture it.
        RecyclerView list = topics;
        Replies.await(() -> list.getAdapter().getItemCount() == 1);
        TextView button = ListTestUtil.row(list, 0).findViewById(R.id.tv_attention);
        assertEquals("已关注", button.getText().toString());

        button.performClick();
        // Row 0 is looked up again on every check instead of reusing button, so the check sees
        // whichever view is bound after the click.
        Replies.await(() -> ((TextView) ListTestUtil.row(list, 0).findViewById(R.id.tv_attention)).getText().toString().equals("关 注"));
        ListTestUtil.row(list, 0).findViewById(R.id.tv_attention).performClick();
        Replies.await(() -> ((TextView) ListTestUtil.row(list, 0).findViewById(R.id.tv_attention)).getText().toString().equals("已关注"));
    }
}

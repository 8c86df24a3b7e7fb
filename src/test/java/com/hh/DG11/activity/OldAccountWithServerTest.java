/*
 * Robolectric tests of older screens, namely the My tab, favourites, entrusts, the profile
 * birthday and friends, run against the reply server that Replies starts once for the whole class.
 * Each test signs in through UserLoginActivity, starts screens directly or by tapping views, and
 * uses Replies.await to wait for the server's asynchronous replies before checking the text of
 * list rows.
 */
package com.hh.DG11.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hh.DG11.R;
import com.hh.DG11.application.MainallActivity;
import com.hh.DG11.care.Replies;
import com.hh.DG11.main.Screens;
import com.hh.DG11.utils.CacheShopListUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Calendar;

/** 旧版账号 and friends, from the older main screen's My tab */
@RunWith(RobolectricTestRunner.class)
public class OldAccountWithServerTest {

    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    /** The older main screen on its My tab. */
    private static MainallActivity myTab() {
        // setup() takes the activity to resumed; the tap goes to the image's parent, the clickable
        // container, and idling the main looper lets the fragment switch finish before the caller
        // looks up views.
        MainallActivity main = Robolectric.buildActivity(MainallActivity.class).setup().get();
        ((View) main.findViewById(R.id.btn_my).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static View row(ListView list) {
        // Position getHeaderViewsCount() is the first data row below any headers; a null
        // convertView makes the adapter build a fresh row.
        return list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
    }

    /**
     * 旧版 我的：未登录点收藏先去登录；登录后收藏列出服务器上的收藏，左滑删除后服务器删去；
     * 我的委托列出委托阿樱代购的商品
     */
    @Test
    public void oldMyTabLoginFavouritesAndEntrusts() {
        MainallActivity main = myTab();
        View collect = main.findViewById(R.id.my_collect);
        // While signed out, tapping favourites opens the login screen instead.
        UserLoginActivity login = Screens.start(Screens.tap(collect));
        ((EditText) login.findViewById(R.id.log_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.log_pwd)).setText("abc123");
        login.findViewById(R.id.log_login).performClick();
        Replies.await(login::isFinishing);

        // The same tap, now signed in, opens the favourites list.
        TestMyCollecActivity favourites = Screens.start(Screens.tap(collect));
        ListView list = favourites.findViewById(R.id.mycollectlistview);
        // The count must exceed headers plus footers, so at least one real favourite has arrived.
        Replies.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        assertEquals("兰蔻小黑瓶精华 100ml", text(row(list), R.id.mycollect_detil));
        ((ViewGroup) ((ViewGroup) row(list)).getChildAt(1)).getChildAt(0).performClick();
        Replies.await(() -> favourites.findViewById(R.id.my_collect_shop).getVisibility() == View.VISIBLE);

        // The pull-to-refresh wrapper is not itself the list; getRefreshableView returns the inner
        // ListView that holds the adapter.
        ListView entrusts = ((PullToRefreshListView) Screens.start(Screens.tap(main.findViewById(R.id.rel_my_weituo)))
                .findViewById(R.id.myweituo_listview)).getRefreshableView();
        Replies.await(() -> entrusts.getAdapter() != null && entrusts.getAdapter().getCount() > entrusts.getHeaderViewsCount());
        assertEquals("委托阿樱の", text(row(entrusts), R.id.frides_name));
    }

    /** 委托清单存在手机上：重新启动 App 又没有网络时，仍显示上次的委托 */
    @Test
    public void offlineAfterARestartTheKeptEntrustsShow() throws Exception {
        signIn();
        // Opened first while online, so the entrusts are fetched and stored.
        ListView online = ((PullToRefreshListView) Robolectric.buildActivity(MyEntrustActivity.class).setup().get()
                .findViewById(R.id.myweituo_listview)).getRefreshableView();
        Replies.await(() -> online.getAdapter() != null && online.getAdapter().getCount() > online.getHeaderViewsCount());

        // Reaches the private static in-memory copy by name; renaming that field in
        // CacheShopListUtils makes this throw NoSuchFieldException.
        Field kept = CacheShopListUtils.class.getDeclaredField("myWeiTuoFridesList");
        kept.setAccessible(true);
        kept.set(null, null); // a new process has only the file
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the second screen must fill from the stored file, and the
        // assertion below runs without awaiting anything.
        shadowOf(cm).setActiveNetworkInfo(null);
        ListView offline = ((PullToRefreshListView) Robolectric.buildActivity(MyEntrustActivity.class).setup().get()
                .findViewById(R.id.myweituo_listview)).getRefreshableView();
        assertEquals("委托阿樱の", text(row(offline), R.id.frides_name));
    }

    /** 旧版 个人资料：生日滚轮打开在今天，原样保存存下的就是今天 */
    @Test
    public void birthdayWheelOpensOnToday() {
        signIn();
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        Replies.await(() -> true);
        info.findViewById(R.id.mybirthday).performClick();
        // The wheel opens in a popup; tapping set without scrolling saves the wheel's starting
        // position.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.set).performClick();
        Replies.await(() -> true);

        Calendar today = Calendar.getInstance();
        // The expected text has no zero padding and adds 1 because Calendar.MONTH counts from 0,
        // so a month index of 2 shows as 3.
        assertEquals(today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.DAY_OF_MONTH),
                ((TextView) info.findViewById(R.id.user_birthday_text)).getText().toString());
    }

    /** Signs in through the older generation's login screen as the stand-in's sample user. */
    public static void signIn() {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.log_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.log_pwd)).setText("abc123");
        login.findViewById(R.id.log_login).performClick();
        Replies.await(login::isFinishing);
    }

    private static View firstFriend(ListView groups) {
        // Each group row holds its own nested ListView of friends; this takes the first friend of
        // the first group.
        ListView friends = groups.getAdapter().getView(0, null, groups).findViewById(R.id.myfrides_listview);
        return friends.getAdapter().getView(0, null, friends);
    }

    /** 旧版 我的 ▸ 颜粉：没有备注时显示昵称；改备注后返回；屏蔽的好友带着新备注出现在黑名单里 */
    @Test
    public void oldFriendsRemarkAndBlacklist() {
        signIn();
        MainallActivity main = myTab();
        MyFridesActivity friends = Screens.start(Screens.tap(main.findViewById(R.id.myfrides)));
        ListView groups = friends.findViewById(R.id.lvContact);
        Replies.await(() -> groups.getAdapter() != null && groups.getAdapter().getCount() > 0);
        assertEquals("阿樱", text(firstFriend(groups), R.id.frides_name));

        // Opened from the normal friends list, so the detail screen's state button shields.
        MyFridesDetilActivity detail = Screens.start(Screens.tap(firstFriend(groups)));
        FridesNotNameActivity rename = Screens.start(Screens.tap(detail.findViewById(R.id.rel_frides_remark)));
        ((EditText) rename.findViewById(R.id.not_name)).setText("樱子");
        rename.findViewById(R.id.ok_not_name).performClick();
        Replies.await(rename::isFinishing);
        // The detail screen finishes only on a successful reply, and its broadcast makes the
        // friends list reload.
        detail.findViewById(R.id.frides_detil_state).performClick();
        Replies.await(detail::isFinishing);

        friends.findViewById(R.id.btn_black_frides).performClick();
        Replies.await(() -> friends.getSupportFragmentManager().findFragmentByTag("MyfridesBalckFragment") != null);
        // The blacklist fragment reuses the id lvContact, so it is looked up inside that
        // fragment's view rather than in the activity.
        ListView blocked = friends.getSupportFragmentManager().findFragmentByTag("MyfridesBalckFragment").getView().findViewById(R.id.lvContact);
        Replies.await(() -> blocked.getAdapter() != null && blocked.getAdapter().getCount() > 0);
        assertEquals("樱子", text(firstFriend(blocked), R.id.frides_name));
    }

    /** 颜粉列表只随本应用里的改动重载：别的应用发来同名广播时列表不重载 */
    @Test
    public void anotherAppsBroadcastLeavesTheFriendsAsIs() {
        signIn();
        MyFridesActivity friends = Robolectric.buildActivity(MyFridesActivity.class).setup().get();
        ListView groups = friends.findViewById(R.id.lvContact);
        Replies.await(() -> groups.getAdapter() != null);
        ListAdapter before = groups.getAdapter();

        // A system-wide broadcast with the app's action; the friends list listens only through
        // LocalBroadcastManager, so it must not reload.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.hh.DG11.Frides"));
        shadowOf(Looper.getMainLooper()).idle();
        Replies.await(() -> true);
        // The test counts a reload as installing a new adapter, so the same instance shows that
        // none happened.
        assertSame(before, groups.getAdapter());
    }
}

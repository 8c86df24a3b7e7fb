package com.hh.DG11.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.modle.FridesDetil;
import com.hh.DG11.utils.SharedPreferencesUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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

    /** 旧版：登录后，我的收藏列出服务器上该账号收藏的商品 */
    @Test
    public void oldLoginThenMyFavourites() {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.log_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.log_pwd)).setText("abc123");
        login.findViewById(R.id.log_login).performClick();
        Replies.await(login::isFinishing);
        assertEquals(false, SharedPreferencesUtils.getToken(login).isEmpty());

        TestMyCollecActivity favourites = Robolectric.buildActivity(TestMyCollecActivity.class).setup().get();
        ListView list = favourites.findViewById(R.id.mycollectlistview);
        Replies.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        ListAdapter rows = list.getAdapter();
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < rows.getCount(); i++) {
            TextView name = rows.getView(i, null, list).findViewById(R.id.mycollect_detil);
            names.append(name == null ? "" : name.getText());
        }
        assertEquals("兰蔻小黑瓶精华 100ml", names.toString());
    }

    /** Signs in through the older generation's login screen as the stand-in's sample user. */
    public static void signIn() {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.log_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.log_pwd)).setText("abc123");
        login.findViewById(R.id.log_login).performClick();
        Replies.await(login::isFinishing);
    }

    private static String firstName(ListView groups) {
        ListView friends = groups.getAdapter().getView(0, null, groups).findViewById(R.id.myfrides_listview);
        return ((TextView) friends.getAdapter().getView(0, null, friends).findViewById(R.id.frides_name)).getText().toString();
    }

    /** 旧版好友：没有备注时显示昵称；改备注成功后返回；屏蔽的好友出现在黑名单里 */
    @Test
    public void oldFriendsRemarkAndBlacklist() {
        signIn();
        MyFridesActivity friends = Robolectric.buildActivity(MyFridesActivity.class).setup().get();
        ListView groups = friends.findViewById(R.id.lvContact);
        Replies.await(() -> groups.getAdapter() != null && groups.getAdapter().getCount() > 0);
        assertEquals("阿樱", firstName(groups));

        Intent remark = new Intent().putExtra("fridesId", "u2").putExtra("fridesName", "阿樱").putExtra("type", "friend");
        FridesNotNameActivity rename = Robolectric.buildActivity(FridesNotNameActivity.class, remark).setup().get();
        ((EditText) rename.findViewById(R.id.not_name)).setText("樱子");
        rename.findViewById(R.id.ok_not_name).performClick();
        Replies.await(rename::isFinishing);

        FridesDetil u2 = new FridesDetil();
        u2.setUserId("u2");
        MyFridesDetilActivity detail = Robolectric.buildActivity(MyFridesDetilActivity.class,
                new Intent().putExtra("fd", u2).putExtra("tge", "1").putExtra("type", "friend")).setup().get();
        detail.findViewById(R.id.frides_detil_state).performClick();
        Replies.await(detail::isFinishing);

        MyFridesActivity again = Robolectric.buildActivity(MyFridesActivity.class).setup().get();
        again.findViewById(R.id.btn_black_frides).performClick();
        Replies.await(() -> again.getSupportFragmentManager().findFragmentByTag("MyfridesBalckFragment") != null);
        ListView blocked = again.getSupportFragmentManager().findFragmentByTag("MyfridesBalckFragment").getView().findViewById(R.id.lvContact);
        Replies.await(() -> blocked.getAdapter() != null && blocked.getAdapter().getCount() > 0);
        assertEquals("樱子", firstName(blocked));
    }
}

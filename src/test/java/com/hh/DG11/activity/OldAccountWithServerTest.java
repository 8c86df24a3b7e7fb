package com.hh.DG11.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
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
}

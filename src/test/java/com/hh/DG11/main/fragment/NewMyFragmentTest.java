/*
 * Tests NewMyFragment hosted in a bare FragmentActivity with no server running. One test feeds
 * vipCardInfoView a card that is not opened and checks the level text and the hidden unread dot.
 * The other test calls onClick on the sign-in view while logged out and expects LoginActivity to
 * be the next started screen. start must run first in each test, because it sets host, which text
 * reads.
 */
package com.hh.DG11.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.hh.DG11.R;
import com.hh.DG11.my.login.LoginActivity;
import com.hh.DG11.my.userinfo.model.MyVipCardBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewMyFragmentTest {

    private FragmentActivity host;

    private NewMyFragment start() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewMyFragment fragment = new NewMyFragment();
        // commitNow attaches the fragment at once, so its views can be found right after this
        // returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private String text(int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    /** 未开卡的会员卡显示未激活，没有红点（替身的账号都已开卡；开卡的卡片见 SignInVipActivityTest） */
    @Test
    public void unopenedVipCard() {
        NewMyFragment fragment = start();
        // Builds the card straight from JSON with openCard false, sign false and kllVal 0, which
        // avoids any network call.
        fragment.vipCardInfoView(MyVipCardBean.objectFromData("{\"success\":true,\"obj\":{\"openCard\":false,\"sign\":false,\"kllVal\":0}}"));
        assertEquals("会员等级未激活", text(R.id.my_vip_level));
        assertEquals(View.GONE, host.findViewById(R.id.my_vip_unread).getVisibility());
    }

    /** 未登录点签到先去登录 */
    @Test
    public void signInNeedsLogin() {
        NewMyFragment fragment = start();
        // Calls onClick directly with the view, so no click listener or debounce is involved.
        fragment.onClick(host.findViewById(R.id.my_vip_sign_in));
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}

package com.hh.DG11.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.home.HomeTestUtil;
import com.hh.DG11.main.MainActivity;
import com.hh.DG11.my.goodscarlist.MyEntrustListActivity;
import com.hh.DG11.my.login.LoginActivity;
import com.hh.DG11.my.userinfo.model.MyVipCardBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NewMyFragmentTest {

    private FragmentActivity host;

    private NewMyFragment start() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewMyFragment fragment = new NewMyFragment();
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
        fragment.vipCardInfoView(MyVipCardBean.objectFromData("{\"success\":true,\"obj\":{\"openCard\":false,\"sign\":false,\"kllVal\":0}}"));
        assertEquals("会员等级未激活", text(R.id.my_vip_level));
        assertEquals(View.GONE, host.findViewById(R.id.my_vip_unread).getVisibility());
    }

    /** 未登录点签到先去登录 */
    @Test
    public void signInNeedsLogin() {
        NewMyFragment fragment = start();
        fragment.onClick(host.findViewById(R.id.my_vip_sign_in));
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /** 服务器的“我的”菜单：有常用信息、我的主页、我的委托、账号管理，点“我的委托”打开委托列表 */
    @Test
    public void theServersMenuReachesTheMyScreens() {
        Replies.startServer();
        try {
            Replies.signIn();
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ((RadioGroup) main.findViewById(R.id.activity_main_rg)).check(R.id.activity_main_rb_my);
            RecyclerView menu = main.findViewById(R.id.my_center_list);
            Replies.await(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() == 2);
            Map<String, View> items = new HashMap<>();
            for (int group = 0; group < 2; group++) {
                RecyclerView grid = HomeTestUtil.item(menu, group).findViewById(R.id.my_center_item_list);
                for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
                    View item = HomeTestUtil.item(grid, i);
                    items.put(((TextView) item.findViewById(R.id.my_center_item_name)).getText().toString(), item);
                }
            }
            assertTrue(items.keySet().containsAll(Arrays.asList("常用信息", "我的主页", "我的委托", "账号管理")));
            items.get("我的委托").performClick();
            assertEquals(MyEntrustListActivity.class.getName(), HomeTestUtil.nextStartedClass());
        } finally {
            Replies.stopServer();
        }
    }
}

package com.hh.DG11.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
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
import com.hh.DG11.my.setting.SettingActivity;
import com.hh.DG11.my.userinfo.model.MyVipCardBean;
import com.hh.DG11.my.userinfo.model.NewMyCenterResponse;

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

    /** 会员卡：未开卡显示未激活；开卡未签到显示红点；返现保留两位小数 */
    @Test
    public void vipCard() {
        NewMyFragment fragment = start();
        fragment.vipCardInfoView(MyVipCardBean.objectFromData("{\"success\":true,\"obj\":{\"openCard\":false,\"kllVal\":0}}"));
        assertEquals("会员等级未激活", text(R.id.my_vip_level));
        fragment.vipCardInfoView(MyVipCardBean.objectFromData("{\"success\":true,\"obj\":{\"openCard\":true,\"sign\":false,"
                + "\"memberLevelName\":\"V2\",\"content\":\"再签到3天升级\",\"color\":\"FF8800\",\"kllVal\":12.5}}"));
        assertEquals("V2", text(R.id.my_vip_level));
        assertEquals(View.VISIBLE, host.findViewById(R.id.my_vip_unread).getVisibility());
        assertEquals("12.50", text(R.id.my_calorie_num));
    }

    /** 未登录点签到先去登录；服务端菜单点击按 goType 打开页面 */
    @Test
    public void signInNeedsLoginAndMenuOpensScreen() {
        NewMyFragment fragment = start();
        fragment.onClick(host.findViewById(R.id.my_vip_sign_in));
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // 手机大小的屏上两组菜单都排出来（第二组在头部下方）
        fragment.myCenterBack(NewMyCenterResponse.objectFromData("{\"success\":true,\"obj\":[{\"type\":\"tools\",\"menuTitle\":\"我的工具\","
                + "\"menuList\":[{\"title\":\"我的优惠券\",\"goType\":\"227\"},{\"title\":\"我的收藏\",\"goType\":\"229\"}]},"
                + "{\"type\":\"menu\",\"menuTitle\":\"帮助\","
                + "\"menuList\":[{\"title\":\"设置\",\"goType\":\"240\",\"goValue\":\"\"},{\"title\":\"商务合作\",\"goType\":\"238\"}]}]}"));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = host.findViewById(R.id.my_center_list);
        assertEquals(2, list.getChildCount());
        RecyclerView grid = list.getChildAt(1).findViewById(R.id.my_center_item_list);
        assertEquals(2, grid.getChildCount());
        grid.getChildAt(0).performClick();
        Intent settings = shadowOf(host).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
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

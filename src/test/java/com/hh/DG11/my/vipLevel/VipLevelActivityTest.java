package com.hh.DG11.my.vipLevel;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hh.DG11.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VipLevelActivityTest {

    /** 打开时停在当前等级的卡片并显示该卡片的权益；翻页后换成那张卡片的权益 */
    @Test
    public void showsCurrentLevelRights() {
        VipLevelActivity activity = Robolectric.buildActivity(VipLevelActivity.class).setup().get();
        activity.vipLevelBack(VipLevelBean.objectFromData("{\"success\":true,\"obj\":{"
                + "\"cardList\":[{\"cardId\":1,\"title\":\"V1\",\"color\":\"333333\",\"barColor\":\"EEEEEE\",\"detail\":{\"current\":false}},"
                + "{\"cardId\":2,\"title\":\"V2\",\"color\":\"333333\",\"barColor\":\"EEEEEE\",\"detail\":{\"current\":true,\"totalExp\":100,\"currentExp\":40}}],"
                + "\"rightsList\":[{\"cardId\":1,\"title\":\"V1权益\",\"rights\":[{\"title\":\"a\"}]},"
                + "{\"cardId\":2,\"title\":\"V2权益\",\"rights\":[{\"title\":\"b\"},{\"title\":\"c\"}]}],"
                + "\"getExpList\":{\"title\":\"获取经验\",\"experience\":[{\"title\":\"签到\"}]}}}"));
        ViewPager pager = activity.findViewById(R.id.vip_level_viewpager);
        RecyclerView rights = activity.findViewById(R.id.vip_level_list);
        TextView rightsTitle = activity.findViewById(R.id.vip_level_rights_title);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("V2权益", rightsTitle.getText().toString());
        assertEquals(2, rights.getAdapter().getItemCount());
        pager.setCurrentItem(0);
        assertEquals("V1权益", rightsTitle.getText().toString());
        assertEquals(1, rights.getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.vip_level_exp_list)).getAdapter().getItemCount());
    }
}

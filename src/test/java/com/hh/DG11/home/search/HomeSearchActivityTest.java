package com.hh.DG11.home.search;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.hh.DG11.R;
import com.hh.DG11.destination.searchmarket.SearchMarketActivity;
import com.hh.DG11.home.HomeTestUtil;
import com.hh.DG11.home.morecouponlist.MoreCouponListActivity;
import com.hh.DG11.pricecomparison.SentRequests;
import com.hh.DG11.pricecomparison.search.hotsearchkeyword.model.LeftDefaultSearchWordBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 首页搜索（job 19）：默认词直达、按标签进入不同搜索、历史记录
 */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchActivityTest {

    @After
    public void restoreClient() throws Exception {
        SentRequests.stop();
    }

    @Test
    public void defaultWordJumpsAndTypedWordsSearchTheChosenTab() throws Exception {
        SentRequests.start();
        LeftDefaultSearchWordBean.Obj word = new LeftDefaultSearchWordBean.Obj();
        word.displayContent = "领券";
        word.searchType = "212";
        word.typeParameter = "x";
        Bundle bundle = new Bundle();
        bundle.putParcelable("DeafaultWordObj", word);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeSearchActivity.class).putExtra("HOME_SEARCH", bundle);
        HomeSearchActivity activity = Robolectric.buildActivity(HomeSearchActivity.class, intent).setup().get();

        EditText edit = activity.findViewById(R.id.edit_activity_home_search);
        assertEquals("领券", edit.getHint().toString());
        HomeTestUtil.click(activity.findViewById(R.id.tv_search_activity_home_search));
        assertEquals(MoreCouponListActivity.class.getName(), HomeTestUtil.nextStartedClass());

        ((TabLayout) activity.findViewById(R.id.tab_activity_home_search)).getTabAt(1).select();
        edit.setText("Ginza");
        HomeTestUtil.click(activity.findViewById(R.id.tv_search_activity_home_search));
        Intent next = HomeTestUtil.nextStarted();
        assertEquals(SearchMarketActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Ginza", next.getStringExtra("HomeSearch_searchMarket"));
        assertEquals(1, ((ChipGroup) activity.findViewById(R.id.local_search_chip_group)).getChildCount());
    }
}

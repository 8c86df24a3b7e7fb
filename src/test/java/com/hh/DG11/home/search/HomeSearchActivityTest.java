/*
 * Robolectric tests for HomeSearchActivity. The home page's search box opens it and passes along
 * the server's default word, which appears as the hint. Hot-word chips and typed words start a
 * goods search on tab 0 and a market search on tab 1. Each tab keeps its own history in the local
 * chip group. The chip groups are refilled when the tab changes, so the tests read them again
 * after every select. Two helpers find a chip by its text and join all chip texts for comparison.
 */
package com.hh.DG11.home.search;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.destination.searchmarket.SearchMarketActivity;
import com.hh.DG11.main.Screens;
import com.hh.DG11.pricecomparison.search.SearchGoodsActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 首页搜索：首页搜索框带着默认词进入；热搜词和输入的词按所选标签去搜商品或商场，并记入各标签的历史
 */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchActivityTest {

    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    /**
     * Linear scan by exact text; it returns null when no chip matches, which the awaits treat as
     * not loaded yet.
     */
    private static Chip chip(ChipGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            Chip chip = (Chip) group.getChildAt(i);
            // contentEquals compares directly against the chip's CharSequence, without building a
            // String first.
            if (text.contentEquals(chip.getText())) {
                return chip;
            }
        }
        return null;
    }

    @Test
    public void hotWordsAndTypedWordsSearchTheChosenTab() {
        TextView box = Screens.main(0).findViewById(R.id.home_title_search);
        // The box shows the server's default word once the home reply arrives, and the search
        // screen then shows it as the hint.
        Replies.await(() -> "兰蔻小黑瓶".contentEquals(box.getText()));
        HomeSearchActivity search = Screens.start(Screens.tap(box));
        EditText edit = search.findViewById(R.id.edit_activity_home_search);
        assertEquals("兰蔻小黑瓶", edit.getHint().toString());

        ChipGroup hot = search.findViewById(R.id.hot_search_chip_group);
        // Hot words load asynchronously, so the chip is awaited before it is tapped.
        Replies.await(() -> chip(hot, "资生堂") != null);
        Intent goods = Screens.tap(chip(hot, "资生堂"));
        assertEquals(SearchGoodsActivity.class.getName(), goods.getComponent().getClassName());
        // On tab 0 the hot word goes to SearchGoodsActivity under "HomeKeyWord".
        assertEquals("资生堂", goods.getStringExtra("HomeKeyWord"));

        ((TabLayout) search.findViewById(R.id.tab_activity_home_search)).getTabAt(1).select();
        // Tab 1 loads its own hot words, so waiting for a chip from that set shows the tab switch
        // took effect.
        Replies.await(() -> chip(hot, "三越") != null);
        edit.setText("Ginza");
        Intent malls = Screens.tap(search.findViewById(R.id.tv_search_activity_home_search));
        assertEquals(SearchMarketActivity.class.getName(), malls.getComponent().getClassName());
        // On tab 1 the typed word goes to SearchMarketActivity under a different extra key.
        assertEquals("Ginza", malls.getStringExtra("HomeSearch_searchMarket"));
        ChipGroup history = search.findViewById(R.id.local_search_chip_group);
        assertEquals(View.VISIBLE, history.getVisibility());
        // The word just searched becomes the first history chip, and the history group turns
        // visible.
        assertEquals("Ginza", ((Chip) history.getChildAt(0)).getText().toString());
    }

    private static String words(ChipGroup group) {
        StringBuilder words = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) {
            // Comma-joined with no leading separator; for example, chips 面膜 and 奶粉 give "面膜,奶粉".
            words.append(i == 0 ? "" : ",").append(((Chip) group.getChildAt(i)).getText());
        }
        return words.toString();
    }

    /** 搜索历史：同一个词只记一次、最近的在前；“删除”只清当前标签（商城）的历史 */
    @Test
    public void historyKeepsEachWordOnceAndDeleteClearsOnlyItsTab() {
        HomeSearchActivity search = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        EditText edit = search.findViewById(R.id.edit_activity_home_search);
        ChipGroup history = search.findViewById(R.id.local_search_chip_group);
        // Searching 面膜, 奶粉 and then 面膜 again moves the repeated word to the front instead of
        // adding it twice, which leaves 面膜 then 奶粉.
        for (String word : new String[]{"面膜", "奶粉", "面膜"}) {
            edit.setText(word);
            Screens.tap(search.findViewById(R.id.tv_search_activity_home_search));
        }
        assertEquals("面膜,奶粉", words(history));

        TabLayout tabs = search.findViewById(R.id.tab_activity_home_search);
        tabs.getTabAt(1).select();
        // The mall tab has no history yet, so the group is hidden instead of showing the goods
        // history.
        assertEquals(View.GONE, history.getVisibility());
        edit.setText("三越");
        Screens.tap(search.findViewById(R.id.tv_search_activity_home_search));
        assertEquals("三越", words(history));
        // Delete clears only tab 1's history; back on tab 0, both earlier words are still there.
        Screens.tap(search.findViewById(R.id.local_search_delete));
        assertEquals(View.GONE, history.getVisibility());

        tabs.getTabAt(0).select();
        assertEquals("面膜,奶粉", words(history));
    }
}

/*
 * Exercises the country picker in its two modes. Opened from the My menu, it shows the countries
 * saved on the server and refuses an empty selection. After confirmation it stores the new choice,
 * so a second visit shows it. Opened with the goodsDetail, selectCountryIds and relevancyList
 * extras, it lists only the given countries grouped by continent and returns the chosen ids as its
 * result. The helpers find a country cell by rebuilding each continent's grid and read its checked
 * state from the text colour.
 */
package com.hh.DG11.my.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.main.Screens;
import com.hh.DG11.my.ListTestUtil;
import com.hh.DG11.my.setting.selectcountry.model.CountryGroup;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** 比价国家 */
@RunWith(RobolectricTestRunner.class)
public class SelectCountryActivityTest {

    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    /**
     * Waits until the expandable list has an adapter, because the cell helper reads its groups
     * from it.
     */
    private static SelectCountryActivity openFromMyTab() {
        SelectCountryActivity activity = Screens.start(Screens.myMenu("比价国家"));
        ExpandableListView list = activity.findViewById(R.id.select_country);
        Replies.await(() -> list.getExpandableListAdapter() != null);
        return activity;
    }

    /** The country cell named {@code name}, as the grid of its continent shows it. */
    private static TextView cell(SelectCountryActivity activity, String name) {
        // Each group has a single child holding a GridView. The helper rebuilds that child and
        // every grid cell with null convert views, so the TextView it returns is a new view bound
        // to the current adapter data.
        ExpandableListView list = activity.findViewById(R.id.select_country);
        ExpandableListAdapter groups = list.getExpandableListAdapter();
        for (int g = 0; g < groups.getGroupCount(); g++) {
            GridView grid = groups.getChildView(g, 0, true, null, list).findViewById(R.id.select_country_grid);
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                TextView cell = grid.getAdapter().getView(i, null, grid).findViewById(R.id.tv_item_goods_type);
                if (name.contentEquals(cell.getText())) {
                    return cell;
                }
            }
        }
        // A missing country fails the test, with its name as the message.
        throw new AssertionError(name);
    }

    /**
     * A selected cell has white text; any other colour counts as unselected.
     */
    private static boolean checked(TextView cell) {
        return cell.getCurrentTextColor() == Color.WHITE;
    }

    /** 我的 ▸ 比价国家：带出已设的国家，一个不选不能确定；改选法国后确认，服务器记下，再进来只有法国选中 */
    @Test
    public void chosenCountriesAreKeptByTheServer() {
        Replies.signIn();
        SelectCountryActivity activity = openFromMyTab();
        assertTrue(checked(cell(activity, "日本")));
        assertFalse(checked(cell(activity, "法国")));
        // Clicks toggle, and the toast below only appears when nothing is selected. So both 日本 and
        // 韩国 must start selected for these two clicks to empty the selection.
        cell(activity, "日本").performClick();
        cell(activity, "韩国").performClick();
        activity.findViewById(R.id.selectcountry_sure).performClick();
        assertEquals("请选择国家！", ShadowToast.getTextOfLatestToast());
        cell(activity, "法国").performClick();
        activity.findViewById(R.id.selectcountry_sure).performClick();
        // With 法国 picked the check passes. The confirm dialog must be accepted before the page
        // saves and finishes.
        ListTestUtil.confirmLatestDialog();
        Replies.await(activity::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        SelectCountryActivity again = openFromMyTab();
        assertTrue(checked(cell(again, "法国")));
        assertFalse(checked(cell(again, "日本")));
    }

    /** 商品详情比价打开时：只列这件商品有售的国家，按洲分组，带入已选的国家，确定时交回所选代码而不上传 */
    @Test
    public void goodsDetailSelection() {
        // Only Japan and France are offered, giving two groups: Asia holding just Japan, and
        // Europe.
        ArrayList<String> relevancy = new ArrayList<>();
        relevancy.add("Japan");
        relevancy.add("France");
        // selectCountryIds is a comma-terminated id string. Japan in it makes the 日本 cell start
        // selected.
        Intent intent = new Intent().putExtra("goodsDetail", true).putExtra("selectCountryIds", "Japan,")
                .putStringArrayListExtra("relevancyList", relevancy);
        SelectCountryActivity activity = Robolectric.buildActivity(SelectCountryActivity.class, intent).setup().get();
        ExpandableListView list = activity.findViewById(R.id.select_country);
        Replies.await(() -> list.getExpandableListAdapter() != null);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        assertEquals(2, adapter.getGroupCount());
        CountryGroup asia = (CountryGroup) adapter.getGroup(0);
        assertEquals("亚洲", asia.getGroupName());
        assertEquals(1, asia.getCountries().size());
        assertEquals("欧洲", ((CountryGroup) adapter.getGroup(1)).getGroupName());
        assertTrue(checked(cell(activity, "日本")));

        // In this mode confirm sets RESULT_OK directly, with no dialog. It hands back the same
        // comma-terminated string under selectId.
        activity.findViewById(R.id.selectcountry_sure).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Japan,", shadowOf(activity).getResultIntent().getStringExtra("selectId"));
    }
}

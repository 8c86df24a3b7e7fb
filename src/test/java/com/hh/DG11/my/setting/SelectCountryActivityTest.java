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

    private static SelectCountryActivity openFromMyTab() {
        SelectCountryActivity activity = Screens.start(Screens.myMenu("比价国家"));
        ExpandableListView list = activity.findViewById(R.id.select_country);
        Replies.await(() -> list.getExpandableListAdapter() != null);
        return activity;
    }

    /** The country cell named {@code name}, as the grid of its continent shows it. */
    private static TextView cell(SelectCountryActivity activity, String name) {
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
        throw new AssertionError(name);
    }

    private static boolean checked(TextView cell) {
        return cell.getCurrentTextColor() == Color.WHITE;
    }

    /** 我的 ▸ 比价国家：带出已设的国家，加选一个后确认，服务器记下，再进来仍是选中 */
    @Test
    public void chosenCountriesAreKeptByTheServer() {
        Replies.signIn();
        SelectCountryActivity activity = openFromMyTab();
        assertTrue(checked(cell(activity, "日本")));
        assertFalse(checked(cell(activity, "法国")));
        cell(activity, "法国").performClick();
        activity.findViewById(R.id.selectcountry_sure).performClick();
        ListTestUtil.confirmLatestDialog();
        Replies.await(activity::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        SelectCountryActivity again = openFromMyTab();
        assertTrue(checked(cell(again, "法国")));
        assertTrue(checked(cell(again, "日本")));
    }

    private static final String COUNTRIES = "{\"success\":true,\"obj\":{\"countryList\":["
            + "{\"english\":\"FR\",\"chinese\":\"法国\",\"region\":\"欧洲\",\"hotCountry\":false},"
            + "{\"english\":\"JP\",\"chinese\":\"日本\",\"region\":\"亚洲\",\"hotCountry\":true},"
            + "{\"english\":\"\",\"chinese\":\"无代码\",\"region\":\"亚洲\",\"hotCountry\":false},"
            + "{\"english\":\"KR\",\"chinese\":\"韩国\",\"region\":\"亚洲\",\"hotCountry\":false}]}}";

    /** 商品详情比价：按洲分组（亚洲在欧洲前），带入已选国家，确定时交回所选代码 */
    @Test
    public void goodsDetailSelection() {
        ArrayList<String> relevancy = new ArrayList<>();
        relevancy.add("JP");
        relevancy.add("FR");
        Intent intent = new Intent().putExtra("goodsDetail", true).putExtra("selectCountryIds", "JP,")
                .putStringArrayListExtra("relevancyList", relevancy);
        SelectCountryActivity activity = Robolectric.buildActivity(SelectCountryActivity.class, intent).setup().get();
        activity.refreshSelectCountryView(COUNTRIES);
        ExpandableListAdapter adapter = ((ExpandableListView) activity.findViewById(R.id.select_country)).getExpandableListAdapter();
        assertEquals(2, adapter.getGroupCount());
        CountryGroup asia = (CountryGroup) adapter.getGroup(0);
        assertEquals("亚洲", asia.getGroupName());
        assertEquals(1, asia.getCountries().size());
        assertEquals("欧洲", ((CountryGroup) adapter.getGroup(1)).getGroupName());

        activity.findViewById(R.id.selectcountry_sure).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("JP,", shadowOf(activity).getResultIntent().getStringExtra("selectId"));
    }

    /** 设置页：未选国家时不能确定 */
    @Test
    public void settingNeedsSelection() {
        SelectCountryActivity activity = Robolectric.buildActivity(SelectCountryActivity.class).setup().get();
        activity.refreshSelectCountryView(COUNTRIES);
        activity.refreshUserInfoView(null);
        activity.findViewById(R.id.selectcountry_sure).performClick();
        assertEquals("请选择国家！", ShadowToast.getTextOfLatestToast());
    }
}

package com.hh.DG11.my.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.hh.DG11.R;
import com.hh.DG11.my.setting.selectcountry.model.CountryGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SelectCountryActivityTest {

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

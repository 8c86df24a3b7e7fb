/*
 * Calls IntentUtils.startIntent from a plain Activity with each open type and reads back the
 * intent it starts, checking the target screen and its extras. A type with no screen, or a value
 * with too few comma-separated parts, starts nothing, so open returns null. The country id and the
 * login token are read and set through SharedPreferencesUtils.
 */
package com.hh.DG11.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.hh.DG11.main.MainActivity;
import com.hh.DG11.my.collection.MyCollectionActivity;
import com.hh.DG11.my.login.LoginActivity;
import com.hh.DG11.pricecomparison.goodslist.GoodsListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The server's open types (banners, menu items, ads) open their screens with the parsed values.
 */
@RunWith(RobolectricTestRunner.class)
public class IntentUtilsTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private Intent open(String type, String value) {
        // Only the type and the value vary; the other arguments are always empty strings and
        // false.
        IntentUtils.startIntent(activity, "", type, value, "", false, "");
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void categoryTypeOpensTheGoodsListOfThatCategory() {
        // The value is split at the comma into categoryId "12" and name "Shoes".
        Intent intent = open("103", "12,Shoes");
        assertEquals(GoodsListActivity.class.getName(), intent.getComponent().getClassName());
        Bundle bundle = intent.getBundleExtra("GOODSLIST");
        assertEquals("12", bundle.getString("categoryId"));
        assertEquals("Shoes", bundle.getString("name"));
        assertEquals("CATEGORY", bundle.getString("type"));
    }

    @Test
    public void countryTypeStoresTheCountryAndOpensTheDestinationTab() {
        Intent intent = open("107", "jp");
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // Type 107 saves the value as the country id and opens MainActivity with intentKey 1.
        assertEquals(1, intent.getIntExtra("intentKey", 0));
        assertEquals("jp", SharedPreferencesUtils.getCountryId(activity));
    }

    @Test
    public void gatedTypeOpensLoginUntilTheUserHasLoggedIn() {
        assertEquals(LoginActivity.class.getName(), open("229", "").getComponent().getClassName());

        // A saved token counts as logged in, so the same type 229 now reaches the collection
        // screen instead of login.
        SharedPreferencesUtils.getInstance(activity).saveToken(true, "t");
        assertEquals(MyCollectionActivity.class.getName(), open("229", "").getComponent().getClassName());
    }

    @Test
    public void incompleteValuesOpenNothing() {
        // "12" lacks the name part that type 103 needs, and 999 is not a handled type, so neither
        // starts a screen.
        assertEquals(null, open("103", "12"));
        assertEquals(null, open("999", "1,2"));
    }
}

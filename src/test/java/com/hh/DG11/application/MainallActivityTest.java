/*
 * Robolectric tests of MainallActivity with the network switched off before the activity is built,
 * so no request leaves. Fragments are found by tag, which the tests expect to be the fragment
 * class's simple name. Each tap is followed by idling the main looper so pending fragment
 * transactions run before the checks.
 */
package com.hh.DG11.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.hh.DG11.R;
import com.hh.DG11.fragment.GoodsListFragment;
import com.hh.DG11.fragment.GoodsScortFragment;
import com.hh.DG11.fragment.H5BournFragment;
import com.hh.DG11.fragment.HomeFragment;
import com.hh.DG11.fragment.MyFragment;
import com.hh.DG11.pricepraiy.fragment.BrandFragment;
import com.hh.DG11.pricepraiy.fragment.PricepraityFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The older main screen: five bottom buttons swap the fragments, the home shortcuts open the price
 * tab, and two back presses close the app. The network is off, so no request leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class MainallActivityTest {

    private MainallActivity activity;

    @Before
    public void setUp() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Must come before buildActivity; otherwise requests fired during setup would see a
        // connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        activity = Robolectric.buildActivity(MainallActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment shown(Class<?> type) {
        // Fails with the class name as the message when no fragment carries that tag.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
        assertNotNull(type.getSimpleName(), fragment);
        return fragment;
    }

    /** Taps the bottom button that holds the given image (HomeFragment reuses the id rel_bourn). */
    private void click(int buttonImageId) {
        ((View) activity.findViewById(buttonImageId).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fiveButtonsSwitchTheFragments() {
        assertTrue(shown(HomeFragment.class).isVisible());

        click(R.id.btn_shop_list);
        assertTrue(shown(GoodsListFragment.class).isVisible());
        assertFalse(shown(HomeFragment.class).isVisible());

        // The price button shows GoodsScortFragment with PricepraityFragment inside it as the
        // default child page.
        click(R.id.btn_price_parity);
        assertTrue(shown(GoodsScortFragment.class).isVisible());
        assertTrue(shown(PricepraityFragment.class).isVisible());

        click(R.id.btn_bourn);
        assertTrue(shown(H5BournFragment.class).isVisible());
        assertFalse(shown(GoodsScortFragment.class).isVisible());

        click(R.id.btn_my);
        assertTrue(shown(MyFragment.class).isVisible());
        // The selected button shows the btn_my_click drawable; getCreatedFromResId compares
        // resource ids, not pixels.
        assertEquals(R.drawable.btn_my_click,
                shadowOf(((ImageView) activity.findViewById(R.id.btn_my)).getDrawable()).getCreatedFromResId());

        click(R.id.btn_home);
        assertTrue(shown(HomeFragment.class).isVisible());
        assertFalse(shown(MyFragment.class).isVisible());
    }

    /** 我的页的视图拆掉重建（没有重新 attach）后再拆一次不崩溃，重建后照样显示 */
    @Test
    public void myTabViewRebuiltAndTornDownAgain() {
        click(R.id.btn_my);
        Fragment my = shown(MyFragment.class);
        FragmentManager fm = activity.getSupportFragmentManager();
        // commitNow runs each transaction immediately, so each detach and attach completes before
        // the next one starts.
        fm.beginTransaction().detach(my).commitNow();
        fm.beginTransaction().attach(my).commitNow();
        fm.beginTransaction().detach(my).commitNow();
        fm.beginTransaction().attach(my).commitNow();

        assertTrue(my.isVisible());
    }

    @Test
    public void giftDiscountShortcutOpensThePriceTabOnBrands() {
        // The home classification shortcut switches to the price tab showing BrandFragment instead
        // of its default child page.
        shown(HomeFragment.class).getView().findViewById(R.id.rel_Classification).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shown(GoodsScortFragment.class).isVisible());
        assertTrue(shown(BrandFragment.class).isVisible());
    }

    /** 首页快捷入口的换页广播只在应用内收：别的应用发来同名广播时仍停在首页 */
    @Test
    public void anotherAppsBroadcastLeavesTheHomeTab() {
        // A system-wide send reaches receivers registered with the system, not those registered
        // through LocalBroadcastManager.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("com.csoe.MainActivity").putExtra("homeTOMainId", "2"));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shown(HomeFragment.class).isVisible());
    }

    @Test
    public void secondBackPressClosesTheApp() {
        // The same event is reused and no clock time passes between presses; the first press
        // leaves the activity running and the second finishes it.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        activity.onKeyUp(KeyEvent.KEYCODE_BACK, back);
        assertFalse(activity.isFinishing());
        activity.onKeyUp(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }
}

/*
 * Exercises MainActivity under Robolectric. The tests cover the ViewPager's four pages, the start
 * page taken from the intentKey extra, choosing a tab through the RadioGroup, and finishing only
 * on the second back press. ParisGeocoder replaces Geocoder's getFromLocation for one test. It
 * answers every fix with a French address and records which thread asked, so the test can check
 * that geocoding runs off the main looper's thread.
 */
package com.hh.DG11.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The main screen: four tabs, the tab an intent asks for and double back to exit.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tabsSwitchThePagesAndTheIntentChoosesTheFirstTab() {
        // intentKey 1 starts the pager on page 1. Checking activity_main_rb_my then moves it to
        // page 3, the last of four.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("intentKey", 1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.activity_main_vp);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        ((RadioGroup) activity.findViewById(R.id.activity_main_rg)).check(R.id.activity_main_rb_my);
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void secondBackPressExits() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first back press must leave the activity running. The second, sent straight after,
        // must finish it.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    /** The device's geocoder: every place is in France; it notes the thread that asks it. */
    @Implements(Geocoder.class)
    public static class ParisGeocoder {
        /**
         * volatile because the geocoding thread writes it while the test thread polls it.
         */
        static volatile Thread caller;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            caller = Thread.currentThread();
            // Whatever coordinates are given, each call returns one address whose country is 法国.
            Address address = new Address(Locale.CHINA);
            address.setCountryName("法国");
            return Collections.singletonList(address);
        }
    }

    @Test
    @Config(shadows = ParisGeocoder.class)
    public void aLocationFixIsGeocodedOffTheMainThread() {
        // The permission and the enabled network provider are set before the activity is set up,
        // so they are in place when it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Robolectric.buildActivity(MainActivity.class).setup();
        Location paris = new Location(LocationManager.NETWORK_PROVIDER);
        paris.setLatitude(48.85);
        paris.setLongitude(2.35);
        // Cleared after setup so any value seen later comes from geocoding this fix.
        ParisGeocoder.caller = null;

        shadowOf(locations).simulateLocation(paris);
        Replies.await(() -> ParisGeocoder.caller != null);
        // The recorded caller must not be the main looper's thread.
        assertNotEquals(Looper.getMainLooper().getThread(), ParisGeocoder.caller);
    }
}

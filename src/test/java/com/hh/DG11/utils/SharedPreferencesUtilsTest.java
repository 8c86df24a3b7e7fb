package com.hh.DG11.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The login state every gated screen reads, and values the old and new screens share.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void loginAndLogoutChangeTheLoginStateAndToken() {
        SharedPreferencesUtils sp = SharedPreferencesUtils.getInstance(context);
        assertFalse(sp.isuserlogin(context));

        sp.saveToken(true, "token-1");
        assertTrue(sp.isuserlogin(context));
        assertEquals("token-1", SharedPreferencesUtils.getToken(context));

        sp.saveToken(false, "");
        assertFalse(sp.isuserlogin(context));
        assertEquals("", SharedPreferencesUtils.getToken(context));
    }

    @Test
    public void oldLoginIsSeenByTheNewScreensAndOldLogoutClearsIt() {
        new SharedPreferencesUtils(context).saveUsreInfo(context, true, "old-id");
        assertTrue(SharedPreferencesUtils.getInstance(context).isuserlogin(context));
        assertEquals("old-id", SharedPreferencesUtils.getToken(context));

        new SharedPreferencesUtils(context).clearUserInfo(context);
        assertFalse(SharedPreferencesUtils.getInstance(context).isuserlogin(context));
    }

    @Test
    public void profileValuesAreReadUnderTheNamesTheyAreSavedWith() {
        SharedPreferencesUtils sp = SharedPreferencesUtils.getInstance(context);
        sp.setName("Tom");
        sp.setQianm("hello");
        assertEquals("Tom", SharedPreferencesUtils.getUserName());
        assertEquals("hello", SharedPreferencesUtils.getSignature(context));
    }
}

package com.hh.DG11;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.pricecomparison.SentRequests;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The app's MyApplication under Robolectric (robolectric.properties), plus what the test JVM needs
 * between tests, since Robolectric keeps static state from one test to the next: ButterKnife's
 * click debounce switches itself on again with a message to the main looper, which Robolectric
 * drops at the end of a test; and a test that recorded requests gets the app's own client back.
 */
public class TestApp extends MyApplication implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            SentRequests.stop();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}

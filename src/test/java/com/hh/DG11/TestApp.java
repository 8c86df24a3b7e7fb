package com.hh.DG11;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.ApiGenerator;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The app's MyApplication under Robolectric (robolectric.properties), plus what the test JVM needs
 * between tests, since Robolectric keeps static state from one test to the next: ButterKnife's
 * click debounce switches itself on again with a message to the main looper, which Robolectric
 * drops at the end of a test; and a call of the app's client still queued on the main looper
 * (where care/Replies runs them) when Robolectric drops that queue never finishes, so it would
 * keep one of OkHttp's five places per host for good and, after five such, no later call would
 * reach the stand-in: the client runs any number at once.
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
            // Set back after every test: the message that would switch it on again is dropped with
            // the looper, and a false left behind swallows the next test's first click.
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field retrofit = ApiGenerator.class.getDeclaredField("retrofit");
            retrofit.setAccessible(true);
            Object client = ((Retrofit) retrofit.get(null)).callFactory();
            // Unlimited requests, so calls stranded by a dropped queue can never use up the
            // per-host limit.
            if (client instanceof OkHttpClient) {
                ((OkHttpClient) client).dispatcher().setMaxRequests(Integer.MAX_VALUE);
                ((OkHttpClient) client).dispatcher().setMaxRequestsPerHost(Integer.MAX_VALUE);
            }
        } catch (Exception e) {
            // A missing field or class fails the run rather than leaving a previous test's state
            // behind.
            throw new AssertionError(e);
        }
    }
}

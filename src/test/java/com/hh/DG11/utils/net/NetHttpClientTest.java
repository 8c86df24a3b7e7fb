/*
 * Checks how NetHttpClient handles replies. Each test installs a fresh FakeNetClient, whose
 * answers map gives the reply body for each path, and a bare Activity to act as the client's
 * context. The listener writes every callback into calls, so an empty string shows that no
 * callback ran. post() sends one request and returns whether SetRequestParams went ahead.
 */
package com.hh.DG11.utils.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.hh.DG11.activity.UserLoginActivity;
import com.hh.DG11.care.Replies;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The older generation's request rules: a reply with reCode 10001 (server restarted) sends the user
 * to the old login, an HTML page counts as an error, and no network sends nothing (and calls back
 * nothing).
 */
@RunWith(RobolectricTestRunner.class)
public class NetHttpClientTest {

    /**
     * Installed again before each test, so answers put in one test do not carry over to the next.
     */
    private FakeNetClient server;
    private Activity activity;
    /**
     * Holds the callbacks in the order they ran, as "error;" or "success:<message>;".
     */
    private final StringBuilder calls = new StringBuilder();
    private final NetHttpClient.CallBackListener listener = new NetHttpClient.CallBackListener() {
        @Override
        public void onError(int nub) {
            calls.append("error;");
        }

        @Override
        public void onSuccess(JSONObject jsonObject) {
            calls.append("success:").append(jsonObject.optString("message")).append(';');
        }
    };

    @Before
    public void setUp() throws Exception {
        server = FakeNetClient.install();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Uses 0 for the last two constructor arguments. emptyReplyClosesTheLoadingDialog passes 1 in
     * the fifth position and gets a loading dialog.
     */
    private boolean post() {
        return new NetHttpClient(listener, activity, new RequestParams("token", "t"), "/json/getUserInfoJson.html", 0, 0)
                .SetRequestParams();
    }

    /** The stand-in answers an unknown token with reCode 10001 */
    @Test
    public void serverRestartOpensTheOldLogin() {
        // This test uses the Replies server instead of an answers entry; the server answers this
        // token with reCode 10001.
        Replies.startServer();
        try {
            assertTrue(post());
            Replies.await(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("服务器重启，敬请谅解~", ShadowToast.getTextOfLatestToast());
            // A 10001 reply runs neither onSuccess nor onError; it only shows the toast and starts
            // UserLoginActivity.
            assertEquals("", calls.toString());
            assertEquals(UserLoginActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            Replies.stopServer();
        }
    }

    /** A busy server's HTML page (the stand-in answers JSON only) */
    @Test
    public void htmlIsAnError() {
        // The body is valid JSON, but its message holds an HTML page, and the client treats that
        // as an error.
        server.answers.put("/json/getUserInfoJson.html", "{\"message\":\"<html>busy</html>\"}");
        post();
        assertEquals("error;", calls.toString());
        // An HTML reply starts no login screen, unlike a 10001 reply.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** An empty reply is an error and closes the loading dialog */
    @Test
    public void emptyReplyClosesTheLoadingDialog() {
        server.answers.put("/json/getUserInfoJson.html", "");
        // With 1 in the fifth argument, the client shows a loading dialog that must be closed once
        // the empty reply fails.
        new NetHttpClient(listener, activity, new RequestParams("token", "t"), "/json/getUserInfoJson.html", 1, 0)
                .SetRequestParams();
        assertEquals("error;", calls.toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withoutNetworkNothingIsSent() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, SetRequestParams returns false and runs no callback.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(post());
        assertEquals("", calls.toString());
    }
}

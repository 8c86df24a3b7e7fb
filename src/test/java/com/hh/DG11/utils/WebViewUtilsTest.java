package com.hh.DG11.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.braratra.h5.activity.H5BourdlActivity;
import com.braratra.h5.activity.H5JuanDetilActivity;
import com.braratra.h5.activity.H5JuanlActivity;
import com.hh.DG11.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Links inside the older destination pages: each kind of page opens its own H5 screen, which loads
 * the link.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewUtilsTest {

    private String opened(Activity from, String url) {
        WebViewUtils.loadUrl(url, from);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(url, next.getStringExtra("url"));
        return next.getComponent().getClassName();
    }

    @Test
    public void eachPageKindOpensItsScreen() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        String couponDetail = "file:///android_asset/Mu_juan_detail.html?id=3";
        assertEquals(H5JuanDetilActivity.class.getName(), opened(from, couponDetail));
        assertEquals(H5JuanlActivity.class.getName(), opened(from, "file:///android_asset/Mu_juan.html?mallEn=m"));
        assertEquals(H5BourdlActivity.class.getName(),
                opened(from, "file:///android_asset/Mu_brand.html?mallEn=m&destinationMallPic=p"));

        WebViewUtils.loadUrl("file:///android_asset/other.html", from);
        assertEquals("这个activity还没有写！", ShadowToast.getTextOfLatestToast());

        Intent intent = new Intent(from, H5JuanDetilActivity.class).putExtra("url", couponDetail);
        H5JuanDetilActivity screen = Robolectric.buildActivity(H5JuanDetilActivity.class, intent).setup().get();
        assertEquals(couponDetail, shadowOf((WebView) screen.findViewById(R.id.h5detil)).getLastLoadedUrl());
    }
}

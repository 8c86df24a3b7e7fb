package com.hh.DG11.base;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.hh.DG11.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The user path ("jf") sent with requests: a new node is appended, a node already on the path
 * cuts the path back to it.
 */
@RunWith(RobolectricTestRunner.class)
public class ConstantTest {

    @Test
    public void appPathAppendsNewNodesAndGoesBackToKnownOnes() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferencesUtils.getInstance(context).setAppPath("home,countryHot");

        Constant.appPathDuplicateRemoval(context, "item05");
        assertEquals("home,countryHot,item05", SharedPreferencesUtils.getAppPath(context));

        Constant.appPathDuplicateRemoval(context, "countryHot");
        assertEquals("home,countryHot", SharedPreferencesUtils.getAppPath(context));
    }
}

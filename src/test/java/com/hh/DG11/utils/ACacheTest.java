package com.hh.DG11.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The home feed cache expires after its save time; lists are kept until removed.
 */
@RunWith(RobolectricTestRunner.class)
public class ACacheTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void stringIsReadUntilItsSaveTimeHasPassed() {
        ACache cache = ACache.get(context);
        cache.put("HomeFragment", "{\"success\":true}", 86400);
        assertEquals("{\"success\":true}", cache.getAsString("HomeFragment"));

        cache.put("HomeFragment", "{\"success\":true}", -1);
        assertNull(cache.getAsString("HomeFragment"));
    }

    @Test
    public void listIsReadBackUntilRemoved() {
        ACache cache = ACache.get(context);
        cache.put("DestinationMallPopWindow", new ArrayList<>(Arrays.asList("日本", "韩国")));
        assertEquals(Arrays.asList("日本", "韩国"), cache.getAsArray("DestinationMallPopWindow"));

        cache.remove("DestinationMallPopWindow");
        assertNull(cache.getAsArray("DestinationMallPopWindow"));
    }
}

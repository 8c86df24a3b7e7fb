package com.hh.DG11.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Rules the update prompt and the price rows rest on.
 */
public class StringUtilsTest {

    @Test
    public void compareVersionComparesEachNumberedPart() {
        assertEquals(1, StringUtils.compareVersion("1.2.10", "1.2.9"));
        assertEquals(-1, StringUtils.compareVersion("1.9", "1.10"));
        assertEquals(0, StringUtils.compareVersion("2.0", "2.0.0"));
        assertEquals(1, StringUtils.compareVersion("2.0.1", "2.0"));
    }

    @Test
    public void domesticPriceIsHiddenWhenNotAboveTheLowestAndLowPricesNotAllowed() {
        assertTrue(StringUtils.isHidePrice("100.0", "100.0", "false"));
        assertFalse(StringUtils.isHidePrice("120.0", "100.0", "false"));
        assertFalse(StringUtils.isHidePrice("80.0", "100.0", "true"));
    }
}

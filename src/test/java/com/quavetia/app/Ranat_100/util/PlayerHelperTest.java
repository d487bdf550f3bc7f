/*
 * Plain JUnit checks of PlayerHelper's arithmetic, needing no Android runtime.
 */
package com.quavetia.app.Ranat_100.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PlayerHelperTest {
    private final PlayerHelper helper = new PlayerHelper();

    @Test
    public void formatsMillisecondsAsMinutesAndPaddedSeconds() {
        // 999 ms truncates to 0 s. 3,660,000 ms is 3660 s, shown as 61:00 because the minutes
        // never roll over into hours.
        assertEquals("0:00", helper.formatTime(999));
        assertEquals("1:05", helper.formatTime(65_000));
        assertEquals("61:00", helper.formatTime(3_660_000));
    }

    @Test
    public void percentageOfTheDuration() {
        // 750*100/2000 = 37.5, which truncates to 37.
        assertEquals(37, helper.getProgressPercentage(750, 2000));
        assertEquals(100, helper.getProgressPercentage(2000, 2000));
        assertEquals(0, helper.getProgressPercentage(0, 0));
    }

    @Test
    public void positionFromAPercentage() {
        assertEquals(1000, helper.progressToPosition(50, 2000));
        // 100 * 2,000,000,000 exceeds the int range; the long cast in progressToPosition keeps the
        // result exact.
        assertEquals(2_000_000_000, helper.progressToPosition(100, 2_000_000_000));
    }
}

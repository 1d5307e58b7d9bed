/*
 * Checks the default limit profile from BPLimitProvider: awake readings that equal the systolic or
 * diastolic limit count as above it, and the ABPM night-to-day ratio is classified at the bounds
 * 1.0, 0.9 and 0.8.
 */
package de.fenbetia.bplimits;

import de.fenbetia.bplimits.BPLimitProvider.DippingClassification;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class BPLimitProviderTest {

    /**
     * The profile is built once per test instance; init must run before getProfile.
     */
    private final BPLimitProvider.BPLimitProfile profile = new BPLimitProvider().init().getProfile();

    @Test
    void aReadingAtTheLimitCountsAsAbove() {
        var awake = profile.getAwakeEntry();
        // The awake limits are 135 systolic and 85 diastolic, and reaching them counts as above:
        // 135 is above, 134 is not.
        assertTrue(awake.sysAboveLimit(135));
        assertFalse(awake.sysAboveLimit(134));
        assertTrue(awake.diaAboveLimit(85));
        assertFalse(awake.diaAboveLimit(84));
        assertTrue(profile.getAsleepEntry().asleep());
        assertEquals(120, profile.getAsleepEntry().sys());
        assertEquals(80, profile.getAllTimeEntry().dia());
    }

    @Test
    void dippingIsClassifiedByTheNightToDayRatio() {
        var thresholds = profile.getLimits().get(BPLimitProvider.LIMIT_CATEGORY.ABPM).dippingClassification();
        // The traced bounds are: 1.01 is INVERSE; 1.0 down to 0.91 is NON; 0.9 down to 0.8 is
        // NORMAL; 0.79 is EXTREME. So 1.0 and 0.8 both belong to the class on their upper side.
        assertEquals(DippingClassification.INVERSE, thresholds.getClassification(1.01));
        assertEquals(DippingClassification.NON, thresholds.getClassification(1.0));
        assertEquals(DippingClassification.NON, thresholds.getClassification(0.91));
        assertEquals(DippingClassification.NORMAL, thresholds.getClassification(0.9));
        assertEquals(DippingClassification.NORMAL, thresholds.getClassification(0.8));
        assertEquals(DippingClassification.EXTREME, thresholds.getClassification(0.79));
    }
}

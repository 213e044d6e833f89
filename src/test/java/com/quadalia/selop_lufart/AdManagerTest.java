/*
 * Checks AdManager's navigation counter under Robolectric, where the ad calls load nothing and so
 * never stop a navigation.
 */
package com.quadalia.selop_lufart;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @Before
    public void setUp() {
        // The counter and choice are static and outlive each test, so they are zeroed first.
        ScreenTestSupport.resetAppState();
    }

    @Test
    public void everyThirdNavigationResetsTheCountAndStillOpensTheTarget() {
        HxaAllistedModsy from = Robolectric.buildActivity(HxaAllistedModsy.class).setup().get();
        // Starting from 0, three calls give 1, 2 and then 0, so the third call resets the count,
        // and every call must still open HxaActDownloy.
        for (int expectedCount : new int[]{1, 2, 0}) {
            AdManager.navigateWithAd(from, HxaActDownloy.class);
            assertEquals(expectedCount, AdManager.navigationCount);
            assertEquals(HxaActDownloy.class.getName(), ScreenTestSupport.startedScreen());
        }
    }
}

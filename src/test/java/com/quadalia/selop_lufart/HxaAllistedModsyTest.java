/*
 * Checks that the mod list's buttons store the matching choice and open the download screen.
 */
package com.quadalia.selop_lufart;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HxaAllistedModsyTest {

    @Before
    public void setUp() {
        ScreenTestSupport.resetAppState();
    }

    @Test
    public void pickingAModSetsTheChoiceAndOpensTheDownloadScreen() {
        HxaAllistedModsy activity = Robolectric.buildActivity(HxaAllistedModsy.class).setup().get();
        activity.findViewById(R.id.btnModTwo).performClick();
        assertEquals(2, DialogHelper.imageChoice);
        assertEquals(HxaActDownloy.class.getName(), ScreenTestSupport.startedScreen());

        // A second click on the same screen overwrites the choice with 3. startedScreen takes each
        // started intent off Robolectric's queue, so this assertion sees only the new one.
        activity.findViewById(R.id.btnModThree).performClick();
        assertEquals(3, DialogHelper.imageChoice);
        assertEquals(HxaActDownloy.class.getName(), ScreenTestSupport.startedScreen());
    }
}

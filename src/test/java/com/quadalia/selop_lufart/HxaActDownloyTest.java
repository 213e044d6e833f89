/*
 * Checks that the download screen loads the image for the stored choice and that its button opens
 * the install screen.
 */
package com.quadalia.selop_lufart;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HxaActDownloyTest {

    @Before
    public void setUp() {
        ScreenTestSupport.resetAppState();
    }

    @Test
    public void showsTheChosenModAndOpensTheInstallScreen() {
        DialogHelper.imageChoice = 2;
        HxaActDownloy activity = Robolectric.buildActivity(HxaActDownloy.class).setup().get();
        // With a choice of 2 the screen loads imageUrls[1]. The test identifies that picture by
        // the colour of its centre pixel, not by its URL.
        assertEquals(Color.rgb(56, 142, 60), ScreenTestSupport.loadedCentrePixel(activity.findViewById(R.id.igDownlo)));

        // The click runs through AdManager.navigateWithAd, so opening HxaInstaMey also checks that
        // path.
        activity.findViewById(R.id.btnDownlo).performClick();
        assertEquals(HxaInstaMey.class.getName(), ScreenTestSupport.startedScreen());
    }
}

/*
 * Checks the install screen: its picture, the loading dialog, the timed move to the final screen,
 * and what cancelling or pressing back does to that pending move. Time passes only by idling
 * Robolectric's main looper, so each delay can be tested to the millisecond.
 */
package com.quadalia.selop_lufart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HxaInstaMeyTest {
    private HxaInstaMey activity;

    @Before
    public void setUp() {
        ScreenTestSupport.resetAppState();
        // Choice 1 loads imageUrls[0], which is checked by its centre pixel below.
        DialogHelper.imageChoice = 1;
        activity = Robolectric.buildActivity(HxaInstaMey.class).setup().get();
    }

    @Test
    public void installShowsTheLoadingDialogThenOpensTheFinalScreen() {
        assertEquals(Color.rgb(211, 47, 47), ScreenTestSupport.loadedCentrePixel(activity.findViewById(R.id.igInstall)));

        activity.findViewById(R.id.btnstarInsta).performClick();
        // The loading dialog is an AlertDialog, not DialogHelper.dialog, so it is taken from
        // Robolectric's latest alert dialog.
        AlertDialog loading = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(loading.isShowing());
        assertEquals("Installing Mod, Plz Wait..", ((TextView) loading.findViewById(R.id.txtloadi)).getText().toString());

        // Nothing has started at 4855 ms and the final screen opens at 4856 ms, so the delay is
        // exactly 4856 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4855));
        assertNull(ScreenTestSupport.startedScreen());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(loading.isShowing());
        assertEquals(HxaEnFimay.class.getName(), ScreenTestSupport.startedScreen());
        assertTrue(activity.isFinishing());
        // The delayed move goes through navigateWithAd, so it raises the counter from 0 to 1.
        assertEquals(1, AdManager.navigationCount);
    }

    @Test
    public void installAtTheIntervalResetsTheCountAndStillOpensTheFinalScreen() {
        // Starting at the interval makes the delayed navigation the one that resets the count to
        // 0.
        AdManager.navigationCount = AdManager.interstitialInterval;
        activity.findViewById(R.id.btnstarInsta).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4856));
        assertEquals(0, AdManager.navigationCount);
        assertEquals(HxaEnFimay.class.getName(), ScreenTestSupport.startedScreen());
    }

    @Test
    public void aRepeatedInstallOpensTheFinalScreenOnceAndBackCancelsIt() {
        activity.findViewById(R.id.btnstarInsta).performClick();
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        // After 2000 ms the first install's 4856 ms delay is still pending when the second click
        // comes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        activity.findViewById(R.id.btnstarInsta).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10000));
        assertEquals(HxaEnFimay.class.getName(), ScreenTestSupport.startedScreen());
        // Across the cancelled first run and the second run, only one final screen opens in 10 s.
        assertNull(ScreenTestSupport.startedScreen());

        HxaInstaMey left = Robolectric.buildActivity(HxaInstaMey.class).setup().get();
        left.findViewById(R.id.btnstarInsta).performClick();
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        // Back pressed while an install is pending opens the download screen. After that, the
        // pending move never opens the final screen.
        left.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10000));
        assertEquals(HxaActDownloy.class.getName(), ScreenTestSupport.startedScreen());
        assertNull(ScreenTestSupport.startedScreen());
    }

    @Test
    public void backOpensTheDownloadScreen() {
        // Back goes to the download screen and finishes the install screen.
        activity.onBackPressed();
        assertEquals(HxaActDownloy.class.getName(), ScreenTestSupport.startedScreen());
        assertTrue(activity.isFinishing());
    }
}

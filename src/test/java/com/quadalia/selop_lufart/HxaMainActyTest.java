/*
 * Checks the main screen's buttons, its storage permission request, and the two dialogs that view
 * a web page, under Robolectric.
 */
package com.quadalia.selop_lufart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HxaMainActyTest {
    private HxaMainActy activity;

    @Before
    public void setUp() {
        ScreenTestSupport.resetAppState();
        activity = Robolectric.buildActivity(HxaMainActy.class).setup().get();
        // Anything started while the screen was set up is dropped, so each test sees only the
        // intents its own clicks start.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @Test
    public void startsWithItsButtonsAndAsksForStorage() {
        for (int id : new int[]{R.id.modSuggest, R.id.modActivNow, R.id.modActuel}) {
            assertTrue(activity.findViewById(id) instanceof Button);
        }
        // The storage permission must be among those the screen asked for while it started.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }

    @Test
    public void allModsOpensTheModList() {
        activity.findViewById(R.id.modActuel).performClick();
        assertEquals(HxaAllistedModsy.class.getName(), ScreenTestSupport.startedScreen());
    }

    @Test
    public void suggestedModViewsItsPageOrToasts() {
        assertDialogViewsPage(R.id.modSuggest, "Suggested Mod", "Check out this Mcpe mod", AdManager.suggestedModUrl);
    }

    @Test
    public void installationWizardViewsActivationPageOrToasts() {
        assertDialogViewsPage(R.id.modActivNow, "Installation Wizard", "This page helps you to Activate mods in MCPE", AdManager.activationUrl);
    }

    /**
     * Runs one dialog three times: cancel starts nothing; confirm views an https URL; and with
     * resolution checked, confirm shows the toast. The dialog is closed after each run.
     */
    private void assertDialogViewsPage(int button, String title, String message, String url) {
        activity.findViewById(button).performClick();
        assertEquals(title, ScreenTestSupport.dialogText(R.id.modTxtTtle));
        assertEquals(message, ScreenTestSupport.dialogText(R.id.moDialogInfo));
        // btnDialogOho closes the dialog without starting anything.
        ScreenTestSupport.clickDialog(R.id.btnDialogOho);
        assertFalse(DialogHelper.dialog.isShowing());
        assertNull(ScreenTestSupport.startedIntent());

        activity.findViewById(button).performClick();
        ScreenTestSupport.clickDialog(R.id.btnModYah);
        Intent viewed = ScreenTestSupport.startedIntent();
        assertEquals(Intent.ACTION_VIEW, viewed.getAction());
        assertEquals(Uri.parse(url), viewed.getData());
        assertEquals("https", viewed.getData().getScheme());
        assertFalse(DialogHelper.dialog.isShowing());

        // Nothing resolves the page URL, so with resolution checked the view intent fails. The
        // screen shows the no-internet toast and still closes the dialog.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(button).performClick();
        ScreenTestSupport.clickDialog(R.id.btnModYah);
        assertEquals("No Internet To load Data!!", ShadowToast.getTextOfLatestToast());
        assertNull(ScreenTestSupport.startedIntent());
        assertFalse(DialogHelper.dialog.isShowing());
    }
}

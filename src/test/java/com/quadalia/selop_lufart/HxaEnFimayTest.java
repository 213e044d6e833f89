/*
 * Drives the final screen's dialogs under Robolectric. A faked package manager decides whether
 * Minecraft or a browser can be found. Each dialog flow runs twice: first with Robolectric
 * starting any intent, then with checkActivities(true), where an intent that nothing resolves
 * fails and the screen shows its fallback.
 */
package com.quadalia.selop_lufart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HxaEnFimayTest {
    /**
     * The package name is used both to register a fake launcher activity and to build the expected
     * store page URL.
     */
    private static final String MINECRAFT = "com.mojang.minecraftpe";
    private HxaEnFimay activity;
    private ShadowPackageManager packageManager;

    @Before
    public void setUp() {
        ScreenTestSupport.resetAppState();
        // Set before the activity is built, since onCreate reads it to choose the picture.
        DialogHelper.imageChoice = 3;
        // Its shadow lets tests add activities and resolvers that intent resolution will then
        // find.
        packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        activity = Robolectric.buildActivity(HxaEnFimay.class).setup().get();
    }

    @Test
    public void showsTheChosenModAndBackOpensTheModList() {
        // Choice 3 loads imageUrls[2]; the expected colour is the centre pixel of that picture.
        assertEquals(Color.rgb(25, 118, 210), ScreenTestSupport.loadedCentrePixel(activity.findViewById(R.id.imgimda)));

        // Back goes to the mod list and finishes this screen; it does not return to the install
        // screen.
        activity.onBackPressed();
        assertEquals(HxaAllistedModsy.class.getName(), ScreenTestSupport.startedScreen());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherModsOpensTheModList() {
        activity.findViewById(R.id.otherModsMain).performClick();
        assertEquals("Discover Other Addons", ScreenTestSupport.dialogText(R.id.modTxtTtle));
        ScreenTestSupport.clickDialog(R.id.btnModYah);
        assertEquals(HxaAllistedModsy.class.getName(), ScreenTestSupport.startedScreen());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wizardShowsActivationThatViewsItsPageOrToasts() {
        activity.findViewById(R.id.wizardBtn).performClick();
        assertEquals("Launch Wizard", ScreenTestSupport.dialogText(R.id.modTxtTtle));
        // A reference to the first dialog is kept, because DialogHelper.dialog points at the
        // newest one once the next dialog opens.
        Dialog wizard = DialogHelper.dialog;
        ScreenTestSupport.clickDialog(R.id.btnModYah);
        assertEquals("Activation", ScreenTestSupport.dialogText(R.id.modTxtTtle));
        assertTrue(DialogHelper.dialog.isShowing());
        // The wizard dialog is closed before the activation dialog replaces it.
        assertFalse(wizard.isShowing());
        ScreenTestSupport.clickDialog(R.id.btnModYah);
        // While any intent may start, confirming activation views AdManager.activationUrl and
        // closes the dialog.
        assertEquals(Uri.parse(AdManager.activationUrl), ScreenTestSupport.startedIntent().getData());
        assertFalse(DialogHelper.dialog.isShowing());

        // From here on, an intent that no activity resolves fails to start. Nothing handles the
        // activation URL, so the same two clicks end in the toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.wizardBtn).performClick();
        ScreenTestSupport.clickDialog(R.id.btnModYah);
        ScreenTestSupport.clickDialog(R.id.btnModYah);
        assertEquals("No Internet Connection!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void launchWithMinecraftInstalledStartsIt() {
        ComponentName minecraft = new ComponentName(MINECRAFT, MINECRAFT + ".MainActivity");
        packageManager.addActivityIfNotPresent(minecraft);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // An activity with a MAIN/LAUNCHER filter is what a launch intent for the package resolves
        // to, so this makes Minecraft count as installed.
        packageManager.addIntentFilterForActivity(minecraft, launcher);

        activity.findViewById(R.id.mainAppStart).performClick();
        assertEquals("Launch MCPE", ScreenTestSupport.dialogText(R.id.modTxtTtle));
        ScreenTestSupport.clickDialog(R.id.btnModYah);
        // Before Minecraft starts, a second "What Next?!" dialog opens, and only its confirm
        // button launches the game.
        assertEquals("What Next?!", ScreenTestSupport.dialogText(R.id.modTxtTtle));
        assertTrue(DialogHelper.dialog.isShowing());
        ScreenTestSupport.clickDialog(R.id.btnModYah);
        assertEquals(minecraft, ScreenTestSupport.startedIntent().getComponent());
    }

    @Test
    public void launchWithoutMinecraftOpensItsStorePage() {
        activity.findViewById(R.id.mainAppStart).performClick();
        Dialog launch = DialogHelper.dialog;
        ScreenTestSupport.clickDialog(R.id.btnModYah);
        assertEquals("No Minecraft!", ScreenTestSupport.dialogText(R.id.modTxtTtle));
        assertTrue(DialogHelper.dialog.isShowing());
        assertFalse(launch.isShowing());
        ScreenTestSupport.clickDialog(R.id.btnModYah);
        // With nothing installed and every intent allowed, the store offer uses a market: URI.
        assertEquals("market", ScreenTestSupport.startedIntent().getData().getScheme());

        Uri storePage = Uri.parse("https://play.google.com/store/apps/details?id=" + MINECRAFT);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.View";
        // Only the https store page gets a resolver, so once resolution is checked the market:
        // intent cannot start.
        packageManager.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, storePage), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.mainAppStart).performClick();
        ScreenTestSupport.clickDialog(R.id.btnModYah);
        ScreenTestSupport.clickDialog(R.id.btnModYah);
        // The https store page is the screen's fallback when the market: intent fails.
        assertEquals(storePage, ScreenTestSupport.startedIntent().getData());
    }
}

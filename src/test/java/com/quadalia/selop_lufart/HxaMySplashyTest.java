/*
 * Checks that the app's launcher entry is the splash screen, and that building it fails inside
 * HxaMySplashy with a NullPointerException and opens no other screen.
 */
package com.quadalia.selop_lufart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HxaMySplashyTest {

    @Test
    public void launcherStopsAtTheRefusedIntegrityCheckAndOpensNoScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's launcher intent must name HxaMySplashy, or the rest of the test would
        // cover the wrong screen.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(HxaMySplashy.class.getName(), launch.getComponent().getClassName());

        NullPointerException crash = assertThrows(NullPointerException.class, () -> Robolectric.buildActivity(HxaMySplashy.class, launch).setup());
        // The top stack frame belongs to HxaMySplashy, so the exception comes from the splash
        // screen's own code, not from Robolectric.
        assertEquals(HxaMySplashy.class.getName(), crash.getStackTrace()[0].getClassName());
        // Three seconds of main looper time let any delayed navigation run; none must start a
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(ScreenTestSupport.startedScreen());
    }
}

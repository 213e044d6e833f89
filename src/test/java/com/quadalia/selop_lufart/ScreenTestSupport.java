package com.quadalia.selop_lufart;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.locks.LockSupport;

// Helpers that the screen tests share: the app's static state, the host's part for Picasso, started screens and dialogs.
final class ScreenTestSupport {

    /**
     * Clears the static count and choice that screens read and write, and registers Picasso's
     * provider under the authority the app's manifest would give it.
     */
    static void resetAppState() {
        AdManager.navigationCount = 0;
        DialogHelper.imageChoice = 0;
        Robolectric.setupContentProvider(PicassoProvider.class, "com.quadalia.selop_lufart.com.squareup.picasso");
    }

    // Waits up to 30 s of real time for Picasso's worker thread to hand the picture to the view, and gives its centre pixel.
    static int loadedCentrePixel(ImageView view) {
        // Parking lets the worker thread decode, and idling delivers its result on the main
        // looper.
        for (int i = 0; i < 600 && view.getDrawable() == null; i++) {
            LockSupport.parkNanos(Duration.ofMillis(50).toNanos());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // If nothing loaded in time, this throws and fails the test.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    static String startedScreen() {
        Intent started = startedIntent();
        return started == null ? null : started.getComponent().getClassName();
    }

    static Intent startedIntent() {
        // Each call removes the next started intent, so a second call shows whether only one
        // screen was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String dialogText(int id) {
        return ((TextView) DialogHelper.dialog.findViewById(id)).getText().toString();
    }

    static void clickDialog(int id) {
        DialogHelper.dialog.findViewById(id).performClick();
    }
}

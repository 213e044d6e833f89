/*
 * Central static helper shared by every screen: it fetches one native ad into a given container,
 * decodes Base64 text, loads images into views through Picasso, and starts activities with an
 * interstitial inserted at a fixed interval. All state lives in static fields, so navigationCount
 * is shared by every activity that calls navigateWithAd or reads the counter directly. The native
 * and interstitial callbacks registered here replace earlier ones globally in the Appodeal SDK.
 * Callers must pass an Activity as the Context, because both ad paths cast it.
 */
package com.quadalia.selop_lufart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.widget.ImageView;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.appodeal.ads.NativeAd;
import com.appodeal.ads.NativeCallbacks;
import com.appodeal.ads.native_ad.views.NativeAdViewContentStream;
import com.squareup.picasso.Picasso;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class AdManager {

    /**
     * Replaced by each loadNativeAd call, so it holds only the latest batch fetched, from
     * whichever screen asked last.
     */
    public static List<NativeAd> nativeAds;
    /**
     * Decoded once when the class initializes; the activation dialogs open this string as a web
     * link.
     */
    public static String activationUrl = decodeBase64("aHR0cHM6Ly93d3cubWluZWNyYWZ0Lm5ldC9lbi11cy9hZGRvbnM=");
    public static String suggestedModUrl = decodeBase64("aHR0cHM6Ly9wbGF5Lmdvb2dsZS5jb20vc3RvcmUvc2VhcmNoP3E9bWNwZSUyMG1vZHMmYz1hcHBz");
    public static String placeholderText = "";
    /**
     * Kept encoded here; DialogHelper decodes these three into its imageUrls array in this same
     * order.
     */
    public static String encodedImageUrl1 = "ZmlsZTovLy9hbmRyb2lkX2Fzc2V0L21vZDEucG5n";
    public static String encodedImageUrl2 = "ZmlsZTovLy9hbmRyb2lkX2Fzc2V0L21vZDIucG5n";
    public static String encodedImageUrl3 = "ZmlsZTovLy9hbmRyb2lkX2Fzc2V0L21vZDMucG5n";
    /**
     * Counts direct navigations since the last interstitial attempt; navigateWithAd and
     * HxaInstaMey both compare it with interstitialInterval and reset it to zero when they match.
     */
    public static int navigationCount = 0;
    public static int interstitialInterval = 2;

    /**
     * Auto-caching is turned off so each call makes one explicit cache request. When the SDK
     * reports a load, one native ad is taken and wrapped in a new NativeAdViewContentStream added
     * to the container. Each call sets new global native callbacks, so when two screens call this
     * before a load arrives, the callback set last is the one that adds the ad, into its own
     * container.
     */
    public static void loadNativeAd(Context context, NativeAdViewContentStream container) {
        nativeAds = new ArrayList<>();
        Appodeal.setAutoCache(Appodeal.NATIVE, false);
        Appodeal.cache((Activity) context, Appodeal.NATIVE);
        Appodeal.setNativeCallbacks(new NativeCallbacks() {
            @Override
            public void onNativeLoaded() {
                nativeAds = Appodeal.getNativeAds(1);
                container.addView(new NativeAdViewContentStream(context, nativeAds.get(0)));
            }

            @Override
            public void onNativeFailedToLoad() {

            }

            @Override
            public void onNativeShown(NativeAd ad) {

            }

            @Override
            public void onNativeShowFailed(NativeAd ad) {

            }

            @Override
            public void onNativeClicked(NativeAd ad) {

            }

            @Override
            public void onNativeExpired() {

            }
        });
    }

    public static String decodeBase64(String encoded) {
        // Base64.DEFAULT accepts input with line breaks; the decoded bytes are read as UTF-8 text.
        byte[] decodedBytes = Base64.decode(encoded, Base64.DEFAULT);
        return new String(decodedBytes, StandardCharsets.UTF_8);
    }

    public static void loadImage(String url, ImageView imageView) {
        // Picasso loads in the background and sets the image on the view once it is ready, so this
        // returns before the image appears.
        Picasso.get().load(url).into(imageView);
    }

    // Shows an interstitial on every third navigation, otherwise opens the target directly.
    public static void navigateWithAd(Context context, Class target) {
        // With interstitialInterval 2, the first and second calls go straight through and raise
        // the counter to 1 and 2; the third finds 2 == 2, resets to 0 and tries the interstitial.
        // The reset happens even when no interstitial is loaded, so a missing ad still restarts
        // the cycle.
        if (navigationCount == interstitialInterval) {
            navigationCount = 0;
            if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
                Appodeal.show((Activity) context, Appodeal.INTERSTITIAL);
                // The target opens only from onInterstitialClosed, onInterstitialFailedToLoad or
                // onInterstitialShowFailed, so the calling screen stays in front until one of
                // these fires.
                Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
                    @Override
                    public void onInterstitialClosed() {
                        context.startActivity(new Intent(context, target));
                    }

                    @Override
                    public void onInterstitialLoaded(boolean isPrecache) {

                    }

                    @Override
                    public void onInterstitialFailedToLoad() {
                        context.startActivity(new Intent(context, target));
                    }

                    @Override
                    public void onInterstitialShown() {

                    }

                    @Override
                    public void onInterstitialShowFailed() {
                        context.startActivity(new Intent(context, target));
                    }

                    @Override
                    public void onInterstitialClicked() {

                    }

                    @Override
                    public void onInterstitialExpired() {

                    }
                });

            } else {
                context.startActivity(new Intent(context, target));
            }
        }  else {
            context.startActivity(new Intent(context, target));
            // The counter rises only on this direct path, so only navigations without an ad
            // attempt count toward the next interstitial.
            navigationCount++;
        }
    }
}

/*
 * Detail screen for a chosen mod: it shows a native ad and the image picked by
 * DialogHelper.imageChoice. Each of its three buttons opens a confirmation dialog and then puts
 * the next step behind a rewarded video. That step runs when the video closes, when it fails to
 * load, or at once when no video is loaded. The steps are opening HxaAllistedModsy, showing the
 * activation-link dialog, or checking for the game package and then either launching it or opening
 * its store page. Back navigation goes through AdManager.navigateWithAd and then finishes this
 * screen.
 */
package com.quadalia.selop_lufart;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.RewardedVideoCallbacks;

public class HxaEnFimay extends AppCompatActivity {

    /**
     * The lookup throws NameNotFoundException when the package manager has no package by that
     * name, which is read as not installed.
     */
    private boolean isMinecraftInstalled() {
        try {
            getPackageManager().getPackageInfo("com.mojang.minecraftpe", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        // finish() runs at once even when navigateWithAd defers the start until an interstitial
        // closes; that later start still uses this activity as its Context.
        AdManager.navigateWithAd(this, HxaAllistedModsy.class);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.atthelasgde);

        // The ad appears in the container later, once the SDK reports a load.
        AdManager.loadNativeAd(this, findViewById(R.id.mApDealNativ));

        // Values 1 to 3 map to imageUrls indices 0 to 2; any other value leaves imgimda without an
        // image.
        switch (DialogHelper.imageChoice) {
            case 1:
                AdManager.loadImage(DialogHelper.imageUrls[0], findViewById(R.id.imgimda));
                break;
            case 2:
                AdManager.loadImage(DialogHelper.imageUrls[1], findViewById(R.id.imgimda));
                break;
            case 3:
                AdManager.loadImage(DialogHelper.imageUrls[2], findViewById(R.id.imgimda));
                break;
        }

        findViewById(R.id.otherModsMain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.showDialog(HxaEnFimay.this, "Discover Other Addons", "Watch an Ads to Discover All Addons", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogHelper.dialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When a rewarded video is ready it is shown, and the callbacks below
                        // decide when HxaAllistedModsy opens; otherwise it opens at once. Each
                        // path that opens it also finishes this screen.
                        if (Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)) {
                            Appodeal.show(HxaEnFimay.this, Appodeal.REWARDED_VIDEO);
                            // This replaces whatever rewarded callbacks another button registered
                            // earlier, so only the handlers from the most recent tap respond.
                            Appodeal.setRewardedVideoCallbacks(new RewardedVideoCallbacks() {
                                @Override
                                public void onRewardedVideoLoaded(boolean isPrecache) {

                                }

                                @Override
                                public void onRewardedVideoFailedToLoad() {
                                    startActivity(new Intent(getBaseContext(), HxaAllistedModsy.class));
                                    finish();
                                }

                                @Override
                                public void onRewardedVideoShown() {

                                }

                                @Override
                                public void onRewardedVideoShowFailed() {

                                }

                                @Override
                                public void onRewardedVideoFinished(double amount, String name) {

                                }

                                @Override
                                public void onRewardedVideoClosed(boolean finished) {
                                    // The finished flag is ignored, so closing the video at any
                                    // point leads on, not only after watching it to the end.
                                    startActivity(new Intent(getBaseContext(), HxaAllistedModsy.class));
                                    finish();
                                }

                                @Override
                                public void onRewardedVideoExpired() {

                                }

                                @Override
                                public void onRewardedVideoClicked() {

                                }
                            });
                        } else {
                            startActivity(new Intent(getBaseContext(), HxaAllistedModsy.class));
                            finish();
                        }
                        // Dismissed after the branch; DialogHelper.dialog still points to this
                        // confirmation because nothing on this path opens another dialog.
                        DialogHelper.dialog.dismiss();
                    }
                });
            }
        });

        findViewById(R.id.wizardBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.showDialog(HxaEnFimay.this, "Launch Wizard", "Watch an Ads for  Activation Steps in Mcpe ", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogHelper.dialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissed first because showActivationDialog replaces
                        // DialogHelper.dialog; dismissing afterwards would close the new
                        // activation dialog instead of this one.
                        DialogHelper.dialog.dismiss();
                        if (Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)) {
                            Appodeal.show(HxaEnFimay.this, Appodeal.REWARDED_VIDEO);
                            Appodeal.setRewardedVideoCallbacks(new RewardedVideoCallbacks() {
                                @Override
                                public void onRewardedVideoLoaded(boolean isPrecache) {

                                }

                                @Override
                                public void onRewardedVideoFailedToLoad() {
                                    // A failed load still leads to the activation dialog, so the
                                    // link can be reached without watching anything.
                                    showActivationDialog();
                                }

                                @Override
                                public void onRewardedVideoShown() {

                                }

                                @Override
                                public void onRewardedVideoShowFailed() {

                                }

                                @Override
                                public void onRewardedVideoFinished(double amount, String name) {

                                }

                                @Override
                                public void onRewardedVideoClosed(boolean finished) {
                                    // As in the other buttons, the finished flag is not checked,
                                    // so an early close still opens the activation dialog.
                                    showActivationDialog();
                                }

                                @Override
                                public void onRewardedVideoExpired() {

                                }

                                @Override
                                public void onRewardedVideoClicked() {

                                }
                            });
                        } else {
                            showActivationDialog();
                        }
                    }
                });
            }
        });

        findViewById(R.id.mainAppStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.showDialog(HxaEnFimay.this, "Launch MCPE", "Watch an Ads to Launch this Mod in Mcpe", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogHelper.dialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissed before the branch for the same reason as the wizard button:
                        // launchMinecraft opens a new dialog and replaces DialogHelper.dialog.
                        DialogHelper.dialog.dismiss();
                        if (Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)) {
                            Appodeal.show(HxaEnFimay.this, Appodeal.REWARDED_VIDEO);
                            Appodeal.setRewardedVideoCallbacks(new RewardedVideoCallbacks() {
                                @Override
                                public void onRewardedVideoLoaded(boolean isPrecache) {

                                }

                                @Override
                                public void onRewardedVideoFailedToLoad() {
                                    launchMinecraft();
                                }

                                @Override
                                public void onRewardedVideoShown() {

                                }

                                @Override
                                public void onRewardedVideoShowFailed() {

                                }

                                @Override
                                public void onRewardedVideoFinished(double amount, String name) {

                                }

                                @Override
                                public void onRewardedVideoClosed(boolean finished) {
                                    launchMinecraft();
                                }

                                @Override
                                public void onRewardedVideoExpired() {

                                }

                                @Override
                                public void onRewardedVideoClicked() {

                                }
                            });
                        } else {
                            launchMinecraft();
                        }
                    }
                });
            }
        });
    }

    /**
     * Opens a follow-up dialog whose positive button sends an ACTION_VIEW intent for
     * AdManager.activationUrl. ActivityNotFoundException, thrown when no app can handle the link,
     * is shown as a toast, and the dialog closes either way.
     */
    public void showActivationDialog() {
        DialogHelper.showDialog(this, "Activation", "Activate mods in MCPE", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.dialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdManager.activationUrl)));
                } catch (ActivityNotFoundException exception) {
                    Toast.makeText(HxaEnFimay.this, "No Internet Connection!", Toast.LENGTH_SHORT).show();
                }
                DialogHelper.dialog.dismiss();
            }
        });
    }

    /**
     * Branches on isMinecraftInstalled: when the package is found, a dialog offers to start it
     * through its launch intent; when it is not, a dialog offers its store listing.
     */
    public void launchMinecraft() {
        if (isMinecraftInstalled()) {
            DialogHelper.showDialog(this, "What Next?!", "Relaunch Minecraft now?", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogHelper.dialog.dismiss();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLaunchIntentForPackage returns null when the package has no launcher
                    // entry, so the flag is added only to a non-null intent.
                    Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.mojang.minecraftpe");
                    if (launchIntent != null) {
                        // FLAG_ACTIVITY_NEW_TASK starts the game in its own task rather than on
                        // this app's back stack.
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    startActivity(launchIntent);
                    DialogHelper.dialog.dismiss();
                }
            });
        } else {
            DialogHelper.showDialog(this, "No Minecraft!", "No Minecraft App detected… Install from Google Play now?", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogHelper.dialog.dismiss();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The market: scheme needs an app store client; when none handles it, the
                    // catch opens the same listing over https instead.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.mojang.minecraftpe")));
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.mojang.minecraftpe")));
                    }
                    DialogHelper.dialog.dismiss();
                }
            });
        }
    }
}

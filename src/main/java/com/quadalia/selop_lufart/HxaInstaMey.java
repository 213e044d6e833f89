/*
 * Install screen: it shows a native ad and the chosen image, and its start button opens a
 * cancelable loading dialog and then, after a fixed delay, moves on to HxaEnFimay. The delayed
 * step repeats AdManager's interstitial-interval logic inline on AdManager.navigationCount, so
 * taps here and navigateWithAd calls elsewhere advance the same counter. The Handler holds the
 * pending step: each tap clears it before posting a new one, and back navigation clears it before
 * leaving.
 */
package com.quadalia.selop_lufart;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;

public class HxaInstaMey extends AppCompatActivity {
    AlertDialog.Builder dialogBuilder;
    AlertDialog loadingDialog;
    /**
     * Created with no Looper argument, so it binds to the thread that builds the activity, the
     * main thread, and the delayed Runnable runs there and can touch views.
     */
    Handler installHandler = new Handler();

    @Override
    public void onBackPressed() {
        // Clearing the pending step keeps it from starting HxaEnFimay after the user has gone
        // back.
        installHandler.removeCallbacksAndMessages(null);
        AdManager.navigateWithAd(this, HxaActDownloy.class);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attoinstamodde);

        AdManager.loadNativeAd(this, findViewById(R.id.mynatma));

        switch (DialogHelper.imageChoice) {
            case 1:
                AdManager.loadImage(DialogHelper.imageUrls[0], findViewById(R.id.igInstall));
                break;
            case 2:
                AdManager.loadImage(DialogHelper.imageUrls[1], findViewById(R.id.igInstall));
                break;
            case 3:
                AdManager.loadImage(DialogHelper.imageUrls[2], findViewById(R.id.igInstall));
                break;
        }

        findViewById(R.id.btnstarInsta).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInstallDialog();
                // Clearing first makes a repeated tap restart the 4856 ms wait instead of queueing
                // several navigations. Each tap still builds a new loading dialog and replaces
                // loadingDialog.
                installHandler.removeCallbacksAndMessages(null);
                installHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is cancelable and may already be closed, so it is dismissed
                        // only while it is still showing.
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }

                        // Same cycle as AdManager.navigateWithAd: with interval 2, the first two
                        // passes go straight to HxaEnFimay and raise the counter, and the third
                        // resets it to 0 and tries the interstitial.
                        if (AdManager.navigationCount == AdManager.interstitialInterval) {
                            AdManager.navigationCount = 0;
                            if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
                                Appodeal.show(HxaInstaMey.this, Appodeal.INTERSTITIAL);
                                    Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
                                        @Override
                                        public void onInterstitialLoaded(boolean isPrecache) {

                                        }

                                        @Override
                                        public void onInterstitialFailedToLoad() {
                                            startActivity(new Intent(HxaInstaMey.this, HxaEnFimay.class));
                                            finish();
                                        }

                                        @Override
                                        public void onInterstitialShown() {

                                        }

                                        @Override
                                        public void onInterstitialShowFailed() {
                                            startActivity(new Intent(HxaInstaMey.this, HxaEnFimay.class));
                                            finish();
                                        }

                                        @Override
                                        public void onInterstitialClicked() {

                                        }

                                        @Override
                                        public void onInterstitialClosed() {
                                            startActivity(new Intent(HxaInstaMey.this, HxaEnFimay.class));
                                            finish();
                                        }

                                        @Override
                                        public void onInterstitialExpired() {

                                        }
                                    });

                            } else {
                                startActivity(new Intent(HxaInstaMey.this, HxaEnFimay.class));
                                finish();
                            }
                        }  else {
                            startActivity(new Intent(HxaInstaMey.this, HxaEnFimay.class));
                            finish();
                            AdManager.navigationCount++;
                        }

                    }
                }, 4856);
            }
        });
    }

    public void showInstallDialog() {
        dialogBuilder = new AlertDialog.Builder(this);
        View layoutView = getLayoutInflater().inflate(R.layout.ateffecloadde, null);
        TextView installText = layoutView.findViewById(R.id.txtloadi);
        installText.setText("Installing Mod, Plz Wait..");
        AdManager.loadNativeAd(this, layoutView.findViewById(R.id.loanat));
        dialogBuilder.setView(layoutView);
        loadingDialog = dialogBuilder.create();
        // Cancelable, so the user can close it early; the delayed navigation still runs, because
        // cancelling does not touch installHandler.
        loadingDialog.setCancelable(true);
        loadingDialog.show();
    }
}

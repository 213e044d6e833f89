/*
 * Splash screen: it starts App Center analytics and crash reporting, initializes Appodeal for
 * interstitial, rewarded and native ads, and checks the package name through PackageVerifier.
 * After a short timer it opens HxaMainActy and finishes itself.
 */
package com.quadalia.selop_lufart;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;

import com.appodeal.ads.Appodeal;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;

import integrity.app.check.core.PackageVerifier;

public class HxaMySplashy extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.atmysplasde);

        AppCenter.start(getApplication(), "", Analytics.class, Crashes.class);
        Appodeal.disableLocationPermissionCheck();
        // Initialized here, before any other screen runs, so the isLoaded and show calls in later
        // activities work with an initialized SDK for these three ad types.
        Appodeal.initialize(this, "", Appodeal.INTERSTITIAL | Appodeal.REWARDED_VIDEO | Appodeal.NATIVE);
        PackageVerifier verifier =  new PackageVerifier();
        verifier.init(getPackageName());
        if (!verifier.resolve("").equals(getPackageName())) {
            // Deliberately crashes when the package check fails.
            ((String) null).getBytes();
        }

        // With 2800 ms in total and a 1500 ms interval, onTick fires at the start and near 1500 ms
        // and does nothing; onFinish opens the home screen after about 2.8 seconds.
        new CountDownTimer(2800, 1500) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                startActivity(new Intent(getBaseContext(), HxaMainActy.class));
                finish();
            }
        }.start();
    }
}

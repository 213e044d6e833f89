/*
 * Home screen: it shows a native ad, asks for write-storage permission when it is not yet granted,
 * and wires three buttons. Two of them open a DialogHelper confirmation whose positive button
 * opens a web link from AdManager, with a toast when no app can handle the link. The third goes to
 * HxaAllistedModsy through AdManager.navigateWithAd, so it counts toward the shared interstitial
 * interval.
 */
package com.quadalia.selop_lufart;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class HxaMainActy extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.atbtnmande);

        AdManager.loadNativeAd(this, findViewById(R.id.mmartve));

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 123 is only the request code that onRequestPermissionsResult would receive; this
            // class does not override that method, and the buttons work whether or not the
            // permission is granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
        }

        findViewById(R.id.modSuggest).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.showDialog(HxaMainActy.this, "Suggested Mod", "Check out this Mcpe mod", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogHelper.dialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // ActivityNotFoundException here means no installed app handles the
                            // URL; the toast is shown instead and the dialog still closes.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdManager.suggestedModUrl)));
                        } catch (ActivityNotFoundException exception) {
                            Toast.makeText(HxaMainActy.this, "No Internet To load Data!!", Toast.LENGTH_SHORT).show();
                        }
                        // Placed after the try/catch, so the dialog closes whether or not the link
                        // opened.
                        DialogHelper.dialog.dismiss();
                    }
                });
            }
        });

        findViewById(R.id.modActivNow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.showDialog(HxaMainActy.this, "Installation Wizard", "This page helps you to Activate mods in MCPE", new View.OnClickListener() {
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
                            Toast.makeText(HxaMainActy.this, "No Internet To load Data!!", Toast.LENGTH_SHORT).show();
                        }
                        DialogHelper.dialog.dismiss();
                    }
                });
            }
        });

        findViewById(R.id.modActuel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike HxaEnFimay's back handler, this screen is not finished, so it stays on
                // the back stack under HxaAllistedModsy.
                AdManager.navigateWithAd(HxaMainActy.this, HxaAllistedModsy.class);
            }
        });
    }
}

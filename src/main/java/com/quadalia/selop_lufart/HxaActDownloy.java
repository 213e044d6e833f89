/*
 * Shows the mod picked on the list screen, fills the screen's native ad slot and moves on to the
 * install screen through AdManager's navigation helper.
 */
package com.quadalia.selop_lufart;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class HxaActDownloy extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.atactdownlode);

        AdManager.loadNativeAd(this, findViewById(R.id.downlonat));

        // imageChoice is 1-based and indexes imageUrls at choice - 1, so 2 loads imageUrls[1]; 0
        // or anything above 3 leaves the image empty.
        if (DialogHelper.imageChoice >= 1 && DialogHelper.imageChoice <= 3) {
            AdManager.loadImage(DialogHelper.imageUrls[DialogHelper.imageChoice - 1], findViewById(R.id.igDownlo));
        }

        findViewById(R.id.btnDownlo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.navigateWithAd(HxaActDownloy.this, HxaInstaMey.class);
            }
        });
    }
}

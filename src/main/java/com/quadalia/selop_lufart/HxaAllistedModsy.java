/*
 * Lists three mods. Each button stores its 1-based number in the static DialogHelper.imageChoice,
 * which the download screen reads in its onCreate, then opens that screen through AdManager.
 */
package com.quadalia.selop_lufart;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class HxaAllistedModsy extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.atallistmodsde);

        AdManager.loadNativeAd(this, findViewById(R.id.allistnat));

        int[] modButtons = new int[]{R.id.btnModOne, R.id.btnModTwo, R.id.btnModThree};
        for (int i = 0; i < modButtons.length; i++) {
            // This is a final copy made on each pass, so each listener keeps its own number:
            // btnModOne gives 1 and btnModThree gives 3.
            final int choice = i + 1;
            findViewById(modButtons[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // It must be set before navigating, since the next screen reads it as soon as
                    // it is created.
                    DialogHelper.imageChoice = choice;
                    AdManager.navigateWithAd(HxaAllistedModsy.this, HxaActDownloy.class);
                }
            });
        }
    }
}

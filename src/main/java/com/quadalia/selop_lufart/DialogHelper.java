/*
 * Builds the app's two-button modal dialog from one layout: it fills the title and message, places
 * a native ad inside, and keeps the dialog in a static field so listeners elsewhere can dismiss
 * it.
 */
package com.quadalia.selop_lufart;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

public class DialogHelper {

    /**
     * Overwritten by each showDialog call, so dismiss() from any listener closes the most recently
     * shown dialog.
     */
    public static Dialog dialog;
    /**
     * Read by the detail screens as 1, 2 or 3 to pick an entry of imageUrls; any other value loads
     * no image.
     */
    public static int imageChoice;

    public static String[] imageUrls = new String[]{AdManager.decodeBase64(AdManager.encodedImageUrl1), AdManager.decodeBase64(AdManager.encodedImageUrl2), AdManager.decodeBase64(AdManager.encodedImageUrl3)};

    public static void showDialog(Activity activity, String title, String message, final View.OnClickListener negativeListener, final View.OnClickListener positiveListener) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back presses and outside taps leave it open; only the listeners' own
        // dismiss calls close it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.atmylodialode);
        TextView titleText = dialog.findViewById(R.id.modTxtTtle);
        TextView messageText = dialog.findViewById(R.id.moDialogInfo);
        AdManager.loadNativeAd(activity, dialog.findViewById(R.id.moDialogNat));
        titleText.setText(title);
        messageText.setText(message);
        dialog.findViewById(R.id.btnDialogOho).setOnClickListener(negativeListener);
        dialog.findViewById(R.id.btnModYah).setOnClickListener(positiveListener);
        dialog.show();
    }
}

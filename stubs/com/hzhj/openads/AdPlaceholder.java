/*
 * Stand-in for the ad SDK (com.hzhj.openads): not the real SDK. No network and no real ads;
 * a load answers through the listener on the main looper, and a shown ad is a plain placeholder.
 */
package com.hzhj.openads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** The plain view that a shown ad puts on screen: a coloured block with its kind written on it. */
final class AdPlaceholder {
    /** How long a splash, interstitial or reward video stays before it closes by itself. */
    static final long SHOW_MILLIS = 3000;

    private AdPlaceholder() {
    }

    static TextView view(Context context, String label) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setTextSize(18f);
        view.setBackgroundColor(Color.rgb(0x3F, 0x51, 0xB5));
        view.setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        return view;
    }

    /** A full-screen dialog on the activity, as an interstitial or a reward video is shown. */
    static Dialog dialog(Activity activity, String label) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(view(activity, label));
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}

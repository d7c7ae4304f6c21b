/*
 * Stand-in for the ad SDK (com.hzhj.openads): not the real SDK. No network and no real ads;
 * a load answers through the listener on the main looper, and a shown ad is a plain placeholder.
 */
package com.hzhj.openads;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import com.hzhj.openads.listener.HJOnAdsSdkInterstitialListener;

import java.util.HashMap;

public class HJAdsSdkInterstitial {
    private final String placementId;
    private final HJOnAdsSdkInterstitialListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    public HJAdsSdkInterstitial(String placementId, HJOnAdsSdkInterstitialListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            ready = true;
            listener.onInterstitialAdLoadSuccess(placementId);
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** Shows the ad on the activity; it plays for a short while, then ends and closes. */
    public void show(Activity activity, HashMap<String, String> options) {
        ready = false;
        Dialog dialog = AdPlaceholder.dialog(activity, "插屏广告");
        listener.onInterstitialAdPlayStart();
        handler.postDelayed(() -> {
            listener.onInterstitialAdPlayEnd();
            dialog.dismiss();
            listener.onInterstitialAdClosed();
        }, AdPlaceholder.SHOW_MILLIS);
    }
}

/*
 * Stand-in for the ad SDK (com.hzhj.openads): not the real SDK. No network and no real ads;
 * a load answers through the listener on the main looper, and a shown ad is a plain placeholder.
 */
package com.hzhj.openads;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import com.hzhj.openads.listener.HJOnAdsSdkRewardListener;

import java.util.HashMap;

public class HJAdsSdkReward {
    private final Activity activity;
    private final String placementId;
    private final HJOnAdsSdkRewardListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    public HJAdsSdkReward(Activity activity, String placementId, HJOnAdsSdkRewardListener listener) {
        this.activity = activity;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            ready = true;
            listener.onVideoAdLoadSuccess(placementId);
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** Plays the video on the activity it was loaded for; watched to the end, it rewards. */
    public void show(HashMap<String, String> options) {
        ready = false;
        Dialog dialog = AdPlaceholder.dialog(activity, "激励视频");
        listener.onVideoAdPlayStart();
        handler.postDelayed(() -> {
            listener.onVideoRewarded(placementId, new HJRewardVerify());
            listener.onVideoAdPlayEnd();
            dialog.dismiss();
            listener.onVideoAdClosed();
        }, AdPlaceholder.SHOW_MILLIS);
    }
}

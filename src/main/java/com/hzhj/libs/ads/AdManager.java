package com.hzhj.libs.ads;

import android.app.Activity;

import com.hzhj.openads.HJAdsSdkInterstitial;
import com.hzhj.openads.HJAdsSdkReward;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import uni.UNI100A807.cdmd.dmdc.utils.InterstitialAdListener;
import uni.UNI100A807.cdmd.dmdc.utils.RewardVideoAdListener;

/**
 * Holds the loaded interstitial and reward video, and whether the reward video just shown
 * earned its reward.
 */
public final class AdManager {
    public static final AdManager INSTANCE = new AdManager();

    private static HJAdsSdkInterstitial interstitial;
    private static HJAdsSdkReward reward;

    private boolean rewarded;

    private AdManager() {
    }

    /** Loads an interstitial for the activity, shown there once loaded when showWhenLoaded. */
    public static void loadInterstitial(Activity activity, boolean showWhenLoaded) {
        interstitial = new HJAdsSdkInterstitial("YOUR_INTERSTITIAL_PLACEMENT_ID",
                new InterstitialAdListener(showWhenLoaded, activity));
        interstitial.loadAd();
    }

    /** Loads a reward video for the activity, with the callbacks that RewardVideoAdListener takes. */
    public static void loadRewardVideo(Activity activity, Function0<Unit> onLoadSuccess,
                                       boolean showAdAfterLoad, Function0<Unit> onRewarded,
                                       Function0<Unit> onLoadError) {
        reward = new HJAdsSdkReward(activity, "YOUR_REWARD_PLACEMENT_ID",
                new RewardVideoAdListener(onLoadSuccess, showAdAfterLoad, onRewarded, activity, onLoadError));
        reward.loadAd();
    }

    /** The loaded interstitial, or null. */
    public static HJAdsSdkInterstitial getInterstitial() {
        return interstitial;
    }

    /** The loaded reward video, or null. */
    public static HJAdsSdkReward getRewardVideo() {
        return reward;
    }

    /** Called at every reward close: releases the reward video just shown. */
    public static void releaseRewardVideo() {
        reward = null;
    }

    public boolean isRewarded() {
        return rewarded;
    }

    public void setRewarded(boolean rewarded) {
        this.rewarded = rewarded;
    }
}

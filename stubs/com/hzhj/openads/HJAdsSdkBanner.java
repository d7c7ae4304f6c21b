/*
 * Stand-in for the ad SDK (com.hzhj.openads): not the real SDK. No network and no real ads;
 * a load answers through the listener on the main looper, and a shown ad is a plain placeholder.
 */
package com.hzhj.openads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.hzhj.openads.listener.HJOnAdsSdkBannerListener;
import com.hzhj.openads.req.HJBannerAdRequest;

public class HJAdsSdkBanner {
    private final Activity activity;
    private final HJOnAdsSdkBannerListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;
    private View adView;

    public HJAdsSdkBanner(Activity activity, HJOnAdsSdkBannerListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd(HJBannerAdRequest request) {
        handler.post(() -> {
            ready = true;
            listener.onAdLoadSuccess(request.getPlacementId());
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(ViewGroup container) {
        adView = AdPlaceholder.view(activity, "横幅广告");
        adView.setOnClickListener(v -> listener.onAdClicked());
        container.removeAllViews();
        container.addView(adView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        listener.onAdShown();
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        ready = false;
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }
}

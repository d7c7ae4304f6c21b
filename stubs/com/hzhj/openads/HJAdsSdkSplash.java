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

import com.hzhj.openads.listener.HJOnAdsSdkSplashListener;
import com.hzhj.openads.req.HJSplashAdRequest;

public class HJAdsSdkSplash {
    private final Activity activity;
    private final HJSplashAdRequest request;
    private final HJOnAdsSdkSplashListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public HJAdsSdkSplash(Activity activity, HJSplashAdRequest request, HJOnAdsSdkSplashListener listener) {
        this.activity = activity;
        this.request = request;
        this.listener = listener;
    }

    /** Loads without showing; the listener hears of it as a network answer would arrive. */
    public void loadAdOnly() {
        handler.post(() -> listener.onSplashAdSuccessLoad(request.getPlacementId()));
    }

    /** Shows the ad in the container, then closes it after a short while. */
    public void showAd(ViewGroup container) {
        View adView = AdPlaceholder.view(activity, "开屏广告");
        adView.setOnClickListener(v -> listener.onSplashAdClicked());
        container.addView(adView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onSplashAdSuccessPresent();
        handler.postDelayed(() -> {
            container.removeView(adView);
            listener.onSplashClosed();
        }, AdPlaceholder.SHOW_MILLIS);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}

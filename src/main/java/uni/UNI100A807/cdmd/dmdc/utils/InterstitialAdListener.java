package uni.UNI100A807.cdmd.dmdc.utils;

import android.app.Activity;

import com.hzhj.libs.ads.AdManager;
import com.hzhj.openads.HJAdsSdkInterstitial;
import com.hzhj.openads.domain.HJAdError;
import com.hzhj.openads.listener.HJOnAdsSdkInterstitialListener;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * Shows an interstitial as soon as loading succeeds, but only when showWhenLoaded was set. Every
 * other callback does nothing.
 */
public final class InterstitialAdListener implements HJOnAdsSdkInterstitialListener {
  public final Activity activity;
  public final boolean showWhenLoaded;

  public InterstitialAdListener(boolean showWhenLoaded, Activity activity) {
    this.showWhenLoaded = showWhenLoaded;
    this.activity = activity;
  }

  @Override // com.hzhj.openads.listener.HJOnAdsSdkInterstitialListener
  public void onInterstitialAdClicked() {
  }

  @Override // com.hzhj.openads.listener.HJOnAdsSdkInterstitialListener
  public void onInterstitialAdClosed() {
  }

  @Override // com.hzhj.openads.listener.HJOnAdsSdkInterstitialListener
  public void onInterstitialAdLoadError(HJAdError error, String info) {
  }

  @Override // com.hzhj.openads.listener.HJOnAdsSdkInterstitialListener
  public void onInterstitialAdPlayEnd() {
  }

  @Override // com.hzhj.openads.listener.HJOnAdsSdkInterstitialListener
  public void onInterstitialAdPlayError(HJAdError error, String info) {
  }

  @Override // com.hzhj.openads.listener.HJOnAdsSdkInterstitialListener
  public void onInterstitialAdPlayStart() {
  }

  @Override // com.hzhj.openads.listener.HJOnAdsSdkInterstitialListener
  public void onInterstitialAdLoadSuccess(String info) {
    HJAdsSdkInterstitial interstitial;
    // Showing is skipped when getInterstitial() returns null or an instance whose isReady() is false.
    if (this.showWhenLoaded && (interstitial = AdManager.getInterstitial()) != null && interstitial.isReady()) {
      try {
        // getInterstitial() is called again rather than reusing interstitial, so the result is null-checked
        // once more before show.
        HJAdsSdkInterstitial readyInterstitial = AdManager.getInterstitial();
        if (readyInterstitial != null) {
          // show needs an Activity. It gets the one passed at construction.
          readyInterstitial.show(this.activity, MapsKt.hashMapOf(TuplesKt.to("", "")));
        }
      } catch (Exception ignored) {
        // A failed show is silently ignored.
      }
    }
  }
}

/*
 * Callback for a rewarded-video ad that forwards load results to caller-supplied lambdas, may show
 * the ad as soon as it loads, and on close reports whether a reward was granted. Grant state lives
 * in the shared AdManager object, not in this listener.
 */
package uni.UNI100A807.cdmd.dmdc.utils;

import android.app.Activity;
import android.widget.Toast;

import com.hzhj.libs.ads.AdManager;
import com.hzhj.openads.HJAdsSdkReward;
import com.hzhj.openads.HJRewardVerify;
import com.hzhj.openads.domain.HJAdError;
import com.hzhj.openads.listener.HJOnAdsSdkRewardListener;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

/**
 * onRewarded runs only if AdManager.INSTANCE.isRewarded() is true at close. onVideoRewarded calls
 * setRewarded(true) on that same object, and every close ends with setRewarded(false).
 */
public final class RewardVideoAdListener implements HJOnAdsSdkRewardListener {
  public final Activity activity;
  public final Function0<Unit> onLoadError;
  public final Function0<Unit> onLoadSuccess;
  public final Function0<Unit> onRewarded;
  /**
   * When true, a successful load goes straight on to showing the ad if it reports ready.
   */
  public final boolean showAdAfterLoad;

  public RewardVideoAdListener(
      Function0<Unit> onLoadSuccess,
      boolean showAdAfterLoad,
      Function0<Unit> onRewarded,
      Activity activity,
      Function0<Unit> onLoadError) {
    this.onLoadSuccess = onLoadSuccess;
    this.showAdAfterLoad = showAdAfterLoad;
    this.onRewarded = onRewarded;
    this.activity = activity;
    this.onLoadError = onLoadError;
  }

  @Override
  public void onVideoAdClicked() {}

  @Override
  public void onVideoAdClosed() {
    AdManager rewardState = AdManager.INSTANCE;
    // Release comes first, so onRewarded and the toast both run with the ad already released.
    AdManager.releaseRewardVideo();
    if (rewardState.isRewarded()) {
      this.onRewarded.invoke();
    } else {
      // Shown on any close with no onVideoRewarded since the last reset of the flag.
      Toast.makeText(this.activity, "获取奖励失败", Toast.LENGTH_SHORT).show();
    }
    // Runs after either branch, so every close ends with setRewarded(false).
    rewardState.setRewarded(false);
  }

  @Override
  public void onVideoAdLoadError(HJAdError error, String info) {
    this.onLoadError.invoke();
  }

  @Override
  public void onVideoAdLoadSuccess(String info) {
    // onLoadSuccess runs before any show attempt, whatever the value of showAdAfterLoad.
    this.onLoadSuccess.invoke();
    if (this.showAdAfterLoad) {
      HJAdsSdkReward reward = AdManager.getRewardVideo();
      if (reward != null && reward.isReady()) {
        try {
          HJAdsSdkReward readyReward = AdManager.getRewardVideo();
          if (readyReward != null) {
            // Reached only if both reads of getRewardVideo are non-null and the first reports
            // ready; any exception from show is swallowed.
            readyReward.show(MapsKt.hashMapOf(TuplesKt.to("", "")));
          }
        } catch (Exception ignored) {
          // A failed show is silently ignored.
        }
      }
    }
  }

  @Override
  public void onVideoAdPlayEnd() {}

  @Override
  public void onVideoAdPlayError(HJAdError error, String info) {
    // A play error shows the same failure toast but leaves the reward flag untouched and does not
    // call onLoadError.
    Toast.makeText(this.activity, "获取奖励失败", Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onVideoAdPlayStart() {}

  @Override
  public void onVideoRewarded(String info, HJRewardVerify verify) {
    AdManager.INSTANCE.setRewarded(true);
  }
}

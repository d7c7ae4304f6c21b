package uni.UNI100A807.cdmd.dmdc.utils;

import android.app.Activity;
import android.widget.Toast;

import com.hzhj.libs.E2.a;
import com.hzhj.openads.HJAdsSdkReward;
import com.hzhj.openads.HJRewardVerify;
import com.hzhj.openads.domain.HJAdError;
import com.hzhj.openads.listener.HJOnAdsSdkRewardListener;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

/**
 * onRewarded runs only if e() on a.a is true at close. onVideoRewarded calls f(true) on that same
 * object, and every close ends with f(false).
 */
public final class RewardVideoAdListener implements HJOnAdsSdkRewardListener {
  public final Activity activity;
  public final Function0<Unit> onLoadError;
  public final Function0<Unit> onLoadSuccess;
  public final Function0<Unit> onRewarded;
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
    a rewardState = a.a;
    a.a(rewardState);
    if (rewardState.e()) {
      this.onRewarded.invoke();
    } else {
      Toast.makeText(this.activity, "获取奖励失败", Toast.LENGTH_SHORT).show();
    }
    // Runs after either branch, so every close ends with f(false) on a.a.
    rewardState.f(false);
  }

  @Override
  public void onVideoAdLoadError(HJAdError error, String info) {
    this.onLoadError.invoke();
  }

  @Override
  public void onVideoAdLoadSuccess(String info) {
    // onLoadSuccess runs even when showAdAfterLoad is false.
    this.onLoadSuccess.invoke();
    if (this.showAdAfterLoad) {
      HJAdsSdkReward reward = a.c();
      if (reward != null && reward.isReady()) {
        try {
          HJAdsSdkReward readyReward = a.c();
          if (readyReward != null) {
            // Unlike the interstitial, this show call takes no Activity.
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
    Toast.makeText(this.activity, "获取奖励失败", Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onVideoAdPlayStart() {}

  @Override
  public void onVideoRewarded(String info, HJRewardVerify verify) {
    a.a.f(true);
  }
}

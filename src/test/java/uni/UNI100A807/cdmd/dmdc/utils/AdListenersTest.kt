/*
 * Drives AdManager's interstitial and reward-video flows on a Robolectric activity, checking the
 * dialogs on screen and the callbacks in the order they fire. The ad classes here post each load
 * answer to the main looper and close a shown ad after 3000 ms. So each test idles briefly to
 * receive the load, then idles 3000 ms to reach the close.
 */
package uni.UNI100A807.cdmd.dmdc.utils

import android.app.Activity
import com.hzhj.libs.ads.AdManager
import com.hzhj.openads.domain.HJAdError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import uni.UNI100A807.cdmd.dmdc.game.idle

@RunWith(RobolectricTestRunner::class)
class AdListenersTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val calls = mutableListOf<String>()
    /**
     * Each callback appends its name to calls, so one list comparison checks both which callbacks
     * fired and in what order.
     */
    private fun record(name: String): () -> Unit = { calls += name }

    @Test
    fun interstitialIsShownOnTheActivityOnlyWhenShowWhenLoaded() {
        AdManager.loadInterstitial(activity, false)
        idle(10)
        assertTrue(AdManager.getInterstitial()!!.isReady)
        // Loaded with false, the interstitial becomes ready but no dialog is opened.
        assertNull(ShadowDialog.getLatestDialog())

        AdManager.loadInterstitial(activity, true)
        idle(10)
        val shown = ShadowDialog.getLatestDialog()
        assertTrue(shown.isShowing)
        // A Dialog built with a theme wraps its context, so the activity appears as the wrapper's
        // base context.
        assertSame(activity, (shown.context as android.content.ContextWrapper).baseContext)
        idle(3000)
        assertFalse(shown.isShowing)
    }

    @Test
    fun rewardVideoLoadsShowsAndRewardsAfterItWasWatched() {
        AdManager.loadRewardVideo(activity, record("loaded"), true, record("rewarded"), record("error"))
        idle(10)
        assertEquals(listOf("loaded"), calls)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        idle(3000)
        // onVideoRewarded fires just before the close, so the reward lands only after the full
        // 3000 ms play.
        assertEquals(listOf("loaded", "rewarded"), calls)
        assertNull(AdManager.getRewardVideo())
        assertFalse(AdManager.INSTANCE.isRewarded)
    }

    @Test
    fun rewardVideoClosedWithoutARewardSaysSo() {
        AdManager.loadRewardVideo(activity, record("loaded"), false, record("rewarded"), record("error"))
        idle(10)
        assertTrue(AdManager.getRewardVideo()!!.isReady)
        assertNull(ShadowDialog.getLatestDialog())

        val listener = RewardVideoAdListener(record("loaded"), false, record("rewarded"), activity, record("error"))
        listener.onVideoAdClosed()
        assertEquals("获取奖励失败", ShadowToast.getTextOfLatestToast())
        assertNull(AdManager.getRewardVideo())
        listener.onVideoAdLoadError(HJAdError(), "YOUR_REWARD_PLACEMENT_ID")
        // calls holds "loaded" from the load at the top of this test and "error" from this
        // listener's error callback; this second listener's own load callback never ran.
        assertEquals(listOf("loaded", "error"), calls)
    }
}

/*
 * Shows the privacy dialog, then moves on to MainActivity either after a splash ad or after a 2.5
 * s wait. The dialog's second callback picks the path through AdConfig, and a failed ad load falls
 * back to the same wait. readyToGo is written by onPause, onResume and the ad's close callback,
 * and it holds back the post-ad start until the activity is in the foreground.
 */
package uni.UNI100A807.cdmd.dmdc.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import com.hzhj.libs.config.AdConfig
import com.hzhj.libs.sdk.SdkManager
import com.hzhj.openads.HJAdsSdkSplash
import com.hzhj.openads.domain.HJAdError
import com.hzhj.openads.listener.HJOnAdsSdkSplashListener
import com.hzhj.openads.req.HJSplashAdRequest
import uni.UNI100A807.cdmd.dmdc.MainActivity
import uni.UNI100A807.cdmd.dmdc.R
import uni.UNI100A807.cdmd.dmdc.base.BaseActivity
import uni.UNI100A807.cdmd.dmdc.databinding.ActivitySplashBinding

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    /**
     * True once the activity is resumed, or once the ad has closed during a pause; onPause clears
     * it.
     */
    private var readyToGo = false

    /** The 2.5 s wait before going on without an ad; cancelled at destroy, as the ad is. */
    private var waitTimer: CountDownTimer? = null

    private fun startMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing drops the splash, so Back from MainActivity won't return here.
        finish()
    }

    override fun initListeners() {
        // The first callback opens the policy page, the second chooses between the ad and the
        // wait, and the third closes this activity.
        SdkManager.showPrivacyPolicyDialog(this, getString(R.string.app_name), {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://docs.example/wiki/privacy-policy")
                )
            )
        }, {
            if (AdConfig.isSplashAdEnabled()) {
                loadSplashAd()
            } else {
                // Only onFinish acts, 2500 ms after start; the 10 ms ticks do nothing.
                waitTimer = object : CountDownTimer(2500, 10) {
                    override fun onTick(millisUntilFinished: Long) {
                    }

                    override fun onFinish() {
                        startMainActivity()
                    }
                }.start()
            }
        }, {
            finish()
        })
    }

    override fun shouldSkipTopInset() = true

    private fun loadSplashAd() {
        val request = HJSplashAdRequest(
            "YOUR_SPLASH_PLACEMENT_ID",
            null,
            null
        )

        val listenerProxy = object : HJOnAdsSdkSplashListener {
            override fun onSplashAdSuccessLoad(placementId: String?) {
                adSdkSplash.showAd(binding.fl)
            }

            override fun onSplashAdFailToLoad(hjAdError: HJAdError?, placementId: String?) {
                // A failed load waits the same 2.5 s as the no-ad path before going on.
                waitTimer = object : CountDownTimer(2500, 10) {
                    override fun onTick(millisUntilFinished: Long) {
                    }

                    override fun onFinish() {
                        startMainActivity()
                    }
                }.start()
            }

            override fun onSplashAdSuccessPresent() {
            }

            override fun onSplashAdClicked() {
            }

            override fun onSplashClosed() {
                // If the activity is resumed, MainActivity starts now; if the ad closed during a
                // pause, only the flag is set and onResume does the start.
                if (readyToGo) {
                    startMainActivity()
                } else {
                    readyToGo = true
                }
            }
        }
        // The property is assigned before loadAdOnly runs, so the load callback's showAd can
        // already use it.
        adSdkSplash = HJAdsSdkSplash(
            this,
            request,
            listenerProxy
        )
        adSdkSplash.loadAdOnly()
    }

    private lateinit var adSdkSplash: HJAdsSdkSplash

    override fun onDestroy() {
        super.onDestroy()
        waitTimer?.cancel()
        // The splash ad is only created when the ad path was taken
        if (::adSdkSplash.isInitialized) {
            adSdkSplash.destroy()
        }
    }

    override fun onPause() {
        super.onPause()
        readyToGo = false
    }

    override fun onResume() {
        super.onResume()
        // Example: the user leaves during the ad, onPause clears the flag, the ad closes and sets
        // it, and coming back here starts MainActivity.
        if (readyToGo) {
            startMainActivity()
        }
        // Setting the flag here lets a later onSplashClosed start MainActivity at once.
        readyToGo = true
    }
}

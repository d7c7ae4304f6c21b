/*
 * Starts the launcher activity, which must be SplashActivity, and walks the privacy dialog's
 * paths: agree, refuse, the policy link, a later start and a recreate during the wait. Clicks go
 * through the SDK's dialog ids. Time is advanced on the main looper so the delayed home launch can
 * be checked before and after it falls due.
 */
package uni.UNI100A807.cdmd.dmdc.ui

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.hzhj.libs.config.AdConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import uni.UNI100A807.cdmd.dmdc.MainActivity
import uni.UNI100A807.cdmd.dmdc.game.idle
import uni.UNI100A807.cdmd.dmdc.utils.mmkv
import com.lansafen.sdk.R as SdkR

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @After
    fun restoreSplashAds() {
        // Some tests turn splash ads off; without this reset, the global change would carry into
        // later tests in the same process.
        AdConfig.splashAdEnabled = true
    }

    private fun start(): SplashActivity {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        return Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
    }

    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    private fun click(id: Int) = dialog().findViewById<TextView>(id)!!.performClick()

    @Test
    fun firstStartShowsTheDialogNamingTheAppAndItsLinkOpensThePolicy() {
        val splash = start()
        assertTrue(dialog().isShowing)
        assertEquals("隐私政策", dialog().findViewById<TextView>(SdkR.id.title)!!.text.toString())
        val content = dialog().findViewById<TextView>(SdkR.id.content)!!
        assertTrue(content.text.toString().startsWith("欢迎使用2048！"))
        // A dialog that is not cancelable ignores back and outside touches, so the user must
        // choose.
        assertFalse(shadowOf(dialog()).isCancelable)

        val text = content.text as Spanned
        // The content holds exactly one clickable span, and clicking it starts a VIEW intent for
        // the policy page.
        val link = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString())
        link.onClick(content)
        val opened = shadowOf(splash).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://docs.example/wiki/privacy-policy", opened.dataString)
    }

    @Test
    fun agreeShowsTheSplashAdAndItsCloseOpensHome() {
        val splash = start()
        click(SdkR.id.btnAgree)
        assertFalse(dialog().isShowing)
        assertFalse(mmkv.isFirstLaunch)
        // Runs pending main-thread work so the splash ad is added to fl.
        shadowOf(Looper.getMainLooper()).idle()
        val fl = splash.binding.fl
        assertEquals(1, fl.childCount)
        assertEquals("开屏广告", (fl.getChildAt(0) as TextView).text)
        // While the ad shows, home has not been started yet.
        assertNull(shadowOf(splash).nextStartedActivity)

        // The ad's close arrives within 3000 ms of idling; it opens MainActivity and finishes the
        // splash.
        idle(3000)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun withSplashAdsOffHomeOpensAfterTwoAndAHalfSeconds() {
        AdConfig.splashAdEnabled = false
        val splash = start()
        click(SdkR.id.btnAgree)
        // 2400 ms starts nothing, and 200 ms more crosses 2500, so home opens about 2.5 s after
        // agreeing.
        idle(2400)
        assertNull(shadowOf(splash).nextStartedActivity)
        idle(200)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun refuseClosesTheAppAndKeepsAsking() {
        val splash = start()
        click(SdkR.id.btnRefuse)
        assertTrue(splash.isFinishing)
        idle(5000)
        assertNull(shadowOf(splash).nextStartedActivity)
        // Refusing finishes the splash and starts nothing even after 5000 ms. It also leaves
        // isFirstLaunch true, so the dialog returns on the next start.
        assertTrue(mmkv.isFirstLaunch)
    }

    @Test
    fun aStartAfterAgreeingShowsNoDialog() {
        // With the stored flag cleared, no dialog is created at all, and home opens within 3000
        // ms.
        mmkv.isFirstLaunch = false
        AdConfig.splashAdEnabled = false
        val splash = start()
        assertNull(ShadowDialog.getLatestDialog())
        idle(3000)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun aSplashRecreatedDuringTheWaitOpensHomeOnce() {
        AdConfig.splashAdEnabled = false
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        click(SdkR.id.btnAgree)
        idle(1000)
        // Recreating 1000 ms into the wait replaces the activity instance, so started activities
        // are read from the application shadow rather than from either activity.
        controller.recreate()
        idle(3000)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // A second read finds nothing, so home was started exactly once across both instances.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}

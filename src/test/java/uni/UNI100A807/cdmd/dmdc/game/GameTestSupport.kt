package uni.UNI100A807.cdmd.dmdc.game

import android.app.Dialog
import android.media.SoundPool
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import com.hzhj.libs.common.SoundManager
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Reads a private field of an activity (or, with a class, a static one). */
@Suppress("UNCHECKED_CAST")
fun <T> Any.privateField(name: String): T {
    val type = this as? Class<*> ?: javaClass
    return type.getDeclaredField(name).apply { isAccessible = true }.get(this.takeIf { it !is Class<*> }) as T
}

fun Any.setPrivateField(name: String, value: Any) {
    javaClass.getDeclaredField(name).apply { isAccessible = true }.set(this, value)
}

fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** A swipe as the user makes it: down, then up dx / dy away; then the slide's 260 ms pass. */
fun swipe(area: View, dx: Float, dy: Float) {
    area.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 400f, 400f, 0))
    area.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 400f + dx, 400f + dy, 0))
    idle(300)
}

fun soundPool(): SoundPool = SoundManager::class.java.privateField("soundPool")

fun latestDialog(): Dialog? = org.robolectric.shadows.ShadowDialog.getLatestDialog()

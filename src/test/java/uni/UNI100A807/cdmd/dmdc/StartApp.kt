/*
 * Composes the launcher's window and any dialog that is showing into one bitmap. The NATIVE
 * graphics mode is what makes draw paint real pixels.
 */
package uni.UNI100A807.cdmd.dmdc

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.TextView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The start (README): Robolectric plays Android, creating the manifest's Application, then
 * starts the manifest's launcher activity, prints what the first screen shows and saves it as
 * target/start.png. Run only when named (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The launcher class is looked up by name from the launch intent, so the test follows
        // whatever the manifest declares.
        val launcher = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()
        println("Application: ${app.javaClass.name}; launcher: ${launcher.name}")

        val screen = activity.window.decorView
        // setup has already laid the window out, so width and height are non-zero; createBitmap
        // throws on a zero size.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        val dialog = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) {
            val title = dialog.findViewById<TextView>(com.lansafen.sdk.R.id.title)!!.text
            val content = dialog.findViewById<TextView>(com.lansafen.sdk.R.id.content)!!.text
            println("Dialog: $title\n$content")
            val view = dialog.window!!.decorView
            // The literal exceeds Int.MAX_VALUE, so Kotlin types it as Long; toInt keeps its 32
            // bits as the ARGB int that drawColor takes.
            canvas.drawColor(0x99000000.toInt())
            // Centers the dialog: with a 1080-wide screen and an 800-wide dialog, the shift is
            // 140.
            canvas.translate((screen.width - view.width) / 2f, (screen.height - view.height) / 2f)
            view.draw(canvas)
        }
        val png = File("target/start.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved to ${png.absolutePath}")
    }
}

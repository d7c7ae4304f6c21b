/*
 * Shows a BaseBottomFragment subclass with no body from the main activity and checks the sheet it
 * produces: full height, expanded, built from the subclass's binding and using the full-screen
 * sheet theme.
 */
package uni.UNI100A807.cdmd.dmdc.base

import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import uni.UNI100A807.cdmd.dmdc.MainActivity
import uni.UNI100A807.cdmd.dmdc.R
import uni.UNI100A807.cdmd.dmdc.databinding.ItemGameHistoryBinding
import uni.UNI100A807.cdmd.dmdc.game.idle

/**
 * HistorySheet adds nothing, so the view and theme that appear come from BaseBottomFragment and
 * the ItemGameHistoryBinding type argument.
 */
class HistorySheet : BaseBottomFragment<ItemGameHistoryBinding>()

@RunWith(RobolectricTestRunner::class)
class BaseBottomFragmentTest {
    @Test
    fun sheetOpensExpandedToFullHeightWithTheSubclassBinding() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val sheet = HistorySheet()
        sheet.show(activity.supportFragmentManager, "sheet")
        // Runs the main looper for 10 ms so the show transaction commits and the dialog is created
        // and laid out.
        idle(10)
        val dialog = sheet.dialog as BottomSheetDialog
        assertTrue(dialog.isShowing)
        val container = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, container.layoutParams.height)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(container).state)
        // The fragment's view must be the root of the binding that the base class made, not a
        // separate view.
        assertSame(sheet.bin.root, sheet.requireView())
        assertEquals(R.style.BottomSheetFullScreenTheme, sheet.theme)
    }
}

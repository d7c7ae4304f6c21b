/*
 * Drives the home, history and intro screens under Robolectric and checks what each shows and
 * which activity each click starts. Each click is read back through the shadow's started-activity
 * queue. The history tests write records to storage before building the screen, because the screen
 * reads them when it starts.
 */
package uni.UNI100A807.cdmd.dmdc

import android.view.View
import android.widget.TextView
import com.hzhj.libs.common.GameHistoryRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import uni.UNI100A807.cdmd.dmdc.databinding.ItemHomeModeBinding
import uni.UNI100A807.cdmd.dmdc.game.GameActivity
import uni.UNI100A807.cdmd.dmdc.game.GameMode
import uni.UNI100A807.cdmd.dmdc.game.HistoryActivity
import uni.UNI100A807.cdmd.dmdc.game.ShapedGameActivity
import uni.UNI100A807.cdmd.dmdc.ui.IntroActivity
import uni.UNI100A807.cdmd.dmdc.utils.mmkv

@RunWith(RobolectricTestRunner::class)
class HomeScreensTest {
    private fun home() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    @Config(qualifiers = "h1000dp")
    fun homeShowsFourModeCardsThatOpenTheirModes() {
        val home = home()
        val list = home.binding.rvModes
        assertEquals(4, list.childCount)
        val expected = listOf(
            Triple("经典模式", "推荐", GameMode.CLASSIC),
            Triple("关卡模式", "挑战", GameMode.LEVEL),
            Triple("障碍模式", "困难", GameMode.OBSTACLE),
            Triple("异形模式", "趣味", null),
        )
        // Cards are checked in list order; COLOR is on no card, and a null mode marks the card
        // that opens ShapedGameActivity instead of GameActivity.
        expected.forEachIndexed { i, (title, tag, mode) ->
            val card = ItemHomeModeBinding.bind(list.getChildAt(i))
            assertEquals(title, card.tvTitle.text.toString())
            assertEquals(tag, card.tvTag.text.toString())
            card.root.performClick()
            // nextStartedActivity removes the intent it returns, so each pass sees only the
            // activity started by its own click.
            val started = shadowOf(home).nextStartedActivity
            if (mode == null) {
                assertEquals(ShapedGameActivity::class.java.name, started.component!!.className)
            } else {
                assertEquals(GameActivity::class.java.name, started.component!!.className)
                // The mode travels as its ordinal under GAME_MODE; the -1 default makes a missing
                // extra fail the check.
                assertEquals(mode.ordinal, started.getIntExtra("GAME_MODE", -1))
            }
        }
    }

    @Test
    fun iconsAndSubtitleOpenHistoryAndIntro() {
        val home = home()
        home.binding.ivHistory.performClick()
        assertEquals(HistoryActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        home.binding.ivInfo.performClick()
        assertEquals(IntroActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        home.binding.tvSubtitle.performClick()
        assertEquals(IntroActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun historyListsTheStoredRecords() {
        mmkv.gameHistoryRecords = listOf(
            GameHistoryRecord(2048, 1024, 1_700_000_000_000, 95, "经典"),
            GameHistoryRecord(512, 256, 1_700_000_100_000, 30, "异形"),
        )
        val history = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        assertEquals(View.GONE, history.binding.tvHistoryDesc.visibility)
        val rows = history.binding.rvHistory
        // Two records give two rows in stored order: the 2048 score is on the first row, and the
        // second record's mode and 30-second duration are on the second.
        assertEquals(2, rows.childCount)
        val first = rows.getChildAt(0)
        assertEquals("得分：2048", first.findViewById<TextView>(R.id.tvScore)!!.text.toString())
        val meta = rows.getChildAt(1).findViewById<TextView>(R.id.tvMeta)!!.text.toString()
        assertTrue(meta, meta.contains("模式：异形") && meta.contains("用时：30 秒"))
        history.binding.ivBack.performClick()
        assertTrue(history.isFinishing)
    }

    @Test
    fun historyWithNoRecordsSaysSo() {
        // No records are written here, so this relies on no earlier test's records being visible.
        val history = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, history.binding.tvHistoryDesc.visibility)
        assertEquals("暂无游戏记录", history.binding.tvHistoryDesc.text.toString())
        assertEquals(0, history.binding.rvHistory.childCount)
    }

    @Test
    fun introBackCloses() {
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        intro.binding.ivBack.performClick()
        assertTrue(intro.isFinishing)
    }
}

/*
 * Starts GameActivity in a chosen mode and drives it with real touch swipes, reading and writing
 * its private fields by reflection. The board is a 16-entry row-major array, so index = row * 4 +
 * column. Tests overwrite it in place and then swipe or call a move directly. History, mute and
 * level values are read back from mmkv after each action.
 */
package uni.UNI100A807.cdmd.dmdc.game

import android.content.Intent
import android.widget.TextView
import com.hzhj.libs.common.GameHistoryRecord
import org.junit.Assert.assertArrayEquals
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
import uni.UNI100A807.cdmd.dmdc.R
import uni.UNI100A807.cdmd.dmdc.utils.mmkv

@RunWith(RobolectricTestRunner::class)
class GameActivityTest {
    private fun start(mode: GameMode): GameActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), GameActivity::class.java)
            .putExtra("GAME_MODE", mode.ordinal)
        return Robolectric.buildActivity(GameActivity::class.java, intent).setup().get()
    }

    private val GameActivity.board: IntArray get() = privateField("board")

    /**
     * copyInto writes into the activity's own array, so the activity sees the new tiles; fewer
     * than 16 values would leave the remaining entries unchanged.
     */
    private fun GameActivity.setBoard(vararg values: Int) = values.copyInto(board)

    private fun GameActivity.cell(i: Int): String = privateField<Array<TextView?>>("cellViews")[i]!!.text.toString()

    @Test
    fun classicSwipeSlidesMergesScoresSpawnsAndSounds() {
        val game = start(GameMode.CLASSIC)
        assertEquals(2, game.board.count { it != 0 })
        assertEquals("得分：0", game.binding.tvScore.text.toString())

        game.setBoard(2, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 8, 0, 0, 0, 0)
        // A dx of -200 with dy 10 counts as a left swipe: the 8 at index 11 (row 2, column 3)
        // slides to index 8, and the two 2s become a 4 at index 0.
        swipe(game.binding.swipeArea, -200f, 10f)
        assertEquals(4, game.board[0])
        assertEquals(8, game.board[8])
        assertEquals(3, game.board.count { it != 0 })
        assertEquals("4", game.cell(0))
        assertEquals("得分：4", game.binding.tvScore.text.toString())
        // A merging move plays b and not a.
        assertTrue(shadowOf(soundPool()).wasResourcePlayed(R.raw.b))
        assertFalse(shadowOf(soundPool()).wasResourcePlayed(R.raw.a))

        // A swipe that changes nothing spawns nothing.
        game.setBoard(4, 0, 0, 0, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
        swipe(game.binding.swipeArea, -200f, 0f)
        assertArrayEquals(intArrayOf(4, 0, 0, 0, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0), game.board)
    }

    @Test
    fun muteIsRememberedAndSilencesMoves() {
        start(GameMode.CLASSIC).binding.btnMute.performClick()
        assertTrue(mmkv.gameSoundMuted)

        val game = start(GameMode.CLASSIC)
        assertEquals("已静音", game.binding.btnMute.contentDescription)
        game.setBoard(2, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
        swipe(game.binding.swipeArea, -200f, 0f)
        assertEquals(4, game.board[0])
        assertFalse(shadowOf(soundPool()).wasResourcePlayed(R.raw.b))
    }

    @Test
    fun noMoveLeftSavesTheRecordAndShowsGameOver() {
        // Fifty earlier games, each scoring more than this one: the new record is still kept.
        mmkv.gameHistoryRecords = List(50) { GameHistoryRecord(100, 64, it.toLong(), 60, "异形") }
        val game = start(GameMode.CLASSIC)
        game.setBoard(
            0, 8, 16, 32,
            64, 128, 256, 512,
            1024, 2048, 8, 16,
            32, 64, 128, 256,
        )
        // Row 0 slides left without merging, and the tile spawned at index 3 sits between 32 and
        // 512. No row or column then holds equal neighbours, so the game ends with a score of 0.
        swipe(game.binding.swipeArea, -200f, 0f)
        // The list stays at 50 with the new record first, so an older record makes room.
        assertEquals(50, mmkv.gameHistoryRecords.size)
        val record = mmkv.gameHistoryRecords.first()
        assertEquals("经典", record.modeName)
        assertEquals(2048, record.maxTile)
        assertEquals("本局得分：0", latestDialog()!!.findViewById<TextView>(R.id.tvMessage)!!.text.toString())

        // No swipe is taken once the game is over.
        val before = game.board.copyOf()
        swipe(game.binding.swipeArea, 200f, 0f)
        assertArrayEquals(before, game.board)
    }

    @Test
    fun levelPassStoresTheNextAndBestLevel() {
        mmkv.levelModeCurrentLevel = 2
        val game = start(GameMode.LEVEL)
        // Level 2 targets 4096, and level 4 below targets 16384; merging two 2048s reaches this
        // one.
        assertEquals("目标：4096", game.binding.tvLevelTarget.text.toString())
        game.setBoard(2048, 2048, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
        swipe(game.binding.swipeArea, -200f, 0f)
        // Passing level 2 stores 3 as both the current and the best level.
        assertEquals(3, mmkv.levelModeCurrentLevel)
        assertEquals(3, mmkv.levelModeBestLevel)
        assertTrue(latestDialog()!!.isShowing)
    }

    @Test
    fun afterTheLastLevelPlayAgainStartsAtLevelOne() {
        mmkv.levelModeCurrentLevel = 4
        val game = start(GameMode.LEVEL)
        assertEquals("目标：16384", game.binding.tvLevelTarget.text.toString())
        game.setBoard(8192, 8192, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
        swipe(game.binding.swipeArea, -200f, 0f)
        // After the last level, the stored current level is 5; play again then resets it to 1.
        assertEquals(5, mmkv.levelModeCurrentLevel)
        // This dialog's layout is read as plain TextViews under the content view, walked by index
        // rather than through a binding.
        val layout = latestDialog()!!.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0)
            as android.view.ViewGroup
        val texts = (0 until layout.childCount).map { layout.getChildAt(it) as TextView }
        assertEquals("恭喜通过全部关卡！", texts[0].text.toString())
        texts.single { it.text.toString() == "再玩一次" }.performClick()
        assertEquals(1, mmkv.levelModeCurrentLevel)
    }

    @Test
    fun obstacleTilesStopAtBlockedCellsAndNeverEnterThem() {
        val game = start(GameMode.OBSTACLE)
        val blocked = game.privateField<BooleanArray>("blockedCells")
        assertEquals(2, blocked.count { it })
        blocked.indices.filter { blocked[it] }.forEach { assertEquals(0, game.board[it]) }

        blocked.fill(false)
        blocked[1] = true
        blocked[9] = true
        game.setBoard(0, 0, 0, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 4, 0, 0)
        swipe(game.binding.swipeArea, -200f, 0f)
        // With cells 1 and 9 blocked, the 2 at index 3 stops at index 2 on a left swipe instead of
        // reaching 0.
        assertEquals(2, game.board[2])
        assertEquals(0, game.board[1])
        // Up: the 4 in column 1 stays below the blocked cell 9; the 8 in column 3 moves up.
        game.setBoard(0, 0, 0, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 4, 0, 8)
        swipe(game.binding.swipeArea, 0f, -200f)
        assertEquals(4, game.board[13])
        assertEquals(0, game.board[9])
        // Column 3 holds indices 3, 7, 11 and 15, so the 8 rises from 15 to 7 and stops below the
        // 2 without merging.
        assertEquals(8, game.board[7])
    }

    @Test
    fun obstacleGameOverIsJudgedBySegments() {
        val game = start(GameMode.OBSTACLE)
        val blocked = game.privateField<BooleanArray>("blockedCells")
        blocked.fill(false)
        blocked[1] = true
        // With cell 1 blocked, row 0 splits into index 0 and indices 2 to 3, so the two 2s are not
        // neighbours in one segment. No other pair matches, so the empty blocked cell gives no
        // move.
        game.setBoard(
            2, 0, 2, 4,
            8, 16, 32, 64,
            128, 256, 512, 1024,
            2048, 4, 8, 16,
        )
        // Called by reflection, so the check runs without a swipe, a spawn or a dialog.
        val checkGameOver = GameActivity::class.java.getDeclaredMethod("checkGameOver").apply { isAccessible = true }
        assertTrue(checkGameOver.invoke(game) as Boolean)

        val classic = start(GameMode.CLASSIC)
        // The same tiles with index 1 set to 2 let row 0 merge in classic mode, so that game is
        // not over.
        classic.setBoard(*game.board.copyOf().also { it[1] = 2 })
        assertFalse(checkGameOver.invoke(classic) as Boolean)
    }

    @Test
    fun mergesFollowTheRules() {
        val game = start(GameMode.CLASSIC)
        game.setBoard(2, 2, 2, 2, 2, 2, 4, 0, 4, 0, 4, 4, 0, 0, 0, 0)
        // The move functions return a result and leave the board as it was, so right and down
        // below start from the same tiles.
        val left = game.moveLeft()
        // Each tile merges once per move and the leading pair merges first. Row 0 gives 4, 4 and
        // row 2 (4, 0, 4, 4) gives 8, 4, for deltas of 8, 4 and 8.
        assertArrayEquals(intArrayOf(4, 4, 0, 0, 4, 4, 0, 0, 8, 4, 0, 0, 0, 0, 0, 0), left.newGrid)
        assertEquals(8 + 4 + 8, left.scoreDelta)
        val right = game.moveRight()
        assertArrayEquals(intArrayOf(0, 0, 4, 4, 0, 0, 4, 4, 0, 0, 4, 8, 0, 0, 0, 0), right.newGrid)
        val down = game.moveDown()
        assertArrayEquals(intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 4, 0, 2, 2, 4, 4, 8, 4), down.newGrid)
    }

    @Test
    fun bannerShowsInFl() {
        val game = start(GameMode.CLASSIC)
        assertNull(latestDialog())
        assertEquals(1, game.binding.fl.childCount)
        assertEquals("横幅广告", (game.binding.fl.getChildAt(0) as TextView).text)
    }
}

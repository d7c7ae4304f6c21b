/*
 * Tests the shaped board, whose cells come from a static list of patterns and whose rows and
 * columns can split into separate runs. startOnUShape sets the cells, the grid and the tile views,
 * all sized to the pattern, on an activity that is built but not yet set up, so the first layout
 * uses that shape. Moves are checked both by calling them directly and by swiping.
 */
package uni.UNI100A807.cdmd.dmdc.game

import android.widget.TextView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import uni.UNI100A807.cdmd.dmdc.R
import uni.UNI100A807.cdmd.dmdc.utils.mmkv

@RunWith(RobolectricTestRunner::class)
class ShapedGameActivityTest {
    /**
     * Read from the class itself, so it is a static field.
     */
    private val patterns: List<List<Pair<Int, Int>>> = ShapedGameActivity::class.java.privateField("patterns")

    /** Starts the screen on the U shape (pattern 6), whose row 0 is split in two runs by a gap. */
    private fun startOnUShape(): ShapedGameActivity {
        val controller = Robolectric.buildActivity(ShapedGameActivity::class.java)
        val game = controller.get()
        val cells = patterns[5]
        game.setPrivateField("cells", cells)
        game.setPrivateField("grid", IntArray(cells.size))
        game.setPrivateField("tileViews", arrayOfNulls<TextView>(cells.size))
        controller.setup()
        return game
    }

    private val ShapedGameActivity.grid: IntArray get() = privateField("grid")

    @Test
    fun theBoardIsOneOfTheEightShapes() {
        assertEquals(8, patterns.size)
        val game = Robolectric.buildActivity(ShapedGameActivity::class.java).setup().get()
        val cells: List<Pair<Int, Int>> = game.privateField("cells")
        assertTrue(cells in patterns)
        assertEquals(2, game.grid.count { it != 0 })
        assertEquals(30, game.binding.gridLayout.childCount)
        assertEquals("横幅广告", (game.binding.fl.getChildAt(0) as TextView).text)
    }

    @Test
    fun tilesSlideAndMergeOnlyWithinARun() {
        val game = startOnUShape()
        // Row 0 holds columns 0, 1 | 3, 4 (cells 0..3).
        intArrayOf(0, 2, 2, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0).copyInto(game.grid)
        // Cells 0 and 1 form one run and cells 2 and 3 another, so 0, 2 becomes 2, 0 and 2, 2
        // becomes 4, 0; a 2 never joins across the gap.
        val left = game.moveLeft()
        assertArrayEquals(intArrayOf(2, 0, 4, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0), left.newGrid)
        assertEquals(4, left.scoreDelta)

        swipe(game.binding.swipeArea, -200f, 0f)
        assertEquals(2, game.grid[0])
        assertEquals(4, game.grid[2])
        // The swipe applies the same move and then spawns a third tile.
        assertEquals(3, game.grid.count { it != 0 })
        assertEquals("得分：4", game.binding.tvScore.text.toString())
    }

    @Test
    fun mergesFollowTheRules() {
        val game = startOnUShape()
        // Row 3 (cells 8..12) is one run of five; column 0 (cells 0, 4, 6, 8) one run of four.
        intArrayOf(2, 0, 0, 0, 2, 0, 2, 0, 2, 2, 2, 2, 4).copyInto(game.grid)
        val left = game.moveLeft()
        // Row 3 reads 2, 2, 2, 2, 4 and becomes 4, 4, 4 with a score of 8; cells 0, 4 and 6 stay,
        // since they are in column 0.
        assertArrayEquals(intArrayOf(2, 0, 0, 0, 2, 0, 2, 0, 4, 4, 4, 0, 0), left.newGrid)
        assertEquals(8, left.scoreDelta)
        val down = game.moveDown()
        // Column 0 reads 2, 2, 2, 2 from the top and ends as 4 at cells 6 and 8, with the bottom
        // pair merging first, for a score of 8.
        assertArrayEquals(intArrayOf(0, 0, 0, 0, 0, 0, 4, 0, 4, 2, 2, 2, 4), down.newGrid)
        assertEquals(8, down.scoreDelta)
    }

    @Test
    fun noMoveLeftSavesTheRecordAndShowsGameOver() {
        val game = startOnUShape()
        intArrayOf(0, 8, 16, 32, 64, 128, 256, 512, 1024, 2048, 16, 32, 64).copyInto(game.grid)
        swipe(game.binding.swipeArea, -200f, 0f)
        // single shows the history holds only this record, so the store starts empty here.
        val record = mmkv.gameHistoryRecords.single()
        assertEquals("异形", record.modeName)
        assertEquals(2048, record.maxTile)
        assertEquals("本局得分：0", latestDialog()!!.findViewById<TextView>(R.id.tvMessage)!!.text.toString())
    }
}

/*
 * Runs a 4x4 tile-sliding merge game whose rules change with the launch mode, including a level
 * mode with tile targets and an obstacle mode with blocked cells. A swipe on the touch areas
 * becomes a direction, and the matching move method returns a MoveResult built by slideLines and
 * mergeLine from the current board without changing it. If the move changes the grid,
 * animateMerges slides overlay copies of the tiles, then commits the result to board, spawns a
 * tile and redraws. After that it checks for a passed level or a finished game, which opens a
 * dialog. The moving, gameOver and paused flags hold off new swipes and stop the once-a-second
 * timer while a move or a dialog is active.
 */
package uni.UNI100A807.cdmd.dmdc.game

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.hzhj.libs.common.GameHistoryRecord
import com.hzhj.libs.common.LogTag
import com.hzhj.libs.common.SoundManager
import com.hzhj.libs.game.GridBackgroundDrawable
import com.hzhj.openads.HJAdsSdkBanner
import com.hzhj.openads.domain.HJAdError
import com.hzhj.openads.listener.HJOnAdsSdkBannerListener
import com.hzhj.openads.req.HJBannerAdRequest

import kotlin.math.abs
import kotlin.random.Random

import uni.UNI100A807.cdmd.dmdc.MainActivity
import uni.UNI100A807.cdmd.dmdc.R
import uni.UNI100A807.cdmd.dmdc.base.BaseActivity
import uni.UNI100A807.cdmd.dmdc.game.ShapedGameActivity.MoveResult
import uni.UNI100A807.cdmd.dmdc.databinding.ActivityGameBinding
import uni.UNI100A807.cdmd.dmdc.databinding.DialogGameOverBinding
import uni.UNI100A807.cdmd.dmdc.utils.BaseUtil
import uni.UNI100A807.cdmd.dmdc.utils.mmkv

class GameActivity : BaseActivity<ActivityGameBinding>() {

    /**
     * Reads the mode ordinal from the launching intent. A missing extra or an out-of-range index
     * falls back to CLASSIC, so an index of 99 gives CLASSIC.
     */
    private val mode: GameMode by lazy {
        val index = intent.getIntExtra("GAME_MODE", GameMode.CLASSIC.ordinal)
        GameMode.entries.getOrElse(index) { GameMode.CLASSIC }
    }
    /**
     * Cell values in row-major order: index = row * 4 + col, so row 2, column 1 is index 9. Zero
     * means an empty cell.
     */
    private val board = IntArray(16)
    /**
     * TextViews parallel to board by index, filled by buildGrid; entries stay null until then, so
     * readers skip nulls.
     */
    private val cellViews = arrayOfNulls<TextView>(16)
    /**
     * Marks cells that tiles can neither enter nor pass; only obstacle mode sets or reads it for
     * movement.
     */
    private val blockedCells = BooleanArray(16)
    private var score = 0
    private var maxTile = 0
    private var gameOver = false
    /**
     * True from an accepted swipe until its animation is committed, so a second swipe can't start
     * from a stale board.
     */
    private var moving = false
    /**
     * Zero-based index into levelTargets for the level being played.
     */
    private var levelIndex = 0
    /**
     * Finger position at ACTION_DOWN, kept so ACTION_UP can compute the swipe distance.
     */
    private var touchDownX = 0f
    private var touchDownY = 0f
    private var startTime = 0L
    /**
     * Set when the game is saved or the activity is destroyed; the timer stops rescheduling itself
     * once it is true.
     */
    private var paused = false

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Re-posts itself every second while the game runs. For example, 125 seconds elapsed formats
     * as 2 minutes and 5 seconds.
     */
    private val timerRunnable = object : Runnable {
        override fun run() {
            // Returning without re-posting ends the timer loop for good; only initViews posts it
            // again.
            if (paused || gameOver) return
            val elapsed = (System.currentTimeMillis() - startTime) / 1000
            val min = (elapsed / 60).toInt()
            val sec = (elapsed % 60).toInt()
            binding.tvTimer.text = getString(R.string.game_timer, min, sec)
            handler.postDelayed(this, 1000)
        }
    }

    private val animDuration = 260L
    /**
     * Minimum swipe distance in pixels along the dominant axis.
     */
    private val swipeThreshold = 60
    private val emptyCellDrawable = ColorDrawable(Color.TRANSPARENT)
    /**
     * One base drawable per color resource; getTileDrawable hands out copies of these.
     */
    private val tileDrawableCache = LinkedHashMap<Int, GradientDrawable>()
    /**
     * 10 dp converted to pixels, e.g. 30 at a density of 3.0; lazy because resources aren't ready
     * at construction.
     */
    private val cornerRadius by lazy { (10 * resources.displayMetrics.density).toInt() }

    /**
     * Values above 1024, and any value not listed, share the last color.
     */
    private fun getTileColorRes(value: Int) = when (value) {
        0 -> R.color.game_cell_empty
        2 -> R.color.game_cell_2
        4 -> R.color.game_cell_4
        8 -> R.color.game_cell_8
        16 -> R.color.game_cell_16
        32 -> R.color.game_cell_32
        64 -> R.color.game_cell_64
        128 -> R.color.game_cell_128
        256 -> R.color.game_cell_256
        512 -> R.color.game_cell_512
        1024 -> R.color.game_cell_1024
        else -> R.color.game_cell_2048
    }

    /**
     * Draws one overlay tile per movement pair, sliding from its source cell to its target cell.
     * The board is changed only when the last animation ends, so board still holds the old values
     * while they run.
     */
    private fun animateMerges(result: MoveResult) {
        val overlay = binding.gameGridOverlay
        var doneCount = 0
        val total = result.movements.size

        for ((from, to) in result.movements) {
            val fromView = cellViews[from] ?: continue
            val toView = cellViews[to] ?: continue
            // Read from the pre-move board, so the overlay shows the tile's value before any merge
            // doubles it.
            val value = board[from]

            val anim = TextView(this).apply {
                text = if (value > 0) value.toString() else ""
                setTextColor(if (value in listOf(2, 4)) Color.parseColor("#776E65") else Color.WHITE)
                // textSize returns pixels, while the setter takes sp, so dividing by density keeps
                // the same visual size.
                textSize = fromView.textSize / resources.displayMetrics.density
                gravity = Gravity.CENTER
                background = getTileDrawable(getTileColorRes(value))
            }

            // Blanks the source cell so the tile isn't drawn twice while its copy moves.
            fromView.text = ""
            fromView.background = emptyCellDrawable

            // The overlay copy starts at the exact bounds of the source cell view.
            overlay.addView(anim, FrameLayout.LayoutParams(fromView.width, fromView.height).apply {
                leftMargin = fromView.left
                topMargin = fromView.top
            })

            // Pixel offset between the two cells; a pair whose source and target match gives 0, so
            // that tile stays still.
            val dx = (toView.left - fromView.left).toFloat()
            val dy = (toView.top - fromView.top).toFloat()

            anim.animate()
                .translationX(dx).translationY(dy)
                .setDuration(animDuration)
                .setInterpolator(DecelerateInterpolator())
                .withEndAction {
                    overlay.removeView(anim)
                    doneCount++
                    // Apply the move once every tile animation has finished
                    if (doneCount == total) {
                        applyMoveResult(result)
                        SoundManager.playMoveSound(result.scoreDelta > 0)
                        // A new tile spawns only after the move is applied, so it lands on a cell
                        // the move left empty.
                        spawnTile()
                        refreshBoard()
                        binding.tvScore.text = getString(R.string.score, score)
                        moving = false
                        // Level completion is checked before game over, so reaching the target on
                        // a full, stuck board still passes the level.
                        if (mode == GameMode.LEVEL && maxTile >= levelTargets[levelIndex]) {
                            showLevelPassDialog()
                        } else if (checkGameOver()) {
                            showGameOverDialog()
                        }
                    }
                }
                .start()
        }
    }

    /**
     * The button label and its content description both follow the current mute state.
     */
    private fun updateMuteButton() {
        binding.btnMute.text = if (SoundManager.isMuted()) "🔇" else "🔈"
        binding.btnMute.contentDescription = getString(
            if (SoundManager.isMuted()) R.string.mute else R.string.unmute
        )
    }

    /**
     * Marks two random free cells as blocked; with fewer than two free cells it does nothing.
     */
    private fun addBlockedCells() {
        val empty = (0 until 16).filter { board[it] == 0 && !blockedCells[it] }
        if (empty.size < 2) return
        empty.shuffled().take(2).forEach { blockedCells[it] = true }
    }

    /**
     * Puts a 2 (90% of the time) or a 4 on a random empty cell; in obstacle mode blocked cells are
     * never chosen. A full board leaves it unchanged.
     */
    private fun spawnTile() {
        val empty = (0 until 16).filter {
            board[it] == 0 && (mode != GameMode.OBSTACLE || !blockedCells[it])
        }
        if (empty.isEmpty()) return
        val idx = empty.random()
        board[idx] = if (Random.nextFloat() < 0.9f) 2 else 4
    }

    /**
     * Copies the computed grid into board, raises maxTile if a larger tile appeared and adds the
     * merge score.
     */
    private fun applyMoveResult(result: MoveResult) {
        for (i in 0 until 16) {
            board[i] = result.newGrid[i]
            if (result.newGrid[i] > maxTile) maxTile = result.newGrid[i]
        }
        score += result.scoreDelta
    }

    /**
     * Returns true only when no cell is empty and no two side-by-side cells in a row or column
     * hold equal values; then it also sets gameOver.
     */
    private fun checkGameOver(): Boolean {
        if (mode == GameMode.OBSTACLE) return isObstacleGameOver()
        if ((0 until 16).any { board[it] == 0 }) return false
        for (r in 0 until 4) {
            for (c in 0 until 3) {
                if (board[r * 4 + c] == board[r * 4 + c + 1]) return false
            }
        }
        // Vertical neighbours are index and index + 4, e.g. cells 1 and 5 in column 1.
        for (c in 0 until 4) {
            for (r in 0 until 3) {
                if (board[r * 4 + c] == board[(r + 1) * 4 + c]) return false
            }
        }
        // Setting gameOver here blocks later swipes and stops the timer loop.
        gameOver = true
        return true
    }

    /**
     * Obstacle version of the end check: a free unblocked cell means play continues, and equal
     * neighbours count only inside one unblocked run, never across a blocked cell.
     */
    private fun isObstacleGameOver(): Boolean {
        val canPlace = (0 until 16).any { !blockedCells[it] && board[it] == 0 }
        if (canPlace) return false
        for (row in 0 until 4) {
            for (seg in getRowSegments(row)) {
                for (i in 0 until seg.size - 1) {
                    if (board[seg[i]] == board[seg[i + 1]]) return false
                }
            }
        }
        for (col in 0 until 4) {
            for (seg in getColumnSegments(col)) {
                for (i in 0 until seg.size - 1) {
                    // Columns use a step of 4, so consecutive members of a column run differ by
                    // exactly 4.
                    if (board[seg[i]] == board[seg[i + 1]] && seg[i + 1] == seg[i] + 4) return false
                }
            }
        }
        gameOver = true
        return true
    }

    // Runs of adjacent unblocked cells in a row
    private fun getRowSegments(row: Int): List<MutableList<Int>> {
        // Example: in row 0 with column 1 blocked, the remaining indexes 0, 2 and 3 give the runs
        // [0] and [2, 3], because 2 doesn't follow 0.
        val cols = (0 until 4).filter { !blockedCells[row * 4 + it] }
        val segments = mutableListOf<MutableList<Int>>()
        for (col in cols) {
            val idx = row * 4 + col
            if (segments.isEmpty() || segments.last().last() != idx - 1) {
                segments.add(mutableListOf(idx))
            } else {
                segments.last().add(idx)
            }
        }
        return segments
    }

    // Runs of adjacent unblocked cells in a column
    private fun getColumnSegments(col: Int): List<MutableList<Int>> {
        // Example: in column 2 with row 1 blocked, indexes 2, 10 and 14 give the runs [2] and [10,
        // 14].
        val rows = (0 until 4).filter { !blockedCells[it * 4 + col] }
        val segments = mutableListOf<MutableList<Int>>()
        for (row in rows) {
            val idx = row * 4 + col
            if (segments.isEmpty() || segments.last().last() != idx - 4) {
                segments.add(mutableListOf(idx))
            } else {
                segments.last().add(idx)
            }
        }
        return segments
    }

    /**
     * The full rows and columns as lists of board indexes, e.g. column 1 is [1, 5, 9, 13].
     */
    private fun allRows() = (0 until 4).map { row -> (0 until 4).map { row * 4 + it } }
    private fun allColumns() = (0 until 4).map { col -> (0 until 4).map { it * 4 + col } }

    // reverse = true slides the tiles towards the end of each line
    private fun slideLines(lines: List<List<Int>>, reverse: Boolean): MoveResult {
        // Works on a copy and only reads board, so computing a move never changes game state.
        val newBoard = board.copyOf()
        val merges = mutableListOf<Pair<Int, Int>>()
        var totalScore = 0
        for (line in lines) {
            val n = line.size
            // Maps a position along the line to a board index; with reverse the line is read from
            // its far end, so compacting toward position 0 moves tiles toward that end.
            fun pos(k: Int) = if (!reverse) line[k] else line[n - 1 - k]
            val values = (0 until n).map { board[pos(it)] }
            val (compacted, lineScore, pairs) = mergeLine(values)
            totalScore += lineScore
            // Only the first n compacted values are written, so the zero padding from mergeLine
            // never reaches cells outside a shorter obstacle run.
            for (k in 0 until n) newBoard[pos(k)] = compacted[k]
            // Converts line positions back to board indexes. Moving row [2, 2, 4, 0] right reads
            // [0, 4, 2, 2] and produces [4, 4, 0, 0], so the row becomes [0, 0, 4, 4].
            for ((fromK, toK) in pairs) {
                merges.add(pos(fromK) to pos(toK))
            }
        }
        return MoveResult(newBoard, totalScore, merges)
    }

    /**
     * In obstacle mode each move works on the unblocked runs instead of whole lines, so blocked
     * cells stop tiles.
     */
    fun moveRight(): MoveResult {
        if (mode == GameMode.OBSTACLE) return moveRightObstacle()
        return slideLines(allRows(), reverse = true)
    }

    fun moveLeft(): MoveResult {
        if (mode == GameMode.OBSTACLE) return moveLeftObstacle()
        return slideLines(allRows(), reverse = false)
    }

    fun moveDown(): MoveResult {
        if (mode == GameMode.OBSTACLE) return moveDownObstacle()
        return slideLines(allColumns(), reverse = true)
    }

    fun moveUp(): MoveResult {
        if (mode == GameMode.OBSTACLE) return moveUpObstacle()
        return slideLines(allColumns(), reverse = false)
    }

    fun moveDownObstacle(): MoveResult =
        slideLines((0 until 4).flatMap { getColumnSegments(it) }, reverse = true)

    fun moveLeftObstacle(): MoveResult =
        slideLines((0 until 4).flatMap { getRowSegments(it) }, reverse = false)

    fun moveRightObstacle(): MoveResult =
        slideLines((0 until 4).flatMap { getRowSegments(it) }, reverse = true)

    fun moveUpObstacle(): MoveResult =
        slideLines((0 until 4).flatMap { getColumnSegments(it) }, reverse = false)

    /**
     * The larger of the two distances picks the axis, and it must also pass the threshold. A drag
     * of dx=100, dy=30 moves right, dx=50 does nothing, and equal distances do nothing.
     */
    private fun onSwipe(dx: Float, dy: Float) {
        if (gameOver || moving) return
        val result = when {
            abs(dx) > abs(dy) && dx > swipeThreshold -> moveRight()
            abs(dx) > abs(dy) && dx < -swipeThreshold -> moveLeft()
            abs(dy) > abs(dx) && dy > swipeThreshold -> moveDown()
            abs(dy) > abs(dx) && dy < -swipeThreshold -> moveUp()
            else -> return
        }
        // A move that leaves the grid unchanged is ignored, so no tile spawns and no animation
        // runs.
        if (result.movements.isNotEmpty() && !result.newGrid.contentEquals(board)) {
            moving = true
            // Posted so the animation reads cell positions after the current layout pass.
            binding.gridLayout.post { animateMerges(result) }
        }
    }

    private lateinit var banner: HJAdsSdkBanner

    /**
     * Creates the banner with a listener that shows it in the fl container once it has loaded and
     * reports ready; the other callbacks do nothing.
     */
    fun loadBannerAd(){
        banner = HJAdsSdkBanner(this, object : HJOnAdsSdkBannerListener{
            override fun onAdLoadError(error: HJAdError?, showId: String?) {

            }

            override fun onAdLoadSuccess(showId: String?) {
                if(banner.isReady){
                    banner.showAd(binding.fl)
                }
            }

            override fun onAdClicked() {

            }

            override fun onAdShown() {

            }

            override fun onAdClosed() {

            }

            override fun onAdAutoRefreshFail(error: HJAdError?, showId: String?) {

            }

            override fun onAdAutoRefreshed() {

            }

        })
        val bannerAdRequest = HJBannerAdRequest("YOUR_BANNER_PLACEMENT_ID", null, null)
        banner.loadAd(bannerAdRequest)
    }

    /**
     * Stops the timer loop before teardown so it can't touch the binding afterwards.
     */
    override fun onDestroy() {
        paused = true
        handler.removeCallbacks(timerRunnable)
        super.onDestroy()
        // The banner is lateinit, so it is destroyed only if loadBannerAd got far enough to assign
        // it.
        if(::banner.isInitialized) banner.destroy()
    }

    override fun initListeners() {
        binding.ivBack.setOnClickListener { finish() }
        binding.btnMute.setOnClickListener {
            SoundManager.setMuted(!SoundManager.isMuted())
            updateMuteButton()
        }

        // The swipe is measured from ACTION_DOWN to ACTION_UP only. Returning true consumes the
        // event so this view keeps receiving the gesture.
        val touchListener = { _: View, event: MotionEvent ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchDownX = event.x
                    touchDownY = event.y
                }
                MotionEvent.ACTION_UP -> {
                    onSwipe(event.x - touchDownX, event.y - touchDownY)
                }
            }
            true
        }
        // Both views share one listener, so a swipe on either counts.
        binding.swipeArea.setOnTouchListener(touchListener)
        binding.swipeOverlay.setOnTouchListener(touchListener)
    }

    // Returns a mutable copy of the cached drawable for the color
    private fun getTileDrawable(colorRes: Int): GradientDrawable {
        // The base drawable is built once per color, with the activity's corner radius.
        val shared = tileDrawableCache.getOrPut(colorRes) {
            GradientDrawable().apply {
                setColor(ContextCompat.getColor(this@GameActivity, colorRes))
                cornerRadius = this@GameActivity.cornerRadius.toFloat()
            }
        }
        // Each call returns a separate mutated copy, so no two views share drawable state; without
        // constant state it returns the shared instance.
        return (shared.constantState?.newDrawable()?.mutate() ?: shared) as GradientDrawable
    }

    /**
     * Set-up order matters: the timer starts first, the level index comes from stored progress,
     * cells are built before blocked cells are chosen and two tiles are spawned before the first
     * redraw.
     */
    override fun initViews() {
        SoundManager.prepare()
        startTime = System.currentTimeMillis()
        paused = false
        handler.post(timerRunnable)
        binding.tvScore.text = getString(R.string.score, 0)
        updateMuteButton()

        // Stored levels count from 1; the value is clamped to a valid index, so a stored 5 gives
        // index 3.
        levelIndex = (mmkv.levelModeCurrentLevel - 1).coerceIn(0, levelTargets.size - 1)

        if (mode == GameMode.LEVEL) {
            binding.tvLevelTarget.visibility = View.VISIBLE
            binding.tvLevelTarget.text = getString(R.string.level_target, levelTargets[levelIndex])
        } else {
            binding.tvLevelTarget.visibility = View.GONE
        }

        // 8 dp of spacing, passed to the background drawable as pixels.
        val spacingPx = resources.displayMetrics.density * 8f
        // 4 x 4 grid
        binding.gameGridBg.background = GridBackgroundDrawable(
            ContextCompat.getColor(this, R.color.game_grid_bg),
            ContextCompat.getColor(this, R.color.game_cell_empty),
            cornerRadius,
            cornerRadius,
            spacingPx,
            spacingPx,
            4,
            4
        )

        buildGrid()
        // Blocked cells are chosen while the board is still all zeros, so the two starting tiles
        // avoid them.
        if (mode == GameMode.OBSTACLE) addBlockedCells()
        spawnTile()
        spawnTile()
        refreshBoard()

        loadBannerAd()
    }

    // Compacts and merges one line; returns the new values, the gained score and (from, to) index pairs
    private fun mergeLine(values: List<Int>): Triple<List<Int>, Int, List<Pair<Int, Int>>> {
        // Keeps each non-zero value with its original position. Example: [2, 2, 4, 0] gives (0,2),
        // (1,2) and (2,4).
        val indexed = values.mapIndexed { i, v -> i to v }.filter { it.second != 0 }
        val merges = mutableListOf<Pair<Int, Int>>()
        val result = mutableListOf<Int>()
        var score = 0
        var i = 0
        var dstIndex = 0
        while (i < indexed.size) {
            val (fromIndex, value) = indexed[i]
            val next = i + 1
            // Each tile merges at most once per move: a merged pair advances by two, so [2, 2, 2]
            // becomes [4, 2], not [4, 4] or [8].
            if (next < indexed.size && indexed[next].second == value) {
                val (fromIndex2, _) = indexed[next]
                merges.add(fromIndex to dstIndex)
                merges.add(fromIndex2 to dstIndex)
                val merged = value * 2
                result.add(merged)
                score += merged
                dstIndex++
                i += 2
            } else {
                // Unmerged tiles still get a pair, even if their position doesn't change; these
                // pairs drive the slide animation.
                merges.add(fromIndex to dstIndex)
                result.add(value)
                dstIndex++
                i++
            }
        }
        // Always pads to four values, whatever the input length. [2, 2, 4, 0] gives [4, 4, 0, 0]
        // with score 4 and pairs (0,0), (1,0), (2,1).
        val compacted = result + List(4 - result.size) { 0 }
        return Triple(compacted, score, merges)
    }

    /**
     * The label stored with each history record.
     */
    private fun getModeName(): String = when (mode) {
        GameMode.CLASSIC -> "经典"
        GameMode.COLOR -> "经典"
        GameMode.LEVEL -> "关卡"
        GameMode.OBSTACLE -> "障碍"
        GameMode.SHAPED -> "异形"
    }

    /**
     * Redraws every cell from board and blockedCells; blocked cells are checked first so they
     * always show the blocked color.
     */
    private fun refreshBoard() {
        for (i in 0 until 16) {
            val value = board[i]
            val tv = cellViews[i] ?: continue
            if (mode == GameMode.OBSTACLE && blockedCells[i]) {
                tv.text = ""
                tv.background = getTileDrawable(R.color.game_cell_blocked)
            } else {
                tv.text = if (value == 0) "" else value.toString()
                tv.setTextColor(if (value in listOf(2, 4)) Color.parseColor("#776E65") else Color.WHITE)
                tv.background = if (value == 0) emptyCellDrawable
                else getTileDrawable(getTileColorRes(value))
            }
        }
    }

    /**
     * Marks the game paused, which also stops the timer, then adds this game to the stored
     * history.
     */
    private fun saveRecord() {
        paused = true
        // Seconds from the first set-up to the moment of saving.
        val duration = (System.currentTimeMillis() - startTime) / 1000
        val history = mmkv.gameHistoryRecords.toMutableList()
        history.add(GameHistoryRecord(score, maxTile, System.currentTimeMillis(), duration, getModeName()))
        // Records are kept newest first, and only the latest 50 are saved, as in the shaped mode,
        // which shares the list.
        val sorted = history.sortedByDescending { it.timestamp }.take(50)
        mmkv.gameHistoryRecords = sorted
        BaseUtil.log("Game record saved score=$score maxTile=$maxTile duration=${duration}s", LogTag.DEFAULT)
    }

    /**
     * Creates the 16 cell views in row-major order to match the board indexes, e.g. index 6 goes
     * to row 1, column 2.
     */
    private fun buildGrid() {
        val spacing = (4 * resources.displayMetrics.density).toInt()

        for (i in 0 until 16) {
            val tv = TextView(this).apply {
                setTextColor(if (board[i] in listOf(2, 4)) Color.parseColor("#776E65") else if (board[i] > 0) Color.WHITE else Color.TRANSPARENT)
                textSize = 18f
                gravity = Gravity.CENTER
                background = if (board[i] == 0) emptyCellDrawable
                else getTileDrawable(getTileColorRes(board[i]))
            }
            val row = i / 4
            val col = i % 4
            binding.gridLayout.addView(tv, GridLayout.LayoutParams().apply {
                // Zero size with a weight of 1 on both specs makes the cells share the grid's
                // space equally.
                width = 0
                height = 0
                columnSpec = GridLayout.spec(col, 1f)
                rowSpec = GridLayout.spec(row, 1f)
                setMargins(spacing, spacing, spacing, spacing)
            })
            cellViews[i] = tv
        }
    }

    /**
     * Saves the record before showing the dialog. The dialog can't be cancelled, so the player
     * must choose to play again, which restarts with fresh state, or return home.
     */
    private fun showGameOverDialog() {
        saveRecord()
        val dialogBinding = DialogGameOverBinding.inflate(LayoutInflater.from(this))
        dialogBinding.tvMessage.text = getString(R.string.game_over_message, score)
        val dialog = Dialog(this, R.style.dialog_center)
        dialog.setContentView(dialogBinding.root)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialogBinding.btnPlayAgain.setOnClickListener { dialog.dismiss(); recreate() }
        dialogBinding.btnBackHome.setOnClickListener {
            dialog.dismiss()
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
        dialog.show()
    }

    companion object {
        /**
         * Tile value to reach for levels 1 to 4, in order.
         */
        private val levelTargets = intArrayOf(2048, 4096, 8192, 16384)
    }

    /**
     * Stores progress as soon as the level is passed: finishing level 1 (index 0) stores 2 as the
     * current level and raises the best level if it is lower.
     */
    private fun showLevelPassDialog() {
        val completedLevel = levelIndex + 1
        mmkv.levelModeCurrentLevel = completedLevel + 1
        if (completedLevel + 1 > mmkv.levelModeBestLevel) {
            mmkv.levelModeBestLevel = completedLevel + 1
        }

        // True after the fourth level; the button then says play again and resets progress to
        // level 1.
        val isLast = completedLevel >= levelTargets.size
        val message = getString(if (isLast) R.string.level_all_pass else R.string.level_pass)

        val dialog = Dialog(this, R.style.dialog_center)
        val layout = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 32, 48, 32)
            addView(TextView(context).apply {
                text = message
                textSize = 18f
                setTextColor(ContextCompat.getColor(context, R.color.game_primary_dark))
            })
            addView(TextView(context).apply {
                text = getString(R.string.score, score)
                textSize = 14f
                setPadding(0, 16, 0, 24)
            })
            addView(TextView(context).apply {
                text = getString(if (isLast) R.string.play_again else R.string.start_game)
                setBackgroundResource(R.drawable.btn_game_primary)
                setTextColor(Color.WHITE)
                gravity = Gravity.CENTER
                setPadding(32, 16, 32, 16)
                setOnClickListener {
                    dialog.dismiss()
                    if (isLast) mmkv.levelModeCurrentLevel = 1
                    recreate()
                }
            })
            addView(TextView(context).apply {
                text = getString(R.string.back_to_home)
                setPadding(0, 12, 0, 0)
                setOnClickListener {
                    dialog.dismiss()
                    startActivity(Intent(this@GameActivity, MainActivity::class.java))
                    finish()
                }
            })
        }
        dialog.setContentView(layout)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

}

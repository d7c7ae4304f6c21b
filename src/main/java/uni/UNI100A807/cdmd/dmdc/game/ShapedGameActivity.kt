/*
 * Runs a 2048 game on a board whose cells form a shape picked at random from a fixed set of (row,
 * col) coordinates inside a 6-row by 5-column frame. cells maps each board index to its
 * coordinate, grid holds the tile values by that index, and tileViews holds the matching
 * TextViews. A swipe selects one of four move functions. Each splits rows or columns into runs of
 * consecutive cells, passes each run through mergeLine, and returns a MoveResult without touching
 * grid. animateMove then slides tile copies in an overlay; when the last slide ends it commits the
 * result, spawns a tile, repaints and checks for game over, while the moving flag blocks further
 * swipes. A main-looper timer shows elapsed time each second, and a banner ad loads at startup.
 */
package uni.UNI100A807.cdmd.dmdc.game

import android.annotation.SuppressLint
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
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.hzhj.libs.common.GameHistoryRecord
import com.hzhj.libs.common.ShapedGridDrawable
import com.hzhj.libs.common.SoundManager
import com.hzhj.openads.HJAdsSdkBanner
import com.hzhj.openads.domain.HJAdError
import com.hzhj.openads.listener.HJOnAdsSdkBannerListener
import com.hzhj.openads.req.HJBannerAdRequest

import kotlin.math.abs
import kotlin.random.Random

import uni.UNI100A807.cdmd.dmdc.MainActivity
import uni.UNI100A807.cdmd.dmdc.R
import uni.UNI100A807.cdmd.dmdc.base.BaseActivity
import uni.UNI100A807.cdmd.dmdc.databinding.ActivityGameShapedBinding
import uni.UNI100A807.cdmd.dmdc.databinding.DialogGameOverBinding
import uni.UNI100A807.cdmd.dmdc.utils.mmkv

/**
 * 异形图形2048游戏界面
 * - 异形棋盘：整体 6 行 x 5 列（逻辑坐标 行[0..5] x 列[0..4]），形状从预设图形中随机选取
 * - 方向为像素方向：上/下按列滑动；左/右按行滑动
 */
class ShapedGameActivity : BaseActivity<ActivityGameShapedBinding>() {
    /**
     * Running total of merged tile values; it grows only in applyMove and is written into the game
     * history record.
     */
    private var score = 0
    /**
     * Highest value in the committed grid, recomputed only in applyMove, so a tile spawned after
     * the latest move is not counted until the next move commits.
     */
    private var maxTile = 0
    /**
     * Set once by checkGameOver; it makes onSwipe ignore input and stops the timer from
     * rescheduling itself.
     */
    private var gameOver = false
    /**
     * True from an accepted swipe until the last slide's end action has committed the move, so a
     * second swipe cannot start while the overlay is animating.
     */
    private var moving = false

    // 触摸记录用于判定滑动方向
    private var touchDownX = 0f
    /**
     * Both start coordinates are recorded on ACTION_DOWN and compared with the ACTION_UP position
     * to get the swipe vector.
     */
    private var touchDownY = 0f

    /**
     * HJAds广告实例
     */
    private lateinit var bannerView: HJAdsSdkBanner

    /**
     * Bound to the main looper, so timerRunnable runs on the UI thread and can write to the timer
     * view directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Wall-clock milliseconds at initViews; the timer display and the recorded game duration both
     * subtract it.
     */
    private var startTime = 0L
    /**
     * Set on game over and in onDestroy; timerRunnable stops posting itself once it sees this.
     */
    private var paused = false

    /**
     * Equals the length of grid and tileViews, because all three are sized from cells, which is
     * chosen once per activity instance.
     */
    val cellCount: Int get() = cells.size

    /**
     * 每个单元对应逻辑坐标 [row, col]（row: 0..5, col: 0..4）
     */
    private val cells: List<Pair<Int, Int>> = patterns.random()

    /**
     * 对应 cells.size 的一维棋盘数据
     */
    private val grid = IntArray(cells.size)

    /**
     * 对应每个单元的 TextView 视图，便于局部刷新
     */
    private val tileViews = arrayOfNulls<TextView>(cells.size)

    /**
     * 将 [getRowIndices] 得到的格子按第二坐标是否连续切分成若干段
     */
    fun getRowRuns(row: Int): List<List<Int>> {
        // This walks one board row from left to right. A gap in the shape splits the row into
        // separate runs, and tiles never slide or merge across a gap. In the U shape, row 0 holds
        // columns 0, 1, 3 and 4, which gives two runs: [0, 1] and [3, 4].
        val indices = getRowIndices(row)
        // A row the chosen shape never uses, such as row 5 in most patterns, yields no runs, so
        // the move loops skip it.
        if (indices.isEmpty()) return emptyList()
        val runs = mutableListOf<List<Int>>()
        // The current run starts with the leftmost cell, and a new run opens whenever the next
        // column is more than one step away.
        var cur = mutableListOf(indices[0])
        for (i in 1 until indices.size) {
            val prevCol = cells[indices[i - 1]].second
            val currCol = cells[indices[i]].second
            // getRowIndices sorts by column, so comparing each cell only with its left neighbour
            // is enough to find gaps.
            if (currCol == prevCol + 1) cur.add(indices[i]) else { runs.add(cur); cur = mutableListOf(indices[i]) }
        }
        // The loop only closes a run when it meets a gap, so the final run has to be added here.
        runs.add(cur)
        return runs
    }

    /**
     * 将 [getColumnIndices] 得到的格子按第一坐标是否连续切分成若干段
     */
    fun getColumnRuns(col: Int): List<List<Int>> {
        // This walks one board column from top to bottom, split wherever the rows are not
        // consecutive. In the U shape, column 1 holds only rows 0 and 3, which gives two
        // single-cell runs.
        val indices = getColumnIndices(col)
        // A column with no cells in the chosen shape produces no runs.
        if (indices.isEmpty()) return emptyList()
        val runs = mutableListOf<List<Int>>()
        var cur = mutableListOf(indices[0])
        for (i in 1 until indices.size) {
            val prevRow = cells[indices[i - 1]].first
            val currRow = cells[indices[i]].first
            // getColumnIndices sorts by row, so a gap is any jump of more than one row between
            // neighbours.
            if (currRow == prevRow + 1) cur.add(indices[i]) else { runs.add(cur); cur = mutableListOf(indices[i]) }
        }
        runs.add(cur)
        return runs
    }

    /**
     * Minimum travel, in raw touch pixels, along the dominant axis; it is not scaled by screen
     * density.
     */
    private val swipeThreshold = 60

    /**
     * 圆角半径依赖 display 像素，延迟初始化。
     */
    private val cornerRadius: Int by lazy { (10 * resources.displayMetrics.density).toInt() }

    /**
     * Duration in milliseconds of each tile slide; all slides of a move start together, so a move
     * takes about this long.
     */
    private val animationDuration = 260L

    /**
     * Proposed outcome of a move, computed from a copy of grid; nothing on the board changes until
     * applyMove receives it.
     */
    data class MoveResult(
        val newGrid: IntArray,          // 移动后的值变化
        val scoreDelta: Int,            // 得分增量
        val movements: List<Pair<Int, Int>> // 单元起点索引 -> 终点索引 的动画移动路径
    ) { // 每次移动产生的移位路径
        /**
         * IntArray's own equals compares identity, so equality here compares newGrid contents and
         * ignores scoreDelta and movements.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MoveResult) return false
            return newGrid.contentEquals(other.newGrid)
        }

        /**
         * Hashes only newGrid so that it agrees with equals.
         */
        override fun hashCode(): Int = newGrid.contentHashCode()

        override fun toString(): String =
            "MoveResult(newGrid=${newGrid.contentToString()}, scoreDelta=$scoreDelta, movements=$movements)"
    }

    /**
     * One transparent drawable shared by every empty cell and every blanked source cell.
     */
    private val emptyDrawable = ColorDrawable(Color.TRANSPARENT)
    /**
     * Holds one base GradientDrawable per color resource, so each color and corner radius is set
     * up only once.
     */
    private val drawableCache = mutableMapOf<Int, GradientDrawable>()

    /**
     * Each caller gets its own mutated copy of the cached base, so views do not share drawable
     * state; the base itself is returned if it has no constant state.
     */
    private fun getTileDrawable(colorRes: Int): GradientDrawable {
        val base = drawableCache.getOrPut(colorRes) {
            GradientDrawable().apply {
                setColor(ContextCompat.getColor(this@ShapedGameActivity, colorRes))
                cornerRadius = this@ShapedGameActivity.cornerRadius.toFloat()
            }
        }
        return (base.constantState?.newDrawable()?.mutate() ?: base) as GradientDrawable
    }

    override fun initListeners() {
        binding.ivBack.setOnClickListener { finish() }

        // 静音按钮
        binding.btnMute.setOnClickListener {
            // Flips the global mute state, then updates the button to show the new state.
            SoundManager.setMuted(!SoundManager.isMuted())
            updateMuteButton()
        }

        // 精确滑动方向由滑动区域处理
        val ontouch: (View, MotionEvent) -> Boolean = { v, e ->
            when (e.action) {
                // Only the start point is stored; move events in between are ignored.
                MotionEvent.ACTION_DOWN -> {
                    touchDownX = e.x; touchDownY = e.y
                }
                // Direction comes from total displacement at lift-off, so one gesture produces at
                // most one move.
                MotionEvent.ACTION_UP -> {
                    val dx = e.x - touchDownX
                    val dy = e.y - touchDownY
                    onSwipe(dx, dy)
                }
            }
            true
        }
        // The handler returns true for every event, consuming the gesture so that the same view
        // keeps receiving it through ACTION_UP.
        binding.swipeArea.setOnTouchListener { v, e -> ontouch(v, e) }
        // The overlay uses the same handler, so a swipe on either view is read the same way.
        binding.swipeOverlay.setOnTouchListener { v, e -> ontouch(v, e) }
    }

    override fun initViews() {
        // Prepares sound playback before any move can trigger a sound.
        SoundManager.prepare()

        // 启动计时器
        startTime = System.currentTimeMillis()
        // The timer is posted right away and then reschedules itself every second until paused or
        // game over.
        paused = false
        handler.post(timerRunnable)

        // 初始化分数
        binding.tvScore.text = getString(R.string.score, 0)

        // 初始化静音按钮状态
        updateMuteButton()

        // Eight density-independent pixels converted to screen pixels.
        val pad = resources.displayMetrics.density * 8f
        // 为棋盘底座设置异形背景
        binding.gameGridBg.background = ShapedGridDrawable(
            ContextCompat.getColor(this, R.color.game_grid_bg),
            ContextCompat.getColor(this, R.color.game_cell_empty),
            cornerRadius,
            cornerRadius,
            pad,
            pad,
            5,
            6,
            cells.toSet()
        )

        // Order matters: buildGrid creates tileViews while grid is still all zero, the two spawns
        // place the starting tiles, and the full refresh paints them.
        buildGrid()
        spawnTile()
        spawnTile()
        refreshTiles()
        // The ad loads last, after the board is ready.
        loadBannerAd()
    }

    /** 返回第二坐标等于 col 的格子索引，按第一坐标排序 */
    fun getColumnIndices(col: Int) = cells.mapIndexed { i, c ->
        if (c.second == col) i else null
    }.filterNotNull().sortedBy { cells[it].first }

    /** 返回第一坐标等于 row 的格子索引，按第二坐标排序 */
    fun getRowIndices(row: Int) = cells.mapIndexed { i, c ->
        if (c.first == row) i else null
    }.filterNotNull().sortedBy { cells[it].second }

    /**
     * 给定一行/列的一维数值序列，进行合并与补零，返回新的序列以及路径与分数增量。
     */
    private fun mergeLine(values: List<Int>): Triple<List<Int>, Int, List<Pair<Int, Int>>> {
        // Pairs each nonzero value with its position in the line and drops zeros, so gaps close as
        // tiles pack toward index 0.
        val nonZero = values.mapIndexed { i, v -> i to v }.filter { it.second != 0 }
        val merged = mutableListOf<Int>()
        val movements = mutableListOf<Pair<Int, Int>>()
        var scoreDelta = 0
        var i = 0
        var to = 0
        // A greedy pass: a tile merges only with the next nonzero tile of equal value, and i skips
        // both, so a merged tile cannot merge again in the same move. For [2,2,4,0], the 2s at 0
        // and 1 become 4 at slot 0 (score 4), the 4 moves from 2 to 1, and the result is
        // [4,4,0,0]. For [2,2,2,2], the result is [4,4,0,0] with score 8.
        while (i < nonZero.size) {
            val (fromIdx, value) = nonZero[i]
            val nextIdx = i + 1
            if (nextIdx < nonZero.size && nonZero[nextIdx].second == value) {
                val (to2Idx, _) = nonZero[nextIdx]
                merged.add(value * 2)
                scoreDelta += value * 2
                // 现在将两个位置的值都移动到目标位置
                movements.add(fromIdx to to)
                // Both merged sources are recorded as moving to the same target, so the animation
                // slides two copies onto one cell.
                movements.add(to2Idx to to)
                // to is the next free slot in the packed output.
                to++
                i += 2
            } else {
                merged.add(value)
                // A tile that stays put is still recorded, as a move from its slot to the same
                // slot, so movements is non-empty whenever the line holds any tile.
                movements.add(fromIdx to to)
                to++
                i++
            }
        }
        // Pads with zeros so the output is exactly as long as the run.
        while (merged.size < values.size) merged.add(0)
        return Triple(merged, scoreDelta, movements)
    }

    /**
     * Packs each column run upward; runs are ordered top to bottom, so merged slot 0 is the
     * topmost cell of the run.
     */
    fun moveUp(): MoveResult {
        // Works on a copy so grid stays at the pre-move state that animateMove reads. Runs never
        // share cells, so writing one run back cannot affect another.
        val newGrid = grid.clone()
        var scoreDelta = 0
        val movements = mutableListOf<Pair<Int, Int>>()
        repeat(5) { col ->
            val columnRuns = getColumnRuns(col)
            columnRuns.forEach { runIndices ->
                if (runIndices.isEmpty()) return@forEach
                val line = runIndices.map { newGrid[it] }
                val result = mergeLine(line)
                // 将结果映射回索引
                val mergedLine = result.first
                scoreDelta += result.second
                // 记录移动动画
                result.third.forEach { (fromIdx, toIdx) ->
                    val fromGlobal = runIndices[fromIdx]
                    // Local positions within the run are turned back into board indices through
                    // runIndices.
                    val toGlobal = runIndices[toIdx]
                    movements.add(fromGlobal to toGlobal)
                }
                // 将合并结果写回网格
                runIndices.forEachIndexed { idx, globalIdx ->
                    newGrid[globalIdx] = mergedLine[idx]
                }
            }
        }
        return MoveResult(newGrid, scoreDelta, movements)
    }

    /**
     * Reverses each column run so that mergeLine packs toward the bottom. For a run whose values
     * are [2,0,2] from top to bottom, the reversed line merges to [4,0,0], the moves (0→0) and
     * (2→0) map to board moves bottom→bottom and top→bottom, and the bottom cell ends up as 4.
     */
    fun moveDown(): MoveResult {
        val newGrid = grid.clone()
        val movements = mutableListOf<Pair<Int, Int>>()
        var scoreDelta = 0

        repeat(5) { col ->
            val columnRuns = getColumnRuns(col)
            columnRuns.forEach { runIndices ->
                if (runIndices.isEmpty()) return@forEach
                // 向下移动：先反转再执行通用合并器，再映射回正顺序。
                val line = runIndices.map { newGrid[it] }.reversed()
                val result = mergeLine(line)
                val mergedLineReversed = result.first
                scoreDelta += result.second

                result.third.forEach { (fromRev, toRev) ->
                    val fromIndex = runIndices.size - 1 - fromRev
                    val toIndex = runIndices.size - 1 - toRev
                    movements.add(runIndices[fromIndex] to runIndices[toIndex])
                }
                // 从反转映射回正顺序
                runIndices.forEachIndexed { idx, globalIdx ->
                    val rev = runIndices.size - 1 - idx
                    // Reads the merged reversed line from its far end, so reversed slot 0 lands on
                    // the last, bottom cell.
                    newGrid[globalIdx] = mergedLineReversed[rev]
                }
            }
        }
        return MoveResult(newGrid, scoreDelta, movements)
    }

    /**
     * Same as moveUp but along the six rows, with runs ordered left to right so tiles pack toward
     * the left.
     */
    fun moveLeft(): MoveResult {
        val newGrid = grid.clone()
        val movements = mutableListOf<Pair<Int, Int>>()
        var scoreDelta = 0

        repeat(6) { row ->
            val rowRuns = getRowRuns(row)
            rowRuns.forEach { runIndices ->
                if (runIndices.isEmpty()) return@forEach
                val line = runIndices.map { newGrid[it] }
                val result = mergeLine(line)
                val mergedLine = result.first
                scoreDelta += result.second

                result.third.forEach { (fromIdx, toIdx) ->
                    movements.add(runIndices[fromIdx] to runIndices[toIdx])
                }
                runIndices.forEachIndexed { idx, globalIdx ->
                    newGrid[globalIdx] = mergedLine[idx]
                }
            }
        }
        return MoveResult(newGrid, scoreDelta, movements)
    }

    /**
     * Mirrors moveDown along rows: the reversed run packs tiles toward the right end.
     */
    fun moveRight(): MoveResult {
        val newGrid = grid.clone()
        val movements = mutableListOf<Pair<Int, Int>>()
        var scoreDelta = 0

        repeat(6) { row ->
            val rowRuns = getRowRuns(row)
            rowRuns.forEach { runIndices ->
                if (runIndices.isEmpty()) return@forEach
                // 将左右桥接到向左移动：反转、通用合并、反映射。
                val line = runIndices.map { newGrid[it] }.reversed()
                val result = mergeLine(line)
                val mergedLineReversed = result.first
                scoreDelta += result.second

                result.third.forEach { (fromRev, toRev) ->
                    val fromIndex = runIndices.size - 1 - fromRev
                    val toIndex = runIndices.size - 1 - toRev
                    movements.add(runIndices[fromIndex] to runIndices[toIndex])
                }
                runIndices.forEachIndexed { idx, globalIdx ->
                    val rev = runIndices.size - 1 - idx
                    newGrid[globalIdx] = mergedLineReversed[rev]
                }
            }
        }
        return MoveResult(newGrid, scoreDelta, movements)
    }

    /**
     * Ignored during an animation or after game over; otherwise the axis with the larger travel
     * decides, and that travel must pass the threshold.
     */
    private fun onSwipe(dx: Float, dy: Float) {
        if (gameOver || moving) return
        // For example, dx=100 and dy=-30 selects moveRight. dx=40 and dy=10 selects nothing,
        // because 40 is under the threshold. Equal |dx| and |dy| also select nothing.
        val result = when {
            abs(dx) > abs(dy) && dx > swipeThreshold -> {
                // 向右滑动
                moveRight()
            }
            abs(dx) > abs(dy) && dx < -swipeThreshold -> {
                // 向左滑动
                moveLeft()
            }
            abs(dy) > abs(dx) && dy > swipeThreshold -> {
                // 向下滑动
                moveDown()
            }
            abs(dy) > abs(dx) && dy < -swipeThreshold -> {
                // 向上滑动
                moveUp()
            }
            else -> null
        }
        if (result == null) return
        // movements is non-empty whenever any tile exists, so the grid comparison is what rejects
        // a swipe that changes nothing; such a swipe spawns no tile.
        if (result.movements.isEmpty() || result.newGrid.contentEquals(grid)) return

        // 在浮动层中的所有元素上并发播放平移动画。
        moving = true
        // Posting to gridLayout defers the animation to a later message, so the tile views'
        // positions have been laid out before they are read.
        binding.gridLayout.post {
            animateMove(result)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun animateMove(result: MoveResult) {
        // The overlay hosts the moving copies; the real cell views are only blanked while the
        // copies slide.
        val overlay = binding.gameGridOverlay
        overlay.visibility = View.VISIBLE
        // Clears any copies left in the overlay before new ones are added.
        overlay.removeAllViews()
        var animCount = 0
        // The move is committed only when the count of finished slides reaches this total.
        val total = result.movements.size
        
        // 创建浮动视图并执行动画。
        result.movements.forEach { (from, to) ->
            val fromView = tileViews[from] ?: return@forEach
            val toView = tileViews[to] ?: return@forEach
            
            // grid still holds the pre-move values here, so the sliding copy shows the old value;
            // merged values appear only after refreshTiles.
            val fromValue = grid[from]
            val tile = TextView(this).apply {
                text = if (fromValue > 0) fromValue.toString() else ""
                val darkText = intArrayOf(2, 4).contains(fromValue)
                setTextColor(if (darkText) Color.parseColor("#776E65") else Color.WHITE)
                // textSize returns pixels while the setter takes sp, so dividing by scaledDensity
                // keeps the copy's text the same size as the cell's.
                textSize = fromView.textSize / resources.displayMetrics.scaledDensity
                gravity = Gravity.CENTER
                background = if (fromValue == 0) emptyDrawable else getTileDrawable(getTileColor(fromValue))
            }
            
            // 从源隐藏
            fromView.text = ""
            // The source cell is blanked so the tile does not appear twice; for a merge, both
            // sources are blanked and both copies end on the same cell.
            fromView.background = emptyDrawable
            
            // 定位浮动层中的图块
            val lp = FrameLayout.LayoutParams(fromView.width, fromView.height)
            // The copy is placed at the source view's left and top offsets inside its own parent,
            // taken as margins in the overlay.
            lp.leftMargin = fromView.left
            lp.topMargin = fromView.top
            overlay.addView(tile, lp)
            
            // 平移动画
            val dx = toView.left - fromView.left
            // The slide distance is the difference between target and source offsets; the copy
            // starts at zero translation.
            val dy = toView.top - fromView.top
            
            tile.animate()
                .translationX(dx.toFloat())
                .translationY(dy.toFloat())
                .setDuration(animationDuration)
                .setInterpolator(DecelerateInterpolator())
                .withEndAction {
                    // Each copy removes itself from the overlay when its slide ends.
                    overlay.removeView(tile)
                    // End actions run on the main thread, so this counter needs no
                    // synchronisation.
                    animCount++
                    if (animCount == total) {
                        // 提交板状态
                        applyMove(result)
                        SoundManager.playMoveSound(result.scoreDelta > 0)
                        val spawnIndex = spawnTile()
                        // 刷新移动涉及的格子以及新生成的格子
                        val refreshSet = mutableSetOf<Int>()
                        // Every source and every target cell is repainted, because sources were
                        // blanked and targets still show their old state.
                        result.movements.forEach { m -> 
                            refreshSet.addAll(listOf(m.first, m.second))
                        }
                        if (spawnIndex != null) refreshSet.add(spawnIndex)
                        // Only the touched cells and the new tile are repainted instead of the
                        // whole board.
                        refreshTiles(refreshSet)
                        binding.tvScore.text = getString(R.string.score, score)
                        // Swipes are accepted again only after the board and score have been
                        // updated.
                        moving = false
                        overlay.visibility = View.GONE
                        // Checked after the spawn, because the new tile may fill the last empty
                        // cell.
                        if (checkGameOver()) {
                            showGameOverDialog()
                        }
                    }
                }
                .start()
        }
    }

    /**
     * Copies newGrid into grid in place, because grid is a fixed array also read by the other
     * methods, and tracks the largest value while copying.
     */
    fun applyMove(result: MoveResult) {
        for (i in 0 until cellCount) {
            grid[i] = result.newGrid[i]
            if (grid[i] > maxTile) maxTile = grid[i]
        }
        score += result.scoreDelta
    }

    /**
     * Puts a 2 with 90% chance, otherwise a 4, into a random empty cell and returns its index, or
     * returns null if the board is full. After a committed move an empty cell always exists:
     * either one was already there, or the grid was full and the change required a merge, which
     * frees a cell.
     */
    fun spawnTile(): Int? {
        val empty = (0 until cellCount).filter { grid[it] == 0 }
        if (empty.isEmpty()) return null
        val rand = empty.random()
        grid[rand] = if (Random.nextFloat() < 0.9f) 2 else 4
        return rand
    }

    @SuppressLint("SetTextI18n")
    fun refreshTiles(changed: Set<Int>? = null) {
        val changes = changed ?: (0 until cellCount).toSet()
        changes.forEach { i ->
            val v = grid[i]
            val tv = tileViews[i] ?: return@forEach
            tv.text = if (v == 0) "" else v.toString()
            // Values 2 and 4 get the dark text color; all other values get white text.
            val dark = intArrayOf(2, 4).contains(v)
            tv.setTextColor(if (dark) Color.parseColor("#776E65") else Color.WHITE)
            tv.background = if (v == 0) emptyDrawable else getTileDrawable(getTileColor(v))
        }
    }

    /**
     * Runs only when no cell is empty. It looks for equal neighbours inside the same runs the move
     * functions use, and any such pair means a move is still possible.
     */
    private fun checkGameOver(): Boolean {
        // 网格满 -> 没有合并对，游戏结束
        if ((0 until cellCount).none { grid[it] == 0 }) {
            // 快速检查是否有相邻匹配对
            // 按 getRowRuns 分段（左/右移动使用）
            repeat(6) { row ->
                val rowRuns = getRowRuns(row)
                rowRuns.forEach { runIndices ->
                    for (i in 0 until runIndices.size - 1) {
                        if (grid[runIndices[i]] == grid[runIndices[i + 1]]) return false
                    }
                }
            }
            // 按 getColumnRuns 分段（上/下移动使用）
            repeat(5) { col ->
                val columnRuns = getColumnRuns(col)
                columnRuns.forEach { runIndices ->
                    for (i in 0 until runIndices.size - 1) {
                        if (grid[runIndices[i]] == grid[runIndices[i + 1]]) return false
                    }
                }
            }
            // Has a side effect: it marks the game over, which stops input and the timer.
            gameOver = true
            return true
        }
        return false
    }

    /**
     * Values above 1024 all share the last color; the callers in this class handle 0 before
     * calling.
     */
    private fun getTileColor(value: Int): Int = when(value) {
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
     * Fills the whole 6×5 frame row by row with one child per position, so GridLayout keeps every
     * row and column. Zero size with weight 1 gives each position an equal share of the space.
     */
    @SuppressLint("SetTextI18n")
    private fun buildGrid() {
        // 创建自定义网格的 GridLayout：6行 x 5列，带间隙
        val gl = binding.gridLayout
        val gap = (4 * resources.displayMetrics.density).toInt()
        for (row in 0 until 6) {
            for (col in 0 until 5) {
                // Finds the board index of this coordinate, or -1 when the position is outside the
                // shape.
                val occupied = cells.indexOfFirst { it.first == row && it.second == col }
                if (occupied >= 0) {
                    val tv = TextView(this).apply {
                        textSize = 18f
                        gravity = Gravity.CENTER
                        val fg = when {
                            // grid is all zero when this runs at startup, so every cell starts
                            // transparent; refreshTiles paints the real values afterwards.
                            intArrayOf(2, 4).contains(grid[occupied]) -> "#776E65".toColor()
                            grid[occupied] > 0 -> Color.WHITE
                            else -> Color.TRANSPARENT
                        }
                        setTextColor(fg)
                        background = if (grid[occupied] == 0) emptyDrawable else getTileDrawable(getTileColor(grid[occupied]))
                    }
                    val lp = GridLayout.LayoutParams().apply {
                        width = 0
                        height = 0
                        columnSpec = GridLayout.spec(col, 1f)
                        rowSpec = GridLayout.spec(row, 1f)
                        setMargins(gap, gap, gap, gap)
                    }
                    gl.addView(tv, lp)
                    // tileViews is indexed like grid; it is never filled for positions outside the
                    // shape.
                    tileViews[occupied] = tv
                } else {
                    // 同时加入透明“空单元”视图以保持网格的完整形状。
                    val placeholder = View(this).apply {
                        // Positions outside the shape get a transparent view that keeps the layout
                        // in place without showing a cell.
                        setBackgroundColor(Color.TRANSPARENT)
                    }
                    val lp = GridLayout.LayoutParams().apply {
                        width = 0
                        height = 0
                        columnSpec = GridLayout.spec(col, 1f)
                        rowSpec = GridLayout.spec(row, 1f)
                        setMargins(gap, gap, gap, gap)
                    }
                    gl.addView(placeholder, lp)
                }
            }
        }
    }

    /**
     * Parses a color string for the text color of small tiles.
     */
    private fun String.toColor(): Int = Color.parseColor(this)

    /**
     * Pauses the timer, computes whole seconds played, saves a history record, then shows the
     * end-of-game choice.
     */
    private fun showGameOverDialog() {
        paused = true
        val timerNow = System.currentTimeMillis()
        val duration = (timerNow - startTime) / 1000
        val newList = mmkv.gameHistoryRecords.toMutableList()
        newList.add(GameHistoryRecord(
            score, maxTile, System.currentTimeMillis(), duration, "异形"
        ))
        // Keeps the 50 newest records, sorted newest first by timestamp.
        mmkv.gameHistoryRecords = newList.sortedByDescending { it.timestamp }.take(50)

        val dialogBinding = DialogGameOverBinding.inflate(LayoutInflater.from(this))
        dialogBinding.tvTitle.text = getString(R.string.game_over)
        dialogBinding.tvMessage.text = getString(R.string.game_over_message, score)
        dialogBinding.btnPlayAgain.text = getString(R.string.play_again)
        // Neither back nor an outside tap dismisses the dialog, so the player must pick one of the
        // two buttons.
        val dlg = Dialog(this, R.style.dialog_center).apply {
            setContentView(dialogBinding.root)
            setCancelable(false); setCanceledOnTouchOutside(false)
        }
        dialogBinding.btnPlayAgain.setOnClickListener {
            dlg.dismiss()
            // recreate builds a fresh activity instance, which resets all state and picks a new
            // random shape.
            recreate()
        }
        dialogBinding.btnBackHome.setOnClickListener {
            dlg.dismiss()
            // Opens the main screen and finishes this one.
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
        dlg.show()
    }

    /**
     * Sets both the label and the accessibility description from the current mute state.
     */
    private fun updateMuteButton() {
        binding.btnMute.text = if (SoundManager.isMuted()) "\uD83D\uDD07" else "\uD83D\uDD08"
        binding.btnMute.contentDescription = getString(if (SoundManager.isMuted()) R.string.mute else R.string.unmute)
    }

    override fun onDestroy() {
        paused = true
        // Removing the pending callback ends the timer loop even if paused had not yet been seen.
        handler.removeCallbacks(timerRunnable)
        // bannerView is lateinit, so it is destroyed only if loadBannerAd has assigned it.
        if (::bannerView.isInitialized) bannerView.destroy()
        super.onDestroy()
    }

    /**
     * Reschedules itself every second; once paused or gameOver is set it returns without posting
     * again, which ends the loop.
     */
    private val timerRunnable = object : Runnable {
        @SuppressLint("SetTextI18n")
        override fun run() {
            if (paused || gameOver) return
            val now = System.currentTimeMillis()
            val elapsed = (now - startTime) / 1000
            // For example, 135 elapsed seconds shows as 2 minutes and 15 seconds.
            val min = (elapsed / 60).toInt()
            val sec = (elapsed % 60).toInt()
            binding.tvTimer.text = getString(R.string.game_timer, min, sec)
            handler.postDelayed(this, 1000)
        }
    }

    /**
     * 加载横幅广告
     */
    private fun loadBannerAd() {
        // The ad is shown in binding.fl once it has loaded and reports ready; the other callbacks
        // do nothing.
        bannerView = HJAdsSdkBanner(this, object : HJOnAdsSdkBannerListener {
            override fun onAdLoadSuccess(showId: String?) {
                if (bannerView.isReady()) {
                    bannerView.showAd(binding.fl)
                }
            }

            override fun onAdLoadError(error: HJAdError?, showId: String?) {}

            override fun onAdShown() {}

            override fun onAdClicked() {}

            override fun onAdClosed() {}

            override fun onAdAutoRefreshed() {}

            override fun onAdAutoRefreshFail(error: HJAdError?, showId: String?) {}
        })

        // Starts the request; the result arrives through the listener above.
        bannerView.loadAd(HJBannerAdRequest("YOUR_BANNER_PLACEMENT_ID", null, null))
    }

    /**
     * 可选的棋盘形状，每个元素为单元格的 (行, 列) 坐标
     */
    companion object {
        // 图形1：梯形（上短下长）
        private val pattern1 = listOf(
            // 上排（3格）- 行0
            0 to 1, 0 to 2, 0 to 3,
            // 中排（4格）- 行1
            1 to 0, 1 to 1, 1 to 2, 1 to 3,
            // 中下排（5格）- 行2
            2 to 0, 2 to 1, 2 to 2, 2 to 3, 2 to 4,
            // 下排（5格）- 行3
            3 to 0, 3 to 1, 3 to 2, 3 to 3, 3 to 4
        )

        // 图形2：矩形（宽）
        private val pattern2 = listOf(
            // 行0
            0 to 0, 0 to 1, 0 to 2, 0 to 3, 0 to 4,
            // 行1
            1 to 0, 1 to 1, 1 to 2, 1 to 3, 1 to 4,
            // 行2
            2 to 0, 2 to 1, 2 to 2, 2 to 3, 2 to 4,
            // 行3
            3 to 0, 3 to 1
        )

        // 图形3：菱形
        private val pattern3 = listOf(
            // 上排（1格）- 行0
            0 to 2,
            // 第二排（3格）- 行1
            1 to 1, 1 to 2, 1 to 3,
            2 to 0, 2 to 1, 2 to 2, 2 to 3, 2 to 4,
            3 to 0, 3 to 1, 3 to 2, 3 to 3, 3 to 4,
            // 第五排（3格）- 行4
            4 to 1, 4 to 2, 4 to 3
        )

        // 图形4：漏斗形
        private val pattern4 = listOf(
            // 上排（5格）- 行0
            0 to 0, 0 to 1, 0 to 2, 0 to 3, 0 to 4,
            // 中排（5格）- 行1
            1 to 0, 1 to 1, 1 to 2, 1 to 3, 1 to 4,
            // 中下排（3格）- 行2
            2 to 1, 2 to 2, 2 to 3,
            // 下排（3格）- 行3
            3 to 1, 3 to 2, 3 to 3,
            // 最下排（1格）- 行4
            4 to 2
        )

        // 图形5：菱形（尖顶）
        private val pattern5 = listOf(
            // 行1（1格）
            1 to 2,
            // 行2（3格）
            2 to 1, 2 to 2, 2 to 3,
            // 行3（5格）
            3 to 0, 3 to 1, 3 to 2, 3 to 3, 3 to 4,
            // 行4（3格）
            4 to 1, 4 to 2, 4 to 3,
            // 行5（1格）
            5 to 2
        )

        // 图形6：U形
        private val pattern6 = listOf(
            // 行0（4格）
            0 to 0, 0 to 1, 0 to 3, 0 to 4,
            // 行1（2格）
            1 to 0, 1 to 4,
            // 行2（2格）
            2 to 0, 2 to 4,
            // 行3（5格）
            3 to 0, 3 to 1, 3 to 2, 3 to 3, 3 to 4
        )

        // 图形7：阶梯形（左上至右下）
        private val pattern7 = listOf(
            0 to 0, 0 to 1,
            1 to 0, 1 to 1, 1 to 2,
            2 to 1, 2 to 2, 2 to 3,
            3 to 2, 3 to 3, 3 to 4,
            4 to 3, 4 to 4
        )

        // 图形8：阶梯形（右上至左下）
        private val pattern8 = listOf(
            // 上排（2格）- 行0
            0 to 3, 0 to 4,
            1 to 2, 1 to 3, 1 to 4,
            2 to 1, 2 to 2, 2 to 3,
            3 to 0, 3 to 1, 3 to 2,
            4 to 0, 4 to 1
        )

        // 所有图形模式
        private val patterns = listOf(
            pattern1,  // 梯形
            pattern2,  // 矩形
            pattern3,  // 菱形
            pattern4,  // 漏斗形
            pattern5,  // 菱形（尖顶）
            pattern6,  // U形
            pattern7,  // 阶梯形（左上至右下）
            pattern8   // 阶梯形（右上至左下）
        )
    }
}

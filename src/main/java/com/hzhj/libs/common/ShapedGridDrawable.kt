/*
 * Draws a board background: one rounded rectangle over the bounds, then one rounded cell for each
 * listed (row, col). Cell sizes are worked out from the bounds at every draw, so the drawing
 * scales with its view. Alpha and the colour filter go to both paints alike.
 */
package com.hzhj.libs.common

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * A board's background: a rounded rectangle in [bgColor], and one rounded empty cell in
 * [cellColor] for each (row, col) of [cells] in a [columns] x [rows] frame, [gapX] / [gapY] apart
 * and from the edges.
 */
open class ShapedGridDrawable(
    bgColor: Int,
    cellColor: Int,
    private val radiusX: Int,
    private val radiusY: Int,
    private val gapX: Float,
    private val gapY: Float,
    private val columns: Int,
    private val rows: Int,
    private val cells: Set<Pair<Int, Int>>,
) : Drawable() {
    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = bgColor }
    private val cellPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = cellColor }
    private val rect = RectF()

    override fun draw(canvas: Canvas) {
        val b = bounds
        rect.set(b)
        canvas.drawRoundRect(rect, radiusX.toFloat(), radiusY.toFloat(), bgPaint)
        // Each cell gets an equal share of what remains after columns + 1 gaps: bounds 300 px wide
        // with 4 columns and gapX 12 give (300 - 60) / 4 = 60 px.
        val cellW = (b.width() - gapX * (columns + 1)) / columns
        val cellH = (b.height() - gapY * (rows + 1)) / rows
        // Pairs outside 0 until rows or 0 until columns are still drawn, past the frame.
        for ((row, col) in cells) {
            val left = b.left + gapX + col * (cellW + gapX)
            val top = b.top + gapY + row * (cellH + gapY)
            rect.set(left, top, left + cellW, top + cellH)
            canvas.drawRoundRect(rect, radiusX.toFloat(), radiusY.toFloat(), cellPaint)
        }
    }

    override fun setAlpha(alpha: Int) {
        bgPaint.alpha = alpha
        cellPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        bgPaint.colorFilter = colorFilter
        cellPaint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Drawable")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}

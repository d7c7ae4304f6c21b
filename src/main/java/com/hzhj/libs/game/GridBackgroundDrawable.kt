package com.hzhj.libs.game

import com.hzhj.libs.common.ShapedGridDrawable

/** A full [columns] x [rows] board's background: the shaped drawing with every cell. */
class GridBackgroundDrawable(
    bgColor: Int,
    cellColor: Int,
    radiusX: Int,
    radiusY: Int,
    gapX: Float,
    gapY: Float,
    columns: Int,
    rows: Int,
) : ShapedGridDrawable(
    bgColor, cellColor, radiusX, radiusY, gapX, gapY, columns, rows,
    (0 until rows).flatMap { row -> (0 until columns).map { col -> row to col } }.toSet(),
)

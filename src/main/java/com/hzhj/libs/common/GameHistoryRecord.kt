package com.hzhj.libs.common

/** One finished game: its score, largest tile, end time (ms), duration (s) and mode name. */
data class GameHistoryRecord(
    val score: Int,
    val maxTile: Int,
    val timestamp: Long,
    val duration: Long,
    val modeName: String,
)

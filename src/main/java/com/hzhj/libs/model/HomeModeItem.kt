package com.hzhj.libs.model

import androidx.annotation.ColorRes

/** One mode card on the home screen; the colours are resource ids. */
data class HomeModeItem(
    val key: String,
    val emoji: String,
    @ColorRes val accentColorRes: Int,
    @ColorRes val tagColorRes: Int,
    @ColorRes val titleColorRes: Int,
    val title: String,
    val desc: String,
    val tag: String,
)

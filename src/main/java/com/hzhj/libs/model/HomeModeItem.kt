package com.hzhj.libs.model

import androidx.annotation.ColorRes

typealias HomeMode = HomeModeItem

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
) {
    val icon: String get() = emoji

    @get:ColorRes
    val iconColor: Int get() = accentColorRes

    @get:ColorRes
    val tagTextColor: Int get() = titleColorRes

    @get:ColorRes
    val tagBgColor: Int get() = tagColorRes
}

package com.hzhj.libs.common

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import uni.UNI100A807.cdmd.dmdc.R
import uni.UNI100A807.cdmd.dmdc.utils.mmkv

/**
 * The game's move and merge sounds. The muted state is kept in mmkv.gameSoundMuted, so it holds
 * across screens and starts.
 */
object SoundManager {
    /** Handed on at start by LibInitializer. */
    lateinit var context: Context

    private var soundPool: SoundPool? = null
    private var moveSound = 0
    private var mergeSound = 0

    /** Starts a game screen's session: a fresh pool with both sounds loaded. */
    fun prepare() {
        soundPool?.release()
        val pool = SoundPool.Builder()
            .setMaxStreams(2)
            .setAudioAttributes(
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build()
            )
            .build()
        moveSound = pool.load(context, R.raw.a, 1)
        mergeSound = pool.load(context, R.raw.b, 1)
        soundPool = pool
    }

    /** The merge sound when the move merged tiles, the move sound otherwise; nothing while muted. */
    fun playMoveSound(merged: Boolean) {
        if (isMuted()) return
        soundPool?.play(if (merged) mergeSound else moveSound, 1f, 1f, 1, 0, 1f)
    }

    fun isMuted(): Boolean = mmkv.gameSoundMuted

    fun setMuted(muted: Boolean) {
        mmkv.gameSoundMuted = muted
    }
}

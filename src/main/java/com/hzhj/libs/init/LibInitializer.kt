package com.hzhj.libs.init

import android.app.Application
import com.hzhj.libs.common.SoundManager

object LibInitializer {
    /** Hands the Application on to the parts that later need a Context. */
    @JvmStatic
    fun init(app: Application) {
        SoundManager.context = app
    }
}

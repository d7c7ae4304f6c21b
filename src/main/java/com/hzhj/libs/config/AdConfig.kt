package com.hzhj.libs.config

object AdConfig {
    /** Whether the splash screen shows a splash ad before going on. */
    var splashAdEnabled = true

    fun isSplashAdEnabled(): Boolean = splashAdEnabled
}

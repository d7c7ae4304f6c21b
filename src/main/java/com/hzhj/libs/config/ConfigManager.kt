/*
 * Turns debug logging on exactly when the installed app is marked debuggable.
 */
package com.hzhj.libs.config

import android.app.Application
import android.content.pm.ApplicationInfo

object ConfigManager {
    fun init(app: Application) {
        DebugConfig.isDebug = app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }
}

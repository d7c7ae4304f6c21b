package com.hzhj.libs.config

object DebugConfig {
    /** Whether debug logs are written; set at start from the app's debuggable flag. */
    var isDebug = false
}

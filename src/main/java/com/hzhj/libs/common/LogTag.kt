package com.hzhj.libs.common

/** The tag a debug log line is written under. */
enum class LogTag {
    DEFAULT;

    fun tagName(): String = name
}

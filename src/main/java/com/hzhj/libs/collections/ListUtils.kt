package com.hzhj.libs.collections

object ListUtils {
    /** A new empty list, typed for the caller. */
    fun <T> emptyList(): List<T> = ArrayList()
}

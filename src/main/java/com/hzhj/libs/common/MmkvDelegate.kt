package com.hzhj.libs.common

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Keeps a property in MMKV's default store under [key], or under the property's name when no key
 * is given. Booleans, ints and strings are stored as such; any other value (a list) as JSON, read
 * back through [typeToken]. A key never written reads [default].
 */
class MmkvDelegate<T>(
    private val default: T,
    private val typeToken: TypeToken<T>? = null,
    private val key: String? = null,
) : ReadWriteProperty<Any?, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val store = MMKV.defaultMMKV()
        val name = key ?: property.name
        return when (default) {
            is Boolean -> store.decodeBool(name, default) as T
            is Int -> store.decodeInt(name, default) as T
            is String -> store.decodeString(name, default) as T
            else -> store.decodeString(name, null)?.let { gson.fromJson<T>(it, typeToken!!.type) } ?: default
        }
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val store = MMKV.defaultMMKV()
        val name = key ?: property.name
        when (value) {
            is Boolean -> store.encode(name, value)
            is Int -> store.encode(name, value)
            is String -> store.encode(name, value)
            else -> store.encode(name, gson.toJson(value, typeToken!!.type))
        }
    }

    private companion object {
        val gson = Gson()
    }
}

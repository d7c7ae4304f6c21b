/*
 * Exposes app settings and game progress as properties delegated to MmkvDelegate, each constructed
 * with an initial value. The list properties also pass a Gson TypeToken so that their generic
 * element type is kept.
 */
package uni.UNI100A807.cdmd.dmdc.utils

import com.google.gson.reflect.TypeToken
import com.hzhj.libs.collections.ListUtils
import com.hzhj.libs.common.GameHistoryRecord
import com.hzhj.libs.common.MmkvDelegate

object mmkv {
    var isFirstLaunch: Boolean by MmkvDelegate(true)

    var list: List<Any> by
        MmkvDelegate(ListUtils.emptyList(), object : TypeToken<List<Any>>() {})

    var gameHistoryRecords: List<GameHistoryRecord> by
        MmkvDelegate(ListUtils.emptyList(), object : TypeToken<List<GameHistoryRecord>>() {}, "gameHistoryRecordsV2")

    var levelModeCurrentLevel: Int by MmkvDelegate(1)

    var levelModeBestLevel: Int by MmkvDelegate(1)

    var gameSoundMuted: Boolean by MmkvDelegate(false)

}

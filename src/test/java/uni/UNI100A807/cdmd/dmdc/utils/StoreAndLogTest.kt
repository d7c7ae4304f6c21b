/*
 * Checks that values written through the mmkv properties survive reopening the MMKV store. It also
 * checks that BaseUtil.log writes nothing unless DebugConfig.isDebug is set, and then logs at
 * debug level with the caller's file and line before the text.
 */
package uni.UNI100A807.cdmd.dmdc.utils

import android.util.Log
import com.hzhj.libs.common.GameHistoryRecord
import com.hzhj.libs.common.LogTag
import com.hzhj.libs.config.DebugConfig
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class StoreAndLogTest {
    @After
    fun resetDebug() {
        // DebugConfig.isDebug is shared static state, so resetting it keeps one test's debug mode
        // from leaking into the next.
        DebugConfig.isDebug = false
    }

    @Test
    fun storedValuesComeBackAfterAFreshStartOfTheStore() {
        val records = listOf(
            GameHistoryRecord(2048, 1024, 1_700_000_000_000, 95, "经典"),
            GameHistoryRecord(512, 256, 1_700_000_100_000, 30, "异形"),
        )
        assertEquals(true, mmkv.isFirstLaunch)
        assertEquals(emptyList<GameHistoryRecord>(), mmkv.gameHistoryRecords)
        mmkv.gameHistoryRecords = records
        mmkv.levelModeCurrentLevel = 3
        mmkv.gameSoundMuted = true

        // initialize drops the cached default instance, so the reads below come from a newly
        // opened store rather than an object already in memory.
        MMKV.initialize(RuntimeEnvironment.getApplication())

        assertEquals(records, mmkv.gameHistoryRecords)
        assertEquals(3, mmkv.levelModeCurrentLevel)
        assertEquals(true, mmkv.gameSoundMuted)
        // This value is never written here, so it reads back as its default of 1.
        assertEquals(1, mmkv.levelModeBestLevel)
        // The records are kept as one string under this key, so the raw text contains the 2048
        // from the first record.
        assertTrue(MMKV.defaultMMKV().decodeString("gameHistoryRecordsV2", null)!!.contains("2048"))
    }

    @Test
    fun logNamesTheCallerOnlyWhenDebugging() {
        ShadowLog.clear()
        BaseUtil.log("hidden", LogTag.DEFAULT)
        assertTrue(ShadowLog.getLogsForTag("DEFAULT").isEmpty())

        DebugConfig.isDebug = true
        BaseUtil.log("saved", LogTag.DEFAULT)
        val logs = ShadowLog.getLogsForTag("DEFAULT")
        assertEquals(1, logs.size)
        assertEquals(Log.DEBUG, logs[0].type)
        // The caller appears as "(file:line)" directly before the text. Passing msg as the
        // assertion message shows the actual log line if the match fails.
        assertTrue(logs[0].msg, logs[0].msg.matches(Regex("\\(StoreAndLogTest\\.kt:\\d+\\)saved")))
    }
}

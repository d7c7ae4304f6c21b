/*
 * Builds debug log lines prefixed with the file and line of the code that logged, found by walking
 * the current thread's stack. log calls logDebug, which calls getCallerLocation and writes only
 * when DebugConfig.isDebug is true.
 */
package uni.UNI100A807.cdmd.dmdc.utils

import android.util.Log
import com.hzhj.libs.common.LogTag
import com.hzhj.libs.config.DebugConfig

abstract class BaseUtil {
    companion object {
        fun getCallerLocation(): String {
            val traces = Thread.currentThread().stackTrace
            // Skips the first four frames, then any helper frame matched by class name; if no
            // frame is left, (Unknown:0) is returned.
            for (i in 4 until traces.size) {
                val element = traces[i]
                val className = element.className
                if (className.contains("BaseUtil")) {
                    continue
                }
                if (className.contains("mmkv")) {
                    continue
                }
                if (className.contains("kotlin")) {
                    continue
                }
                if (className.contains("java.lang")) {
                    continue
                }
                val location = element.fileName
                // 这里返回的格式是 (文件名:第几行)
                return "(" + (location ?: "Unknown") + ":" + element.lineNumber + ")"
            }
            return "(Unknown:0)"
        }

        /**
         * Logs msg under level's tag when debugging. It goes through logDebug, so the stack walk in
         * getCallerLocation finds the caller of log.
         */
        fun log(msg: Any, level: LogTag) {
            msg.logDebug(level)
        }

        fun Any.logDebug(tagType: LogTag) {
            if (DebugConfig.isDebug) {
                val str = getCallerLocation() + this
                Log.d(tagType.tagName(), str)
            }
        }
    }
}

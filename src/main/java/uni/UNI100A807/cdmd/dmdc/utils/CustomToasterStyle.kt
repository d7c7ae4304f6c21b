/*
 * Holds a toast status in a ToastStyle implementation visible only within this module.
 */
package uni.UNI100A807.cdmd.dmdc.utils

import com.hzhj.libs.common.ToastStatus
import com.hzhj.libs.toast.ToastStyle

internal class CustomToasterStyle(val status: ToastStatus) : ToastStyle

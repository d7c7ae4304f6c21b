package com.hzhj.libs.common

/** What a toast reports, each shown in its own colour (R.color.success, error, warning, info). */
enum class ToastStatus {
    SUCCESS,
    ERROR,
    WARNING,
    INFO,
}

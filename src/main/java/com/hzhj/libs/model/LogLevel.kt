package com.hzhj.libs.model

typealias LogLevel = com.hzhj.libs.common.LogTag

package com.hzhj.libs.data

typealias GameRecord = com.hzhj.libs.common.GameHistoryRecord

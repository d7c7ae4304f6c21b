package com.hzhj.libs.model

typealias GameRecord = com.hzhj.libs.common.GameHistoryRecord

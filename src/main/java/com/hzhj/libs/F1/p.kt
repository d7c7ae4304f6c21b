package com.hzhj.libs.F1

/** Kotlin's Unit as the ad listeners see it: the one value a callback returns. */
object p

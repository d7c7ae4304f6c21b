package com.hzhj.libs.toast

/** The look of a toast; a style class implements it. */
interface ToastStyle

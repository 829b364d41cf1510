package com.drabetia.betterhome.ui.homeutil

import androidx.compose.runtime.Composable

/** Half of this many dp, in pixels. */
@Composable
fun Int.toHalfDpToPx(): Float = dpToPx(this) / 2

package com.drabetia.betterhome.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex

/** Keeps an overlay above the screen it covers. */
fun Modifier.overlayModifier(): Modifier = zIndex(1f)

/*
 * A spinner shown in the middle of the full width, 48dp below the top, while the first page of
 * home events loads.
 */
package com.drabetia.home.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import uicomponents.LoadMoreIndicator

/** Shown while the first page of home events loads. */
@Composable
fun EventsLoadingIndicator() {
    // The top padding keeps the spinner clear of the content above it rather than hugging it.
    Box(Modifier.fillMaxWidth().padding(top = 48.dp), contentAlignment = Alignment.Center) {
        LoadMoreIndicator()
    }
}

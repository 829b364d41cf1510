package modifiers

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

/** A list's usual modifiers: it spans the width. */
fun Modifier.withListDefaults(): Modifier = fillMaxWidth()

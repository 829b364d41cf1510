package uicomponents

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ColorTokens

/** The small spinner shown under a list while its next page loads. */
@Composable
fun LoadMoreIndicator() {
    CircularProgressIndicator(
        modifier = Modifier.padding(16.dp).size(24.dp),
        color = ColorTokens.primary,
        strokeWidth = 2.dp
    )
}

package app.ui.widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.ColorTokens

// A full-width divider with horizontal padding.
@Composable
fun LinearProgressTrack(
    modifier: Modifier = Modifier,
    color: Color = ColorTokens.DividerColor,
    height: Dp = 16.dp,
    progress: Dp = 0.5.dp
) = Divider(
    modifier = modifier
        .fillMaxWidth()
        .padding(horizontal = height),
    color = color,
    thickness = progress
)

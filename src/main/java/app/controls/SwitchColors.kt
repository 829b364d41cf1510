package app.controls

import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** A switch's colours: its track in checkedColor when on and uncheckedColor when off, thumbColor either way. */
@Composable
fun switchColors(checkedColor: Color, uncheckedColor: Color, thumbColor: Color): SwitchColors =
    SwitchDefaults.colors(
        checkedThumbColor = thumbColor,
        checkedTrackColor = checkedColor,
        uncheckedThumbColor = thumbColor,
        uncheckedTrackColor = uncheckedColor,
    )

package app.payments.inject

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import app.ui.widgets.AppText

/** A button's label: the text in the given size, colour and weight, padded at its sides. */
@Composable
fun ButtonContentHelper(
    text: String,
    fontSize: TextUnit,
    textColor: Color,
    textWeight: FontWeight,
    paddingHorizontal: Dp,
) {
    AppText(
        text = text,
        modifier = Modifier.padding(horizontal = paddingHorizontal),
        color = textColor,
        fontSize = fontSize,
        fontWeight = textWeight
    )
}

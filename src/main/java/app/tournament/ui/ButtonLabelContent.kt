package app.tournament.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.ui.widgets.AppText as Text
import tournament.TournamentOptions as TournamentOption
import app.theme.ColorTokens.buttonText as ButtonTextColor

/**
 * Label of a tournament option button: the option's title, left-aligned, followed by a spacer
 * that takes the remaining width.
 */
@Composable
fun RowScope.ButtonLabelContent(name: TournamentOption) {
    // alignByBaseline lines the title up with other baseline-aligned children of the enclosing
    // Row.
    Text(
        text = name.title,
        modifier = Modifier.alignByBaseline(),
        color = ButtonTextColor,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Left,
    )
    // The weighted spacer takes all remaining width, pushing any later Row children to the end.
    Spacer(modifier = Modifier.weight(1f))
}

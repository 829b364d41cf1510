/*
 * Composable content for one dropdown row. It shows the option's name as full-width 16sp text in
 * the secondary text color, and DropdownOptions calls it for every row.
 */
package app.editprofile.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.account.State
import app.theme.ColorTokens
import app.ui.widgets.AppText as Text

internal class DropdownItemContent(
    private val option: State,
) {

    @Composable
    operator fun invoke() {
        Text(
            text = option.name,
            modifier = Modifier.fillMaxWidth(1f),
            color = ColorTokens.textSecondary,
            fontSize = 16.sp,
        )
    }
}

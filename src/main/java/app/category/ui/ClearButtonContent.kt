/*
 * Returns the clear button's row content, a lambda that reads the _clear string from the context
 * and draws it in the secondary text colour.
 */
package app.category.ui

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.drabetia.prod.R
import app.ui.widgets.AppText
import app.theme.ColorTokens.textSecondary as DarkGrey

internal fun ClearButtonContent(
    context: Context
): @Composable RowScope.() -> Unit = {
    val btnResetText = context.getString(R.string._clear)
    AppText(
        text = btnResetText,
        color = DarkGrey
    )
}

/*
 * Returns the apply button's row content, a lambda that reads the _apply string from the context
 * and shows it as text.
 */
package app.category.ui

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.drabetia.prod.R
import app.ui.widgets.AppText

internal fun ApplyButtonContent(
    context: Context,
): @Composable RowScope.() -> Unit = {
    val btnApplyText = context.getString(R.string._apply)
    AppText(
        text = btnApplyText,
    )
}

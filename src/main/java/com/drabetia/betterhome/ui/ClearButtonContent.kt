/*
 * Draws the clear button's label, read from the held Context's string resources.
 */
package com.drabetia.betterhome.ui

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.drabetia.prod.R
import app.theme.ColorTokens
import app.ui.widgets.AppText as Text

class ClearButtonContent(
    private val context: Context,
) {
    @Composable
    operator fun RowScope.invoke() {
        Text(text = context.getString(R.string._clear), color = ColorTokens.buttonText)
    }
}

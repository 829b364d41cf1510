/*
 * Shows a text label, taken from the held Context's string resources, as content inside a Compose
 * Row.
 */
package com.drabetia.betterhome.ui

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.ui.widgets.AppText as Text
import com.drabetia.prod.R

class ApplyButtonContent(private val context: Context) {

    @Composable
    fun RowScope.Content() {
        // The label is read with Context.getString each time this composable runs, so it follows
        // the Context's current locale.
        Text(
            text = context.getString(R.string._apply),
        )
    }

}

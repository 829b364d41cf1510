/*
 * Draws a back-arrow icon button that calls onNavigateBack directly when tapped. It is declared on
 * RowScope, so it can only be called inside a Row such as a top bar's content, and its icon has a
 * null content description.
 */
package app.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable

@Composable
private fun RowScope.TopBarContent(onNavigateBack: () -> Unit) {
    IconButton(onClick = onNavigateBack) {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null,
        )
    }
}

/*
 * Passes all six arguments unchanged and in the same order to AnimatedGradientCard, adding no
 * layout or state of its own.
 */
package app.wallet.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun DetailsComposable(
    modifier: Modifier,
    title: String,
    subtitle: String,
    caption: String,
    footer: String,
    enabled: Boolean
) {
    AnimatedGradientCard(
        modifier,
        title,
        subtitle,
        caption,
        footer,
        enabled
    )
}

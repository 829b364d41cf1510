package opinion.card

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.theme.ColorTokens

internal object ContentColorProvider : RippleTheme {
    override fun defaultColor(composer: Composer): Long {
        composer.startReplaceableGroup(1710521746)
        val result = ColorTokens.background
        composer.endReplaceableGroup()
        return result
    }

    /**
     * Dark theme always gives the dark-theme alpha. Otherwise the alpha depends on whether the
     * luminance of Color.Black is above 0.5.
     */
    override fun rippleAlpha(composer: Composer): androidx.compose.material.ripple.RippleAlpha {
        composer.startReplaceableGroup(-1455719443)
        val contentColor = Color.Black
        val result = RippleTheme.defaultRippleAlpha(contentColor, !isSystemInDarkTheme(composer))
        composer.endReplaceableGroup()
        return result
    }

}

package opinion.card

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.ripple.RippleTheme as r_2
import androidx.compose.runtime.Composer as h_2
import androidx.compose.ui.graphics.Color
import app.theme.ColorTokens

internal object ContentColorProvider : r_2 {
    override fun defaultColor(composer: h_2): Long {
        composer.startReplaceableGroup(1710521746)
        val result = ColorTokens.background
        composer.endReplaceableGroup()
        return result
    }

    /**
     * Dark theme always gives the dark-theme alpha. Otherwise the alpha depends on whether the
     * luminance of Color.Black is above 0.5.
     */
    override fun rippleAlpha(composer: h_2): androidx.compose.material.ripple.RippleAlpha {
        composer.startReplaceableGroup(-1455719443)
        val contentColor = Color.Black
        val result = r_2.defaultRippleAlpha(contentColor, !isSystemInDarkTheme(composer))
        composer.endReplaceableGroup()
        return result
    }

}

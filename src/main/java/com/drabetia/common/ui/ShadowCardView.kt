package com.drabetia.common.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.dialog.InsetRoundOutlineProvider
import com.drabetia.prod.R

/**
 * The white rounded card that list rows and dialogs are laid out in. Its shadow follows a rounded
 * outline (InsetRoundOutlineProvider) in the app's ambient and spot shadow colours.
 */
class ShadowCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        val density = resources.displayMetrics.density
        val cornerRadius = 8 * density
        if (background == null) {
            background = GradientDrawable().apply {
                setColor(ContextCompat.getColor(context, R.color.white))
                this.cornerRadius = cornerRadius
            }
        }
        outlineProvider = InsetRoundOutlineProvider(cornerRadius, 0)
        clipToOutline = false
        elevation = 4 * density
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            outlineAmbientShadowColor = ContextCompat.getColor(context, R.color._ambient_color)
            outlineSpotShadowColor = ContextCompat.getColor(context, R.color._spot_color)
        }
    }
}

/*
 * Decides whether a typeface needs a synthesized heavier weight, an italic change, or both, and
 * builds it. Strategy 1 allows both changes, 2 allows only weight and 3 allows only style. Input
 * that is not a Typeface, or that needs no change, is returned as is.
 */
package app.typography

import android.graphics.Typeface
import android.os.Build

object TypefaceResolver {
    fun adjustTypeface(
        textStyleStrategy: Int,
        typeface: Any, // android.graphics.Typeface или любой другой объект
        font: AnalyticsSession,
        requestedWeight: FontWeight,
        fontStyle: Int
    ): Any {
        // Проверяем, что input — android.graphics.Typeface, иначе возвращаем как есть
        if (typeface !is Typeface) return typeface

        val isStrategyAllowed = textStyleStrategy == 1 || textStyleStrategy == 2
        val isWeightDifferent = font.weight != requestedWeight
        // Weight is only ever raised across the threshold. For example, a native weight below
        // BoldThreshold with a requested weight at or above it qualifies, while a request to make
        // a bold font lighter never does.
        val isRequestedWeightAboveKBold = requestedWeight >= FontWeight.BoldThreshold
        val isNativeWeightBelowKBold = font.weight < FontWeight.BoldThreshold

        val applyWeight = isStrategyAllowed && isWeightDifferent &&
                isRequestedWeightAboveKBold && isNativeWeightBelowKBold

        val isStyleStrategyAllowed = textStyleStrategy == 1 || textStyleStrategy == 3
        val isStyleDifferent = fontStyle != font.style

        val applyStyle = isStyleStrategyAllowed && isStyleDifferent

        if (!applyStyle && !applyWeight) {
            return typeface
        }

        // Стиль 1 — курсив
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // Before API 28 there are no numeric weights. Italic plus weight gives BOLD_ITALIC,
            // weight alone gives BOLD, and a style change that is not italic falls back to NORMAL.
            val adjustedStyle = when {
                applyStyle && fontStyle == 1 -> {
                    if (applyWeight) Typeface.BOLD_ITALIC else Typeface.ITALIC
                }
                applyWeight -> Typeface.BOLD
                else -> Typeface.NORMAL
            }
            return Typeface.create(typeface, adjustedStyle)
        }

        // From API 28, the exact requested weight and italic flag are passed, and any part not
        // being changed keeps the font's own value.
        return TypefaceCompat.create(
            typeface,
            if (applyWeight) requestedWeight.value else font.weight.value,
            if (applyStyle) fontStyle == 1 else font.style == 1
        )
    }
}

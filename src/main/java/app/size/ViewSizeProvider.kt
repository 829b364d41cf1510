/*
 * Defines a size provider backed by a view. Its inline ViewSizes helpers turn layout params and
 * the measured size into a Size and detach pre-draw listeners. ViewSizeResolver and
 * PreDrawListener both rely on these helpers.
 */
package app.size

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

/**
 * A class that will immediately or eventually return a [Size] instance for the view
 * backing this SizeProvider. If [subtractPadding] is `true`, view padding will be subtracted
 * from the dimensions of the view.
 */
internal interface ViewSizeProvider<out T : View> : SizeProvider {
    val view: T

    val subtractPadding: Boolean

    object ViewSizes {
        /**
         * Returns null if either axis is unresolved, so callers wait for a later layout pass. A
         * view with no layoutParams is treated as MATCH_PARENT.
         */
        inline fun <T : View> resolveSize(provider: ViewSizeProvider<T>): Size? {
            val width = dimensionFor(
                layoutParam = provider.view.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT,
                fixedSize = provider.view.width,
                padding = if (provider.subtractPadding) provider.view.paddingLeft + provider.view.paddingRight else 0
            ) ?: return null
            val height = dimensionFor(
                layoutParam = provider.view.layoutParams?.height ?: ViewGroup.LayoutParams.MATCH_PARENT,
                fixedSize = provider.view.height,
                padding = if (provider.subtractPadding) provider.view.paddingTop + provider.view.paddingBottom else 0
            ) ?: return null
            return Size(width, height)
        }

        /**
         * Checks run in this order: WRAP_CONTENT gives Undefined, then a positive layout param
         * minus padding gives Px, then the measured size minus padding gives Px. MATCH_PARENT (-1)
         * is negative, so it falls through to the measured size. Example: a layout param of 200
         * with padding 16 gives Px(184). MATCH_PARENT with a width of 0 gives null until the view
         * is measured.
         */
        inline fun dimensionFor(layoutParam: Int, fixedSize: Int, padding: Int): Dimension? {
            if (layoutParam == ViewGroup.LayoutParams.WRAP_CONTENT) {
                return Dimension.Undefined
            }
            // Lastly try and get the raw size.
            val sanitizedLayoutParam = (layoutParam - padding)
            if (sanitizedLayoutParam > 0) {
                return Dimension.Px(sanitizedLayoutParam)
            }
            val sanitizedFixedSize = fixedSize - padding
            if (sanitizedFixedSize > 0) {
                return Dimension.Px(sanitizedFixedSize)
            }
            return null
        }

        inline fun removeListener(
            provider: ViewSizeProvider<*>,
            observer: ViewTreeObserver,
            listener: ViewTreeObserver.OnPreDrawListener
        ) {
            // If the captured observer has died, the view's current observer is used instead,
            // because calls on a dead observer throw.
            if (observer.isAlive) {
                observer.removeOnPreDrawListener(listener)
            } else {
                provider.view.viewTreeObserver.removeOnPreDrawListener(listener)
            }
        }
    }
}

/*
 * Reveals text one piece at a time: on each animator frame the view shows the first animatedValue
 * characters of the text.
 */
package app.ui.handlers

import android.animation.ValueAnimator
import android.widget.TextView

internal class TextCountAnimatorListener(
    private val textView: TextView,
    private val text: CharSequence
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Int values between 0 and the text length; for example, a value
        // of 3 on "Hello" shows "Hel".
        textView.text = text.subSequence(0, animation.animatedValue as Int).toString()
    }
}

/*
 * A clickable text span that keeps the base link drawing from super, then turns off its underline,
 * and runs action on click.
 */
package app.dialog

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class NoUnderlineLinkSpan(val action: () -> Unit) : ClickableSpan() {
    override fun updateDrawState(paint: TextPaint) {
        super.updateDrawState(paint)
        paint.isUnderlineText = false
    }

    override fun onClick(view: View) {
        action.invoke()
    }
}

/*
 * A clickable text span that passes each clicked view to the supplied callback.
 */
package app.text

import android.text.style.ClickableSpan
import android.view.View

class CallbackClickableSpan(private val callback: (view: View) -> Unit) : ClickableSpan() {
    override fun onClick(view: View) {
        callback(view)
    }
}

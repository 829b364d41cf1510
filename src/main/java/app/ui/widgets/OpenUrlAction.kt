/*
 * Wraps a callback so that invoking it also opens a URL.
 */
package app.ui.widgets

import android.content.Context
import android.content.Intent
import android.net.Uri

class OpenUrlAction(private val onClick: Function0<Unit>, private val url: String, private val context: Context) : Function0<Unit> {
    override fun invoke() {
        // The callback runs before the view intent starts.
        onClick()
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        context.startActivity(intent)
    }
}

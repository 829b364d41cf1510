/*
 * Builds the terms-and-conditions TextView that ElmeRoSheet embeds through AndroidView. The view
 * shows the string resource in grey1, Poppins regular, at 10sp.
 */
package app.elmero

import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.drabetia.prod.R

/**
 * Factory that creates the terms-and-conditions [TextView] with clickable links.
 */
class TncTextViewFactory : (Context) -> TextView {

    override fun invoke(context: Context): TextView =
        TextView(context).apply {
            setText(
                R.string._tube_11_tnc,
            )
            setTextColor(context.getColor(R.color.grey1))
            typeface = ResourcesCompat.getFont(context, R.font.poppins_regular)
            // Without this movement method, link spans in the text would still be drawn but would
            // not respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
            setLinkTextColor(context.resources.getColor(R.color.grey1))
            textSize = 10f
        }

    companion object {
        val instance = TncTextViewFactory()
    }
}

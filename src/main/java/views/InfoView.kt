/*
 * Builds a message box in code as a centred white panel on a translucent black layer that fills
 * its parent. Until bind runs, the texts are empty and the button does nothing; each bind call
 * replaces the earlier handlers.
 */
package views

import android.content.Context
import android.view.Gravity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/**
 * An information box: title, message and one button, over a dimmed background. The button, or a
 * tap on the background when it is cancelable, hides it.
 */
class InfoView(context: Context) : FrameLayout(context) {
    private val titleView = TextView(context)
    private val messageView = TextView(context)
    private val button = Button(context)

    init {
        // This is the translucent dimming layer, and taps on it go to the handler that bind sets.
        setBackgroundColor(0x99000000.toInt())
        val box = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(0xFFFFFFFF.toInt())
            setPadding(48, 48, 48, 48)
            // The panel consumes its own taps, so a tap inside it never reaches the outer cancel
            // handler.
            isClickable = true
            addView(titleView)
            addView(messageView)
            addView(button)
        }
        // The panel is full width and as tall as its content, centred in the overlay.
        addView(box, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun bind(
        title: String,
        message: String,
        buttonTitle: String,
        isCancelable: Boolean,
        onDismiss: (() -> Unit)?,
        onButtonClick: () -> Unit,
    ) {
        titleView.text = title
        messageView.text = message
        button.text = buttonTitle
        // The view hides itself before calling back, so the callback already sees it gone.
        button.setOnClickListener { visibility = GONE; onButtonClick() }
        // Passing null removes an earlier dismiss handler, so rebinding as non-cancelable stops
        // background taps from hiding the box.
        setOnClickListener(if (isCancelable) OnClickListener { visibility = GONE; onDismiss?.invoke() } else null)
    }
}

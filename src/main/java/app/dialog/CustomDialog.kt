/*
 * Shows a non-cancelable alert dialog with a message and one or two text buttons. show() inflates
 * a custom layout, binds its child views, and stores them in the lateinit fields. It then
 * validates the button texts, wires both clicks to a DialogListener, styles the views, and
 * displays the dialog. The lateinit fields are set only inside show(), so setPositiveButtonColor
 * must not run before show(). Clicks do not close the dialog on their own; the listener receives
 * the dialog and decides what to do.
 */
package app.dialog

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings

import app.binding.ShadowCardLayoutBinding

import com.drabetia.common.ui.CustomException
import com.drabetia.common.ui.ShadowCardView
import com.drabetia.prod.R

internal class CustomDialog {

    /**
     * These fields are reassigned on every show() call, so after a second call they refer to the
     * newest dialog's views.
     */
    lateinit var binding: ShadowCardLayoutBinding
    /**
     * The same instance is passed to both listener callbacks.
     */
    lateinit var dialog: AlertDialog
    lateinit var customDialogPositiveButton: TextView
    lateinit var customDialogNegativeButton: TextView
    lateinit var customDialogText: TextView


    /**
     * positiveButtonText is required, an empty negativeButtonText hides the negative button, and
     * dimension, the size of the text and the positive button, is a dimension resource id.
     */
    fun show(
        context: Context,
        title: CharSequence = "",
        positiveButtonText: String = "",
        negativeButtonText: String = "",
        dimension: Int = R.dimen.dimen_14_sp,
        dialogListener: DialogListener
    ) {
        val text = title
        val positiveText = positiveButtonText
        val leftButtonText = negativeButtonText
        val listener = dialogListener

        val dialogBuilder = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context)
        val dialogView = inflater.inflate(
            R.layout.custom_action_dialog,
            null,
            false
        )
        // Each lookup throws NullPointerException naming the missing ID, so a layout without a
        // required child fails before any dialog is built.
        val constraintContainer =
            ViewBindings.findChildViewById<ConstraintLayout>(dialogView, R.id.constraintContainer)
                ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.constraintContainer))
        val customDialogButtonNegative =
            ViewBindings.findChildViewById<TextView>(dialogView, R.id.custom_dialog_button_negative)
                ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.custom_dialog_button_negative))
        val customDialogButtonPositive =
            ViewBindings.findChildViewById<TextView>(dialogView, R.id.custom_dialog_button_positive)
                ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.custom_dialog_button_positive))
        val customDialogTextView =
            ViewBindings.findChildViewById<TextView>(dialogView, R.id.custom_dialog_text)
                ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.custom_dialog_text))
        val view =
            ViewBindings.findChildViewById<View>(dialogView, R.id.view)
                ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(R.id.view))
        // The cast assumes the inflated layout's root is a ShadowCardView.
        val shadowCard: ShadowCardView = dialogView as ShadowCardView
        binding = ShadowCardLayoutBinding(
            shadowCard,
            constraintContainer,
            customDialogButtonNegative,
            customDialogButtonPositive,
            customDialogTextView,
            view
        )
        customDialogText = customDialogTextView
        customDialogNegativeButton = customDialogButtonNegative
        customDialogPositiveButton   = customDialogButtonPositive
        dialogBuilder
            .setView(binding.root)
        dialog = dialogBuilder.create()
        // Back presses and outside touches cannot close the dialog, so dismissal depends on the
        // listener.
        dialog.setCancelable(false)
        customDialogText.text = text
        // Validation runs after the dialog is created but before it is shown, so a throw leaves an
        // unshown dialog in the field. Example: positive "" with negative "No" throws, both empty
        // throws, and positive "OK" with negative "" passes.
        if (positiveText.isEmpty() && leftButtonText.isNotEmpty()) {
            throw CustomException("Right button cannot be null while left is not ")
        } else if (positiveText.isEmpty() && leftButtonText.isEmpty()) {
            throw CustomException("Both right and left values are null")
        }
        // Only non-empty positive text reaches this line, so the button is hidden only for
        // whitespace-only text such as " ".
        if (positiveText.isBlank()) {
            customDialogPositiveButton.visibility = View.GONE
        }


        customDialogPositiveButton.text = positiveText

        customDialogPositiveButton.setOnClickListener {
            listener.onPositiveClick(dialog = dialog)

        }

        // With blank negative text, the positive button's start constraint is cleared (-1 means
        // unset in ConstraintLayout) and the negative button is hidden.
        if (leftButtonText.isBlank()) {
            // The params are assigned back so the change to startToEnd takes effect in layout.
            var layoutParam = customDialogPositiveButton.layoutParams as ConstraintLayout.LayoutParams
            layoutParam.startToEnd = -1
            customDialogPositiveButton.layoutParams = layoutParam

            customDialogNegativeButton.visibility = View.GONE
        }


        // The text and click listener are still set on a hidden negative button; it simply cannot
        // be clicked while gone.
        customDialogNegativeButton.text = leftButtonText
        customDialogNegativeButton.setOnClickListener {
            listener.onNegativeClick(dialog)
        }
        // Colors the positive button's text from a color resource; this needs
        // customDialogPositiveButton, which was assigned above.
        setPositiveButtonColor(context,R.color.purple_button)
        setPositiveButtonColor(context,R.color.purple_button)
        // getDimension already converts the resource to pixels, so COMPLEX_UNIT_PX avoids scaling
        // it twice. The same size goes to the positive button and the message, while the negative
        // button keeps its layout size.
        customDialogPositiveButton.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(dimension)
        )
        customDialogText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(dimension)
        )
        dialog.show()
    }

    /**
     * Resolves the color resource id through ContextCompat and applies it; it works only after
     * show() has assigned customDialogPositiveButton.
     */
    fun setPositiveButtonColor(context: Context, color: Int) {
        customDialogPositiveButton.setTextColor(ContextCompat.getColor(context, color))

    }


}

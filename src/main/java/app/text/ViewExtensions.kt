package app.text

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import android.widget.Button

/**
 * The receiver forms of the helpers in ViewUtils.kt, as the screens call them (show and hide are in
 * ViewVisibility.kt).
 */
fun View.makeInvisible() = make_invisible(this)

/**
 * Draws attention to the view with the endless pulse of pulseView.
 */
fun View.highlight() = pulseView(this)

fun Button.applyPrimaryButton() = applyPrimaryButton(this)

fun String.formatNumber(): String = formatNumber(this)

fun String.colorText(color: Int): SpannableString = colorText(this, color)

fun String.withColor(color: Int): SpannableString = colorText(this, color)

fun String.createStyledText(typeface: Typeface?): SpannableString =
    createTypefaceText(this, typeface ?: Typeface.DEFAULT)

fun String.withTypeface(typeface: Typeface?): SpannableString =
    createTypefaceText(this, typeface ?: Typeface.DEFAULT)

fun String.createStyledText(colour: Int, typeface: Typeface?): SpannableString =
    createStyledText(this, colour, typeface ?: Typeface.DEFAULT)

fun String.createColoredStyledText(colour: Int, typeface: Typeface?): SpannableString =
    createStyledText(this, colour, typeface ?: Typeface.DEFAULT)

/**
 * The warning form: an alert icon in place of the first character, then the text in cranberry.
 */
fun createSpannable(context: Context, text: String, typeface: Typeface?): SpannableString =
    context.createWarningText(text, typeface)

val Activity.viewRootGroup: ViewGroup
    get() = getRootViewGroup()

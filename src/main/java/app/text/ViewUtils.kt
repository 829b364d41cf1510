/*
 * Package-level helpers for views and text. They toggle visibility, read the screen size, convert
 * dp and px, parse and format dates and numbers, restyle buttons, run simple animations and build
 * styled SpannableStrings. Several helpers change their argument in place and also return it
 * (Calendar, SpannableString), so callers share the changed object. The ViewUtils object at the
 * end exposes the same helpers as static methods for Java, with an extension's receiver passed as
 * the first parameter.
 */
package app.text

import app.common.TypefaceSpan as CustomTypefaceSpan
import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Handler
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.CycleInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.drabetia.prod.R
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat as AnimatedDrawable

fun AppCompatActivity.runDelayed() {
    // Handler() binds to the calling thread's Looper, so this must run on a thread that has one,
    // usually the main thread. The activity finishes 500 ms later.
    Handler().postDelayed({ finish() }, 500)
}

fun Context.getScreenWidth(): Int {
    val windowManager =
        getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val screenWidth: Int
    // API 30 and later read the bounds of the current window metrics. Older versions fill
    // DisplayMetrics from the default display. If that display is null, the fields keep their zero
    // defaults, so the width is 0.
    if (android.os.Build.VERSION.SDK_INT >= 30) {
        val currentWindowMetrics = windowManager.currentWindowMetrics
        screenWidth =
            currentWindowMetrics.bounds.width()
    } else {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay?.getMetrics(displayMetrics)
        screenWidth = displayMetrics.widthPixels
    }
    return screenWidth
}

fun Context.getScreenHeight(): Float {
    val windowManager =
        getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val screenHeight: Int
    if (android.os.Build.VERSION.SDK_INT >= 30) {
        val currentWindowMetrics =
            windowManager.currentWindowMetrics
        screenHeight =
            currentWindowMetrics.bounds.height()
    } else {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay?.getMetrics(displayMetrics)
        screenHeight = displayMetrics.heightPixels
    }
    // Returns three quarters of the height as a Float. For example, 2000 px gives 1500f.
    return screenHeight * (0.75f)
}

fun hide(view: View) {
    // GONE removes the view from layout; make_invisible below uses INVISIBLE, which keeps its
    // space.
    view.visibility = View.GONE
}

fun show(view: View) {
    view.visibility = View.VISIBLE
}

fun make_invisible(view: View) {
    view.visibility = View.INVISIBLE
}

fun Activity.getRootViewGroup(): ViewGroup {
    // The cast assumes that the decor view's root is a ViewGroup.
    return this.window.decorView.rootView as ViewGroup
}

fun Context.dpToPx(dp: Float): Float {
    // For example, at density 2.0, 16 dp gives 32 px, and pxToDp below divides back to 16.
    return dp * resources.displayMetrics.density
}

fun Context.pxToDp(px: Float): Float {
    return px / resources.displayMetrics.density
}

fun Editable.isNotBlank(): Boolean {
    // True only when the text has at least one non-whitespace character. Both "" and "   " give
    // false.
    if (isNotEmpty()) {
        return !isBlank()
    } else {
        return false
    }
}

fun String.parseDate(format: String): Date? {
    return try {
        // Uses the device's default locale. An invalid pattern throws IllegalArgumentException
        // from the constructor, and unparseable text throws ParseException; both give null.
        SimpleDateFormat(format, Locale.getDefault()).parse(this)
    } catch (e: ParseException) {
        null
    } catch (e: IllegalArgumentException) {
        null
    }
}

fun formatDate(date: Date, format: String): String? {
    return try {
        SimpleDateFormat(format, Locale.getDefault()).format(date)
    } catch (e: IllegalArgumentException) {
        null
    }
}

fun applyPrimaryButton(button: Button) {
    // Each apply helper sets the enabled state first and then swaps in a new background drawable.
    // The two disabled variants set isEnabled to false.
    button.isEnabled = true
    button.background = ContextCompat.getDrawable(button.context, R.drawable.primary_button)
}

fun applyLessRoundedButton(button: Button) {
    button.isEnabled = true
    button.background = ContextCompat.getDrawable(button.context, R.drawable.primary_button_less_round_corner)
}

fun applySmallRoundedButton(button: Button) {
    button.isEnabled = true
    button.background = ContextCompat.getDrawable(button.context, R.drawable.primary_button_rounded_corner_small)
}

fun applyDisabledButton(button: Button) {
    button.isEnabled = false
    button.background = ContextCompat.getDrawable(button.context, R.drawable.primary_button_disabled)
}

fun applyDisabledRoundedButton(button: Button) {
    button.isEnabled = false
    button.background = ContextCompat.getDrawable(button.context, R.drawable.primary_button_less_round_corner_disabled)
}

fun pulseView(view: View) {
    // Int.MAX_VALUE milliseconds makes the animation run for about 24.8 days.
    val duration = Int.MAX_VALUE.toLong()
    // 2147483647 / 900 gives 2386092 cycles, so each sine cycle lasts about 900 ms. Alpha
    // therefore swings around its starting value, with 0.1 as one extreme.
    val cycleInterpolator = CycleInterpolator((duration / 900).toFloat())
    val alpha = 0.1f
    view.animate().setInterpolator(cycleInterpolator).alpha(alpha).setDuration(duration).start()
}

fun startDrawableAnimation(view: ImageView) {
    val drawable = view.drawable
    // The compat type is checked first. Drawables of any other type are left alone.
    if (drawable is AnimatedDrawable) drawable.start()
    else if(drawable is AnimatedVectorDrawable) drawable.start()
}

fun Context.showToast(string: String){
    Toast.makeText(this, string, Toast.LENGTH_LONG).show()
}

fun Context.createWarningText(warningText: String, typeface: Typeface?): SpannableString {
    // Character 0 is replaced by the alert icon, and text styling starts at index 2. The text
    // therefore needs a placeholder character and a separator in front, and must have at least two
    // characters, or setSpan throws. For example, in "! Check input" the "!" becomes the icon and
    // "Check input" gets the colour.
    val spannableString = SpannableString(warningText)
    val resourceDrawable = ContextCompat.getDrawable(this, R.drawable.ic_alert_triangle)?.apply {
        // The bounds are square: the intrinsic width is used for both sides. A missing drawable
        // makes the !! below throw.
        setBounds(0, 0, intrinsicWidth, intrinsicWidth)
    }

    val image = ImageSpan(resourceDrawable!!)
    spannableString.setSpan(image, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    if (typeface != null) {
        spannableString.setSpan(
            CustomTypefaceSpan(typeface),
            2,
            warningText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    // Cranberry is applied whether or not a typeface was given.
    spannableString.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(this, R.color.cranberry)),
        2,
        warningText.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    return spannableString
}

fun String.wrapWebsiteLink(toOpinion: String): String {
    // "website" is matched in any case, as the caller does. Throws if it is absent, because
    // indexOf returns -1. Example: "Visit our website." gives "Visit our " and " website.".
    val index = this.indexOf("website", ignoreCase = true)
    val splitWhereText: String = this.substring(0, index)
    val splitUrl: String = " " + this.substring(index)

    // The href value is unquoted, and the link text is the URL itself. For example, "<p>Visit our
    // <a href=U>U</a> website.</p>".
    return "<p>$splitWhereText<a href=${toOpinion}>$toOpinion</a>$splitUrl</p>"
}

fun formatNumber(value: String): String {
    val locale = Locale.ROOT
    val symbols: DecimalFormatSymbols = DecimalFormatSymbols(locale)
    val formatter: NumberFormat = DecimalFormat("#.##", symbols)
    return try {
        val number = value.toDouble()
        formatter.format(number)
    } catch(E:Exception){
        value
    }
}

fun Calendar.subtractEighteenYears(): Calendar {
    // Changes the receiver in place and returns that same Calendar, so a shared instance is
    // changed for every holder. subtractHundredYears works the same way.
    this[Calendar.YEAR] = this[Calendar.YEAR] - 18
    return this
}

fun Calendar.subtractHundredYears(): Calendar {
    this[Calendar.YEAR] = this[Calendar.YEAR] - 100
    return this
}

fun Double.formatDecimal(): String {
    return try {
        val df = DecimalFormat("#.##")
        // FLOOR rounds toward negative infinity: 2.999 gives "2.99" and -1.234 gives "-1.24". This
        // DecimalFormat uses the default locale's symbols, so the separator may be a comma.
        df.roundingMode = RoundingMode.FLOOR
        df.format(this)
    } catch (E: Exception) {
        this.toString()
    }
}

fun hideKeyboard(editText : EditText){
    val inputManager: InputMethodManager = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Uses the EditText's window token. Flag 0 means no conditions apply to the hide request.
    inputManager.hideSoftInputFromWindow(editText.windowToken, 0)
}

fun scaleText(string : SpannableString, scaleValue : Float) : SpannableString {
    // Changes and returns the same SpannableString. The span covers the whole text: 1.5f draws it
    // at 150% size.
    string.setSpan(RelativeSizeSpan(scaleValue), 0, string.length,
        Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    return string
}

fun createStyledText(value: String, colour: Int, typeface: Typeface?): SpannableString {
    // The typeface span is set first and the colour span over the same full range. colour is a
    // colour int, not a resource id.
    val spannableString: SpannableString = createTypefaceText(value, typeface)
    val foregroundColorSpan = ForegroundColorSpan(colour)
    spannableString.setSpan(foregroundColorSpan, 0, value.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableString
}

fun createTypefaceText(value: String, type: Typeface?): SpannableString {
    val spannableString = SpannableString(value)
    spannableString.setSpan(
        CustomTypefaceSpan(type ?: Typeface.DEFAULT),
        0,
        value.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return spannableString
}

fun colorText(value : String, color : Int): SpannableString {
    val spannableString: SpannableString = SpannableString(value)
    // color must be a resolved ARGB int, not a resource id.
    spannableString.setSpan(ForegroundColorSpan(color), 0, value.length,  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableString
}

/**
 * The functions above in the static form that Java code and the callers of ViewUtils.X use: an
 * extension's receiver comes first.
 */
object ViewUtils {
    @JvmStatic
    fun runDelayed(activity: AppCompatActivity) = activity.runDelayed()

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.getScreenWidth()

    /**
     * The qualified name is needed: an unqualified hide(view) here would resolve to this member
     * and recurse. The other wrappers qualify for the same reason.
     */
    @JvmStatic
    fun hide(view: View) = app.text.hide(view)

    @JvmStatic
    fun show(view: View) = app.text.show(view)

    @JvmStatic
    fun getRootViewGroup(activity: Activity): ViewGroup = activity.getRootViewGroup()

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float = context.dpToPx(dp)

    @JvmStatic
    fun pxToDp(context: Context, px: Float): Float = context.pxToDp(px)

    @JvmStatic
    fun isNotBlank(editable: Editable): Boolean = editable.isNotBlank()

    @JvmStatic
    fun parseDate(value: String, format: String): Date? = value.parseDate(format)

    @JvmStatic
    fun formatDate(date: Date, format: String): String? = app.text.formatDate(date, format)

    @JvmStatic
    fun applyPrimaryButton(button: Button) = app.text.applyPrimaryButton(button)

    @JvmStatic
    fun applyLessRoundedButton(button: Button) = app.text.applyLessRoundedButton(button)

    @JvmStatic
    fun applySmallRoundedButton(button: Button) = app.text.applySmallRoundedButton(button)

    @JvmStatic
    fun applyDisabledButton(button: Button) = app.text.applyDisabledButton(button)

    @JvmStatic
    fun applyDisabledRoundedButton(button: Button) = app.text.applyDisabledRoundedButton(button)

    @JvmStatic
    fun showToast(context: Context, string: String) = context.showToast(string)

    @JvmStatic
    fun createWarningText(context: Context, warningText: String, typeface: Typeface?): SpannableString =
        context.createWarningText(warningText, typeface)

    @JvmStatic
    fun wrapWebsiteLink(value: String, toOpinion: String): String = value.wrapWebsiteLink(toOpinion)

    /**
     * Another name for wrapWebsiteLink, with the same result and the same exception when "website"
     * is absent.
     */
    @JvmStatic
    fun linkify(value: String, url: String): String = value.wrapWebsiteLink(url)

    @JvmStatic
    fun formatNumber(value: String): String = app.text.formatNumber(value)

    /**
     * Returns the same Calendar it was given, already changed.
     */
    @JvmStatic
    fun subtractEighteenYears(calendar: Calendar): Calendar = calendar.subtractEighteenYears()

    @JvmStatic
    fun subtractHundredYears(calendar: Calendar): Calendar = calendar.subtractHundredYears()

    @JvmStatic
    fun formatDecimal(value: Double): String = value.formatDecimal()

    @JvmStatic
    fun hideKeyboard(editText: EditText) = app.text.hideKeyboard(editText)

    @JvmStatic
    fun scaleText(string: SpannableString, scaleValue: Float): SpannableString = app.text.scaleText(string, scaleValue)

    @JvmStatic
    fun createStyledText(text: String, color: Int, typeface: Typeface?): SpannableString =
        app.text.createStyledText(text, color, typeface)

    @JvmStatic
    fun createTypefaceText(value: String, type: Typeface?): SpannableString = app.text.createTypefaceText(value, type)

    /**
     * Another name for createTypefaceText.
     */
    @JvmStatic
    fun applyTypeface(value: String, type: Typeface?): SpannableString = app.text.createTypefaceText(value, type)

    @JvmStatic
    fun colorText(value: String, color: Int): SpannableString = app.text.colorText(value, color)
}

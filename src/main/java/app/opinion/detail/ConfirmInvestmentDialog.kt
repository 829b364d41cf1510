package app.opinion.detail

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import com.drabetia.home.bottom_tab_opinion.v2.OpinionEventDetailActivity
import com.drabetia.prod.R
import app.dialog.CustomDialog
import java.util.Locale

/**
 * Stores the selected choice, its value and the investment on the activity and shows
 * a dialog asking the user to confirm the investment amount, which is highlighted
 * in the main color.
 *
 * @param choice a string representing the choice made for the opinion event
 * @param value a string representing the value on the selected choice
 * @param investment a string representing the investment made on the choice
 */
class ConfirmInvestmentDialog(
    private val activity: OpinionEventDetailActivity,
) : (String, String, String) -> Unit {
    @Suppress("ktlint")
    override fun invoke(
        choice: String,
        value: String,
        investment: String,
    ) {
        // The choice, value and investment are stored on the activity before the dialog is shown,
        // replacing any earlier selection.
        activity.titleText = choice
        activity.subtitleText = value
        activity.footerText = investment
        val dialog = CustomDialog()
        dialog.show(
            activity,
            TextUtils.concat(
                activity.getString(R.string._are_your_sure),
                activity.getString(R.string._rupee_symbol)
                    .plus(investment)
                    .let {
                        // Only the rupee symbol and the investment are styled. The leading
                        // question text from the first string keeps the dialog's default style,
                        // and TextUtils.concat keeps these spans in the joined text.
                        SpannableString(
                            it,
                        ).apply {
                            // The span covers the whole styled string from 0 to its length.
                            // Exclusive-exclusive means text inserted at either edge is not
                            // coloured.
                            setSpan(
                                ForegroundColorSpan(activity.getColor(R.color.main_color)),
                                0,
                                it.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                            )
                            // AbsoluteSizeSpan with one argument is measured in pixels, not dp, so
                            // the rendered size depends on screen density.
                            setSpan(
                                AbsoluteSizeSpan(48),
                                0,
                                it.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                            )
                        }
                    },
            ),
            activity.getString(R.string.yes).uppercase(Locale.getDefault()),
            activity.getString(R.string.no),
            R.dimen.dimen_16_sp,
            OpinionDialogListener(activity),
        )
    }
}

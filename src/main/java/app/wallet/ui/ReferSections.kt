package app.wallet.ui

import android.app.Activity
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke

/** The refer-and-earn card with the referral amount. */
@Composable
fun ReferAmountSection(scrollState: ScrollState, amountText: String) = ReferEarnContent(scrollState, amountText)()

/** The share card: the referral code in a dashed box, and Share. */
@Composable
fun ShareSection(
    activity: Activity,
    amountText: String,
    referCode: String,
    dashWidth: Float,
    boxStrokeColor: Color,
    dashStroke: Stroke,
    apkLink: String
) = ReferAmountContent(activity, amountText, referCode, dashWidth, boxStrokeColor, dashStroke, apkLink)()

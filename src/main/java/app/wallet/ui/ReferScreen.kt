package app.wallet.ui

import android.app.Activity
import android.graphics.DashPathEffect
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.drabetia.template.BetterError

/**
 * Reads referral data from the hosting activity's intent. The cast throws if the composition's
 * context is not an Activity.
 */
@Composable
fun showReferScreen(
    onError: (BetterError) -> Unit,
    onBackPressed: () -> Unit
) {

    // ----------------------------
    // LOAD ACTIVITY CONTEXT
    // ----------------------------
    val activity = LocalContext.current as Activity
    val showDialog = remember { mutableStateOf(false) }
    val intent = activity.intent

    // A missing extra becomes an empty string, so the content below never receives null.
    val referCode = intent.getStringExtra("refer_code") ?: ""
    val referApk = intent.getStringExtra("refer_apk") ?: ""
    val referAmount = intent.getStringExtra("refer_amount") ?: ""

    // ----------------------------
    // DASHED EFFECT
    // ----------------------------
    val pathEffect = DashPathEffect(
        floatArrayOf(10f, 10f), // 10 dash, 10 gap
        0f
    )
    // The dash pattern is 10px on and 10px off, drawn with a 2px stroke. These values are pixels,
    // not dp.
    val dashStroke = Stroke(width = 2f, pathEffect = pathEffect.toComposePathEffect())

    // Remembered so the scroll position survives recomposition.
    val scrollState = rememberScrollState()
    // 5dp converted for the current density, e.g. 15px at density 3.0.
    val dashWidth = with(LocalDensity.current) { 5.dp.toPx() }

    // ----------------------------
    // RENDER REFER CONTENT
    // ----------------------------
    ReferEarnContent2(
        referCode = referCode,
        apkLink = referApk,
        amountText = referAmount,

        activity = activity,

        onBackPressed = onBackPressed,

        scrollState = scrollState,
        dashWidth = dashWidth,
        dashStroke = dashStroke
    )
}

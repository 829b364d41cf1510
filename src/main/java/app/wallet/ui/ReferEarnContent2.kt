package app.wallet.ui

import android.app.Activity
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.drabetia.prod.R
import app.ui.widgets.TopAppBar as TopBar

/**
 * Refer-and-earn page with a title bar, the amount card, then the share card, stacked top to
 * bottom by constraints. The caller supplies the scroll state, dash width and stroke.
 */
@Composable
fun ReferEarnContent2(
    referCode: String,
    apkLink: String,
    amountText: String,
    activity: Activity,
    onBackPressed: () -> Unit,
    scrollState: ScrollState,
    dashWidth: Float,
    dashStroke: Stroke
) {
    // ----------------------------------------
    // MAIN CONTAINER
    // ----------------------------------------
    Surface(modifier = Modifier.fillMaxSize()) {
        // The white background shows in the 24dp top padding that each card adds inside its
        // constrained bounds.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
        ) {
            // Resolved here in composable scope and passed down as a ready Color to ShareSection.
            val boxStrokeColor = colorResource(R.color.box_stroke)
            // Each card's top is linked to the bottom of the previous ref. Reordering the cards
            // means relinking them, not just moving code.
            val (title, referCard, shareCard) = createRefs()

            // ----------------------------------------
            // TITLE BAR
            // ----------------------------------------
            TopBar(
                stringResource(R.string._refer_earn),
                Modifier
                    .fillMaxWidth()
                    .constrainAs(title) { top.linkTo(parent.top) },
                { onBackPressed() }
            )

            // ----------------------------------------
            // REFER AMOUNT CARD
            // ----------------------------------------
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(bottom = 0.dp)
                    .constrainAs(referCard) { top.linkTo(title.bottom) }
                    .padding(top = 24.dp),
                color = Color.White,
                elevation = 0.dp
            ) {
                // amountText is passed to both cards, so the amount shown here and in the share
                // card always match.
                ReferAmountSection(scrollState, amountText)
            }

            // ----------------------------------------
            // SHARE CARD
            // ----------------------------------------
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(bottom = 0.dp)
                    .constrainAs(shareCard) { top.linkTo(referCard.bottom) }
                    .padding(top = 24.dp),
                color = Color.White,
                elevation = 0.dp
            ) {
                // The share card gets the referral code, the link and the amount, plus the
                // activity it needs to start sharing.
                ShareSection(activity, amountText, referCode, dashWidth, boxStrokeColor, dashStroke, apkLink)
            }
        }
    }
}

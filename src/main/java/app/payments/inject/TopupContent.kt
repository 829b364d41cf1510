/*
 * Lays out the top-up success card as one column, from top to bottom: a 32dp gap, a centered view
 * built by BlueTickAnimationInflater, a bold congratulations title, the optional cashback lines, a
 * 32dp gap, a full-width 48dp deposit button and a closing 32dp gap. The cashback lines read
 * model.cashbackOffer, so an offer with deductionPercentage 5 shows "You will get 5% cashback",
 * and its maxApplicableAmount is passed through formatAmount for the "Upto" line. The button does
 * no work of its own and forwards every press to the caller's onClick.
 */
package app.payments.inject

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.theme.ColorTokens
import app.ui.widgets.AppText as Text
import app.ui.widgets.formatAmount
import com.drabetia.payments.ui.viewmodel.TopupViewModel
import com.drabetia.prod.R

@Composable
fun TopupContent(
    model: TopupViewModel,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Spacer(modifier = Modifier.height(32.dp))
        // AndroidView calls the factory once to create the view and keeps that view across
        // recompositions; the modifier centers it in the column.
        AndroidView(
            factory = BlueTickAnimationInflater,
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )
        // Top padding of 32dp and bottom padding of 24dp separate the title from the view above it
        // and from the cashback text. When there is no offer, the bottom padding separates it from
        // the spacer below.
        Text(
            text = stringResource(id = R.string._congratulations),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 32.dp)
                .padding(bottom = 24.dp),
            color = ColorTokens.textPrimary,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold
        )
        // The cashback lines are shown only when a cashbackOffer is present.
        model.cashbackOffer?.let { offer ->
        Text(
            text = "You will get ${offer.deductionPercentage}% cashback",
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = ColorTokens.textPrimary,
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium,
        )
        // toString() hands formatAmount a String, never a Kotlin null.
        Text(
            text = "Upto ${formatAmount(offer.maxApplicableAmount.toString())}",
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = ColorTokens.textSecondary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
        )
        }
        Spacer(modifier = Modifier.height(32.dp))
        // Setting elevation to null removes the button's shadow, and only the background color is
        // overridden, taken from ColorTokens.buttonBackground.
        Button(
            onClick = onClick,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .height(48.dp),
            elevation = null,
            colors = ButtonDefaults.buttonColors(backgroundColor = ColorTokens.buttonBackground)
        ) {
            ButtonContentHelper(
                text = stringResource(R.string._deposit_now),
                fontSize = 16.sp,
                textColor = Color.Unspecified,
                textWeight = FontWeight.Bold,
                paddingHorizontal = 0.dp,
            )
        }
        Spacer(modifier = Modifier.height(32.dp))
    }
}

/*
 * Draws a white elevated card with one row holding an icon, a label that fills the leftover width,
 * and the styled top-up amount at the end. The caller supplies the outer modifier, so the card's
 * size and placement come from the parent.
 */
package app.wallet.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorTokens
import app.ui.widgets.AppText as Text
import app.ui.widgets.ElevatedSurface

/**
 * Card showing an icon, a label and the top-up amount in a single row.
 */
@Composable
fun topUpCard(
    modifier: Modifier,
    topUpAmount: AnnotatedString,
    cardText: String,
    amount: Int
) {
    ElevatedSurface(
        modifier = modifier,
        color = Color.White
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The amount parameter is passed as a drawable resource id, so it must name an image
            // resource rather than a sum of money.
            Image(
                painter = painterResource(id = amount),
                contentDescription = "Top Up Amount"
            )
            // Weight 1 lets the label take all the width the icon and amount leave over, and a
            // long label ends in an ellipsis instead of pushing the amount off the row.
            Text(
                text = cardText,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .weight(1.0F),
                color = ColorTokens.text,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis
            )
            Text(
                text = topUpAmount,
                modifier = Modifier.padding(horizontal = 8.dp),
                color = ColorTokens.primary,
                fontSize = 22.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}

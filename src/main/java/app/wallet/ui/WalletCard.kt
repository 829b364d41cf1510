/*
 * Draws one tappable wallet option. A white elevated surface holds a bold title, and below it a
 * row with a bordered, tinted icon, a subtitle and a right arrow. The caller supplies the outer
 * modifier, both texts, the icon drawable id and the click callback. The whole padded column forms
 * the touch target, so a tap anywhere on the card calls onClick.
 */
package app.wallet.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drabetia.prod.R
import app.ui.widgets.AppText
import app.ui.widgets.ElevatedSurface
import app.theme.ColorTokens

/**
 * The modifier parameter is applied only to the outer surface, so size and placement come from the
 * caller while the inner layout stays fixed.
 */
@Composable
internal fun showWalletCard(
    modifier: Modifier, title: String, subTitle: String, icon: Int, onClick: () -> Unit
) {
    ElevatedSurface(
        modifier = modifier, color = Color.White
    ) {
        // Because clickable comes before padding, the touch area and ripple cover the 12dp padding
        // as well. Swapping the two would shrink the target to the inner content.
        Column(
            modifier = Modifier
                .clickable { onClick() }
                .padding(12.dp)
        ) {
            AppText(
                text = title,
                modifier = Modifier,
                color = ColorTokens.textColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Row(
                modifier = Modifier.padding(top = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The border is drawn at the icon's outer edge with 10dp of space inside it. The
                // tint recolors the caller's drawable to the text color, whatever colors the
                // drawable has.
                Image(
                    painter = painterResource(id = icon),
                    contentDescription = "Wallet Card NetBanking",
                    modifier = Modifier
                        .border(1.dp, ColorTokens.borderColor, RoundedCornerShape(4.dp))
                        .padding(10.dp),
                    colorFilter = ColorFilter.tint(ColorTokens.textColor)
                )
                // weight(1f) gives the subtitle all the row width left after both images, which
                // keeps the arrow at the far right.
                AppText(
                    text = subTitle,
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .weight(1f),
                    color = ColorTokens.textColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                // The arrow is a fixed drawable with no color filter, so unlike the caller's icon
                // it keeps its own colors.
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_right_pay_method),
                    contentDescription = "Wallet Card NetBanking",
                    modifier = Modifier.padding(start = 8.dp)
                )
            }
        }
    }
}

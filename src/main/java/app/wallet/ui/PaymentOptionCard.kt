/*
 * Renders a tappable payment-method card on a white ElevatedSurface, with a bold title above a row
 * that holds a bordered icon, a subtitle and a trailing arrow. The caller's modifier goes to the
 * surface. The click handler sits on the inner column, so a tap anywhere inside the surface's
 * content runs onClick.
 */
package app.wallet.ui

import androidx.annotation.DrawableRes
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.widgets.AppText
import com.drabetia.prod.R
import app.ui.widgets.ElevatedSurface
import app.text.ViewUtils
import app.theme.ColorTokens

@Composable
fun PaymentOptionCard(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    title: String,
    @DrawableRes icon: Int,
    subTitle: String
) {
    ElevatedSurface(
        modifier = modifier,
        color = Color.White
    ) {
        // clickable comes before padding, so the 12dp padding lies inside the touch area and the
        // ripple bounds rather than around them.
        Column(modifier = Modifier
            .clickable { onClick() }
            .padding(12.dp)) {
            AppText(
                text = title,
                modifier = Modifier,
                color = ColorTokens.cardText,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            )
            // Centering the row vertically keeps the icon, subtitle and arrow on one midline even
            // when their heights differ.
            Row(modifier = Modifier.padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                // The border is applied before the padding, so the border follows the outer bounds
                // and the 12dp horizontal and 16dp vertical padding sit inside it as space around
                // the icon.
                Image(
                    painter = painterResource(id = icon),
                    contentDescription = "UPI",
                    modifier = Modifier
                        .border(1.dp, ColorTokens.cardBorder, RoundedCornerShape(4.dp))
                        .padding(horizontal = 12.dp)
                        .padding(vertical = 16.dp)
                )
                // weight(1f) gives the subtitle all width left after both images are measured,
                // which keeps the arrow at the row's end whatever the subtitle's length.
                AppText(
                    text = subTitle,
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .weight(1f),
                    color = ColorTokens.cardText,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_right_pay_method),
                    contentDescription = "UPI",
                    modifier = Modifier.padding(start = 8.dp)
                )
            }
        }
    }
}

/*
 * Composable body for the refer-and-earn section: a horizontally padded, vertically scrollable
 * column with a cropped banner image, a title and subtitle, a description built from the referral
 * code, and a closing divider. The caller creates the instance with a ScrollState and a code, then
 * calls it as a composable function. Because the ScrollState is passed in, the scroll position
 * lives wherever the caller holds that state.
 */
package app.wallet.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drabetia.prod.R
import app.ui.widgets.AppText as Text
import app.theme.ColorTokens

class ReferEarnContent(
    private val scrollState: ScrollState,
    private val referralCode: String,
) {
    @Composable
    operator fun invoke() {
        // wrapContentHeight lets the column size itself to its content, while verticalScroll
        // scrolls it using the caller's ScrollState.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 16.dp, end = 16.dp)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Crop fills the full width at a fixed 200dp height by trimming the image, and the 5dp
            // rounded clip is applied after that sizing.
            Image(
                painter = painterResource(R.drawable.refer_and_earn_image),
                contentDescription = "Refer and earn Image",
                modifier =
                Modifier
                    .fillMaxWidth()
                    .height(200.dp)
                    .clip(RoundedCornerShape((5.dp))),
                contentScale = androidx.compose.ui.layout.ContentScale.Crop,
            )

            // The title string resource takes the referral code as its single format argument.
            val referAmount = stringResource(R.string._refer_amount_title, referralCode)
            Text(
                text = referAmount,
                modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = 32.dp),
                color = ColorTokens.Heading,
                fontSize = 20.sp,
                fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold,
                textAlign = TextAlign.Center,
            )

            Text(
                text = stringResource(R.string._refer_amount_subtitle),
                modifier =
                Modifier
                    .fillMaxWidth(),
                color = ColorTokens.Subtitle,
                fontSize = 16.sp,
                fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold,
                textAlign = TextAlign.Center,
            )

            // The description takes two arguments: the code itself and ten times its numeric
            // value. For the code "25" the second argument is "250". A code that does not parse as
            // an Int gives an empty second argument. The product is computed in Int arithmetic, so
            // codes above 214748364 wrap around.
            Text(
                text = stringResource(
                    R.string.refer_earn_desc,
                    referralCode,
                    referralCode.toIntOrNull()?.let { (it * 10).toString() } ?: "",
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                color = ColorTokens.Subtitle,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )

            // The divider closes the section 24dp below the description.
            Divider(
                modifier = Modifier
                    .padding(top = 24.dp),
                color = ColorTokens.Separator,
                thickness = 1.dp,
            )
        }
    }
}

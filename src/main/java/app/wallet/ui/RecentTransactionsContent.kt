/*
 * Draws a tappable column holding a semibold title and a smaller description, both read from
 * string resources. A tap anywhere on it hands the activity to RecentTransactionsClick.
 */
package app.wallet.ui

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorTokens
import app.ui.widgets.AppText as Text
import com.drabetia.prod.R
import kotlin.jvm.internal.Lambda

@Suppress("FunctionName", "kotlin:S100")
class RecentTransactionsContent(private val activity: Activity) :
    Lambda<Unit>(2),
    Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // The column is drawn unless the changed flags masked with 11 equal exactly 2 and the
        // composer allows skipping. Only then does skipToGroupEnd reuse the earlier output.
        if ((changed and 11 xor 2) != 0 || !composer!!.skipping) {
            // Clip comes before clickable, so the press ripple stays inside the rounded corners,
            // which are 4 percent of the size. Padding comes after clickable, so the 16dp side
            // margins are still tappable.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .clip(RoundedCornerShape(4))
                    .clickable(onClick = RecentTransactionsClick(activity))
                    .padding(horizontal = 16.dp)
            ) {
                // Weighted spacers centre the texts vertically.
                Spacer(Modifier.weight(1f))
                // The title is 14sp semibold; the description below it is 12sp at normal weight.
                // Both use the body text colour.
                val stringResource = stringResource(R.string._recent_transaction)
                Text(
                    text = stringResource,
                    color = ColorTokens.bodyText,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
                val stringResource2 = stringResource(R.string._recent_transaction_desc)
                Text(
                    text = stringResource2,
                    color = ColorTokens.bodyText,
                    fontSize = 12.sp
                )
                Spacer(Modifier.weight(1f))
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}

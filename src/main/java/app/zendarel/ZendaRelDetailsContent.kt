/*
 * Builds the dialog's title area: a centred heading, then a sentence whose middle number comes
 * from the view model's app config, then a divider. The sentence is a single annotated string, so
 * the number can use the highlight colour while the resource text around it uses the body colour.
 */
package app.zendarel

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorTokens.bodyText as BodyTextColor
import app.theme.ColorTokens.highlight as HighlightColor
import app.theme.ColorTokens.TitleTextColor as TitleTextColor
import app.ui.widgets.AppText as AppAnnotatedText
import app.ui.widgets.AppText
import com.drabetia.betterhome.ui.zendarel.ZendaRelViewModel
import com.drabetia.prod.R

@Composable
fun ZendaRelDetailsContent(viewModel: ZendaRelViewModel) {
    Column(modifier = Modifier.fillMaxWidth()) {
        AppText(
            text = stringResource(R.string._unlimited_earnings),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = TitleTextColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
        )
        Spacer(Modifier.height(16.dp))

        // buildAnnotatedString is inline, so stringResource can be called inside its builder. The
        // spans are appended in order (fill text, count, unlock text), and all three use 16sp at
        // Medium weight.
        val description = buildAnnotatedString {
            withStyle(SpanStyle(color = BodyTextColor, fontSize = 16.sp, fontWeight = FontWeight.Medium)) {
                append(stringResource(R.string._fill))
            }
            // The config value must be an Int or null. A null becomes "1", a stored 3 becomes "3",
            // and a value of any other type makes the cast throw.
            withStyle(SpanStyle(color = HighlightColor, fontSize = 16.sp, fontWeight = FontWeight.Medium)) {
                // One entry when the config holds no value
                append(((viewModel.appConfig.get("ENTRY_REQUIRED_FOR_POLL_ENABLED") as Int?) ?: 1).toString())
            }
            withStyle(SpanStyle(color = BodyTextColor, fontSize = 16.sp, fontWeight = FontWeight.Medium)) {
                append(stringResource(R.string._slots_unlock))
            }
        }
        AppAnnotatedText(
            text = description,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(16.dp))
        // The 8dp horizontal padding makes the divider shorter than the column's full width.
        Divider(modifier = Modifier.padding(horizontal = 8.dp))
    }
}

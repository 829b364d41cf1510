/*
 * Composable body for a poll detail card, drawn in order: a centered heading, one dot label for
 * each non-blank option string, then a source link. When the descriptions list has more than two
 * entries, the last option gets a styled, annotated toggle label appended. The label text and its
 * font size live in remembered state, which is handed with both label strings to
 * ReadMoreClickHandler. The source link's click goes through SourceLinkClickHandler with the poll
 * detail and view model.
 */
package poll.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drabetia.common.model.PollingDetailModel
import com.drabetia.home.poll.viewmodel.PollingViewModel
import com.drabetia.prod.R
import app.ui.widgets.AppText
import app.ui.widgets.SourceLink
import app.theme.ColorTokens.Heading as HeadingTextColor
import app.theme.ColorTokens.textButton as LinkTextColor
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * optionsState is read during composition, so a change to its list redraws the paragraphs.
 */
class PollDetailContent2(
    private val optionsState: State<List<String>>,
    private val pollDetail: PollingDetailModel,
    private val viewModel: PollingViewModel,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val modifierPadding =
            Modifier
                .background(Color.White, RectangleShape)
                .padding(horizontal = 12.dp)
        // Builds on the shared white background and 12dp horizontal inset, adding 12dp above and
        // 16dp below.
        val modifier1 =
            modifierPadding.padding(top = 12.dp, bottom = 16.dp)
        Column(modifier1) {
            AppText(
                text = stringResource(R.string._event_overview),
                color = HeadingTextColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.W600,
                textAlign = TextAlign.Center,
            )
            Column(Modifier) {
                val text0 =
                    stringResource(R.string._read_more)
                val text1 =
                    stringResource(R.string._read_less)
                // Both labels are resolved on every composition, but remember keeps whatever
                // readText holds across recompositions, starting from the read-more label.
                val readText =
                    remember { mutableStateOf(text0) }
                // The toggle label's font size starts at 14sp and is held in mutable state passed
                // to the click handler.
                val expandText =
                    remember { mutableStateOf(14.sp) }
                // Null or blank entries emit nothing but still count toward index, so the
                // last-paragraph check below uses the full list size.
                optionsState.value.forEachIndexed { index, item ->
                    if (!item.isNullOrBlank()) {
                        // descriptions is force-unwrapped, so it must be non-null whenever any
                        // non-blank option exists.
                        val list: List<String> =
                            pollDetail.descriptions!!
                        // The toggle label is appended only to the last paragraph, and only when there are more than two
                        val shouldShowReadMore =
                            list.size > 2 && index + 1 == optionsState.value.size
                        val spannableText =
                            AnnotatedString.Builder()
                        // Example: with descriptions of size 3 and four options, only index 3 gets
                        // the label; with descriptions of size 2, no label appears at all.
                        if (shouldShowReadMore) {
                            // The label follows one space, so it fills the last
                            // readText.value.length characters: a 10-character item and
                            // 9-character label give a 20-character string, labelled from 11 to
                            // 20.
                            val string: String =
                                "$item ${readText.value}"
                            spannableText.append(string)
                            // Style and annotation share the same range, so the whole visible
                            // label is both highlighted and findable by offset.
                            spannableText.addStyle(
                                style = SpanStyle(
                                    color = LinkTextColor,
                                    fontSize = expandText.value,
                                    fontWeight = FontWeight.W600,
                                ),
                                start = string.length - readText.value.length,
                                end = string.length,
                            )
                            // Tagged with the label so a click on it can be found by offset
                            spannableText.addStringAnnotation(
                                tag = readText.value,
                                annotation = "",
                                start = string.length - readText.value.length,
                                end = string.length,
                            )
                        } else spannableText.append(item)
                        // The current label is passed alongside the text, the same string the
                        // annotation was tagged with.
                        SelectableDotLabel(
                            spannableText.toAnnotatedString(),
                            readText.value,
                            ReadMoreClickHandler(viewModel, readText, text1, expandText, text0),
                        )
                    }
                }
            }
            // The source link sits 12dp below the paragraphs.
            Box(
                modifier = Modifier
                    .padding(top = 12.dp)
            ) {
                SourceLink(
                    url = pollDetail.sourceUrl,
                    onClick = SourceLinkClickHandler(pollDetail, viewModel),
                )
            }
        }
    }
}

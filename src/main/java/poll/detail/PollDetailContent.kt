/*
 * Lays out a poll's detail inside a ConstraintLayoutScope supplied by the caller, as a vertical
 * stack. The stack holds an optional "suggested by" line, a circular header image, the
 * sub-category title, the option list and an expiry row. Each slot is anchored to the bottom of
 * the slot above it, and the options hang from a barrier under the image and the title. Option
 * changes reach the caller only through onItemChange, which is handed on to PollItemsColumn. It
 * must run inside a ConstraintLayout content lambda, as PollDetailScreen does.
 */
package poll.detail

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.text.ViewUtils
import app.theme.ColorTokens
import app.ui.widgets.AppText as Text
import app.ui.widgets.NetworkImage as TextComponent
import com.drabetia.common.model.PollingDetailModel
import com.drabetia.home.poll.viewmodel.PollingViewModel
import com.drabetia.prod.R

@Composable
fun PollDetailContent(
    layout: ConstraintLayoutScope, pollingDetailModel: PollingDetailModel,
    viewModel: PollingViewModel, onItemChange: (Int) -> Unit
) {
    with(layout) {
        // All five references are created on every composition, even when the suggested-by text is
        // not composed.
        val (suggestedBySlot, headerImageSlot, titleSlot, optionsSlot, expirySlot) = createRefs()
        // Insert suggested by logic
        pollingDetailModel.contributorInfo?.let {
            // Composed only when contributorInfo is non-null. A null contributorName still shows
            // the label, followed by an empty name.
            Text(buildAnnotatedString {
                // The label and the name are separate spans, so a space is appended to keep them
                // apart.
                append(stringResource(id = R.string._suggested_by) + " ")
                withStyle(style = SpanStyle(color = ColorTokens.textPrimary)) {
                    append(it.contributorName ?: "")
                }
            }, modifier = Modifier.wrapContentSize().constrainAs(suggestedBySlot) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            }, color = ColorTokens.textSecondary, fontSize = 12.sp, textAlign = TextAlign.Start)
        }

        // The image is clipped to a circle and then given a 2dp circular border, so the border
        // follows the clipped edge.
        TextComponent(
            pollingDetailModel.imageUrl,
            modifier = Modifier.size(72.dp).clip(CircleShape)
                .border(BorderStroke(2.dp, ColorTokens.imageBorder), CircleShape)
                .constrainAs(headerImageSlot) {
                    top.linkTo(suggestedBySlot.bottom)
                    start.linkTo(parent.start)
                },
            contentScale = ContentScale.Crop
        )
        // A null subCategoryTitle renders as empty text, but the title still takes its row under
        // the image.
        Text(pollingDetailModel.subCategoryTitle ?: "",
            Modifier.fillMaxWidth().constrainAs(titleSlot) {
                top.linkTo(headerImageSlot.bottom)
            }, color = ColorTokens.textPrimary,
            fontWeight = FontWeight.Normal, textAlign = TextAlign.Start)

        // The options start below whichever of the image and the title ends lower
        val headerBottomBarrier = createBottomBarrier(headerImageSlot, titleSlot)

        // The view model and the caller's callback go straight to PollItemsColumn. onItemChange
        // becomes assignScore, so this function never handles the Int itself.
        PollItemsColumn(
            viewModel,
            list = pollingDetailModel.pollingList,
            Modifier.constrainAs(optionsSlot) {
                top.linkTo(headerBottomBarrier)
            },
            assignScore = onItemChange
        )

        Row(modifier = Modifier.constrainAs(expirySlot) {
            // The expiry row is placed directly below the options, whatever their height.
            top.linkTo(optionsSlot.bottom)
        }) {
            Icon(
                painter = painterResource(id = R.drawable.ic_calendar_new),
                contentDescription = null,
                tint = ColorTokens.textSecondary
            )
            Text(buildAnnotatedString {
                withStyle(style = SpanStyle(color = ColorTokens.textSecondary)) {
                    append(stringResource(id = R.string.expires_on))
                }
                withStyle(style = SpanStyle(color = ColorTokens.highlight)) {
                    // expiryDate is read with the pattern "yyyy-MM-dd" and rewritten as "dd MMM
                    // yyyy". If parsing or formatting gives null, the raw expiryDate string is
                    // shown unchanged. If expiryDate is null, an empty string is shown.
                    append(((pollingDetailModel.expiryDate?.let {
                        ViewUtils.parseDate(
                            it,
                            "yyyy-MM-dd"
                        )?.let { item ->
                            ViewUtils.formatDate(
                                item,
                                "dd MMM yyyy"
                            )
                        }
                    }) ?: pollingDetailModel.expiryDate) ?: "")
                }
            }, modifier = Modifier.padding(start = 4.dp), color = ColorTokens.textSecondary,
                fontSize = 12.sp, textAlign = TextAlign.Center)
        }
    }
}

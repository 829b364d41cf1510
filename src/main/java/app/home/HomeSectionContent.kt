/*
 * Lays out one poll inside a caller's ConstraintLayout, stacked top to bottom: the title, an info
 * row, and the options column, with an overlay over the options when the poll is locked. Every tap
 * goes through onPollItemClick as (index, locked flag, poll). Option buttons pass their list
 * position with false, and the locked overlay passes -1 with true.
 */
package app.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.drabetia.betterhome.ui.PollOptionButton
import com.drabetia.prod.R
import app.ui.widgets.lockedEvent as LockedEvent
import app.ui.widgets.AppText as Text
import app.ui.widgets.formatAmount as formatVolume
import app.account.EventsItem
import app.theme.ColorTokens as AppColors
import app.eventtimer.EventEndsInTimer as EventTimer

@Composable
internal fun ConstraintLayoutScope.HomeSectionContent(
    poll: EventsItem,
    onPollItemClick: (Int, Boolean, EventsItem) -> Unit,
) {
    // Four references are created on each composition, but lockedRef is attached to a child only
    // when the poll is locked.
    val (titleRef, infoRowRef, optionsRef, lockedRef) = createRefs()
    // A null title is shown as empty text, and the title still takes its place at the top.
    Text(
        text = poll.title ?: "",
        modifier = Modifier
            .fillMaxWidth()
            .constrainAs(titleRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            },
        color = AppColors.TextPrimary,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
    )
    Row(
        modifier = Modifier
            .constrainAs(infoRowRef) {
                top.linkTo(titleRef.bottom)
            }
            .wrapContentHeight(),
    ) {
        // With a contributor, the label and the name get separate colours; a null name leaves only
        // the label followed by the space resource.
        if (poll.contributorInfo != null) {
            Text(
                text = AnnotatedString(
                    stringResource(R.string._suggested_by),
                    SpanStyle(color = AppColors.TextSecondary),
                ) + AnnotatedString(
                    stringResource(R.string.space) + (poll.contributorInfo?.contributorName ?: ""),
                    SpanStyle(color = AppColors.TextPrimary),
                ),
                modifier = Modifier
                    .padding(vertical = 8.dp),
                fontSize = 13.sp,
                overflow = TextOverflow.Ellipsis,
            )
        } else {
            // Without a contributor the row shows the formatted volume instead.
            Text(
                text = buildAnnotatedString {
                    withStyle(SpanStyle(color = AppColors.Accent, fontWeight = FontWeight.SemiBold)) {
                        append(formatVolume(poll.tradeVolume.toString(), 2))
                    }
                    withStyle(SpanStyle(color = AppColors.TextSecondary, fontSize = 13.sp)) {
                        // The two leading spaces keep the word apart from the formatted number.
                        append("  Volume")
                    }
                },
                modifier = Modifier
                    .padding(vertical = 8.dp),
                color = AppColors.TextMuted,
                fontSize = 13.sp,
            )
        }
        // The timer is only shown when the end time has more than one space-separated part.
        val endTimeParts = poll.expiryDate.split(" ")
        // For example, a value with no space splits into one part, so neither the spacer nor the
        // timer is added.
        if (endTimeParts.size > 1) {
            // The weighted spacer takes the leftover width, which pushes the timer to the row's
            // end, where it aligns to the text's baseline.
            Spacer(modifier = Modifier.weight(1f, fill = true))
            EventTimer(
                poll.expiryDate,
                Modifier
                    .padding(vertical = 0.dp)
                    .alignByBaseline(),
            )
        }
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .constrainAs(optionsRef) {
                top.linkTo(infoRowRef.bottom)
            }
            .padding(bottom = 12.dp),
    ) {
        // Null options give an empty column, and each button reports its position in the list.
        poll.options?.forEachIndexed { index, pollItem ->
            PollOptionButton(
                option = pollItem,
                onClick = { onPollItemClick(index, false, poll) },
            )
        }
    }
    // Both false and null hide the overlay.
    if (poll.isLocked == true) {
        LockedEvent(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(lockedRef) {
                    // Linking both edges to the options column gives the overlay the same vertical
                    // span, and because it is composed later it is drawn above the buttons.
                    top.linkTo(optionsRef.top)
                    bottom.linkTo(optionsRef.bottom)
                },
            onClick = { onPollItemClick(-1, true, poll) },
        )
    }
}

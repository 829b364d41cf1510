/*
 * Lays out the body of a contest card inside a ConstraintLayout: a prize pool label and amount on
 * the left, a fee button on the right, an optional promo line, a spots progress section, a divider
 * and a row of three labels. Each child is pinned through refs from createRefs, and most vertical
 * positions hang off the button, so moving the button also shifts the price text, the promo line
 * and the spots column. All data comes from the ContestModel and the view model's loading flag.
 * The button's tap goes back to the caller through refreshTransaction. HEAD2HEAD contests drop the
 * spots section and get a smaller gap above the divider.
 */
package app.sysavan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.daltetia.ContestModel
import app.theme.ColorTokens
import androidx.compose.material.Divider as HorizontalLine
import app.ui.widgets.AppText as Text
import com.drabetia.prod.R
import com.drabetia.tube11.homescreen.daltetia.DalteTiaViewModel
import app.contest3.JoinButtonContentLambda

@Composable
internal fun ConstraintLayoutScope.DalteTiaBody(
    viewModel: DalteTiaViewModel,
    refreshTransaction: () -> Unit,
    contest: ContestModel,
) {
    // There is one reference per constrained child, and the function extends
    // ConstraintLayoutScope, so it must be called from a ConstraintLayout content block. The
    // textPromoWinnings reference is created even when no promo text is placed.
    val (
        iconContestPrice,
        textContestPrice,
        buttonContestPrice,
        textPromoWinnings,
        dividerContest,
        rowContestInfo,
        columnContestSpots,
    ) = createRefs()

    // The prize pool label anchors the top-left corner, and the button takes its top edge from
    // this label.
    ContestLabel(
        modifier = Modifier
            .constrainAs(iconContestPrice) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            },
        iconRes = R.drawable.ic_prize,
        text = stringResource(R.string._prize_pool),
    )

    // The enabled state follows viewModel.isLoading, so while loading the button shows
    // disabledBackgroundColor and ignores taps. A tap only calls refreshTransaction.
    Button(
        onClick = { refreshTransaction() },
        modifier = Modifier
            .constrainAs(buttonContestPrice) {
                top.linkTo(iconContestPrice.top)
                end.linkTo(parent.end)
            }
            .height(32.dp)
            .width(100.dp),
        enabled = !viewModel.isLoading.value,
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = ColorTokens.primary,
            disabledBackgroundColor = ColorTokens.disabledButton,
        ),
        contentPadding = PaddingValues(0.dp),
    ) {
        // The content comes from JoinButtonContentLambda, invoked with this Row scope as receiver.
        // A null entryFee is passed as the string "0".
        JoinButtonContentLambda(contest.discountedEntryFee, (contest.entryFee ?: 0).toString()).invoke(this)
    }

    Text(
        text = stringResource(R.string._rupee_symbol) + contest.prizePool,
        fontSize = 20.sp,
        fontWeight = FontWeight.SemiBold,
        color = ColorTokens.textPrimary,
        modifier = Modifier
            .constrainAs(textContestPrice) {
                // Linking both top and bottom to the button centres the amount vertically on the
                // button's 32dp height.
                top.linkTo(buttonContestPrice.top)
                bottom.linkTo(buttonContestPrice.bottom)
                start.linkTo(parent.start)
            },
    )

    // The promo line exists only when usablePromo is non-null; otherwise nothing is constrained to
    // textPromoWinnings.
    contest.usablePromo?.let {
        Text(
            text = buildAnnotatedString {
                append(stringResource(R.string._usable_promo))
                withStyle(SpanStyle(color = ColorTokens.accent)) {
                    // Shown as a whole number when it parses, otherwise as given
                    val promoWinnings = try {
                        // For example, "12.5" becomes 12.5f and is truncated to 12, giving "12%".
                        // "abc" throws NumberFormatException and is shown as "abc%".
                        contest.usablePromo!!.toFloat().toInt().toString()
                    } catch (e: Exception) {
                        contest.usablePromo ?: ""
                    }
                    append("$promoWinnings%")
                }
            },
            fontSize = 10.sp,
            color = ColorTokens.textPrimary,
            modifier = Modifier
                .constrainAs(textPromoWinnings) {
                    top.linkTo(buttonContestPrice.bottom)
                    bottom.linkTo(columnContestSpots.top)
                    end.linkTo(parent.end)
                },
        )
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .constrainAs(columnContestSpots) {
                // The column starts under the button and spans the parent's width, at the same
                // edge the promo line links its top to.
                top.linkTo(buttonContestPrice.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
    ) {
        if (contest.type != "HEAD2HEAD") {
            // The fill fraction is occupied spots over total spots, so 30 of 40 gives 0.75. A zero
            // total shows an empty bar instead of dividing by zero.
            LinearProgressIndicator(
                progress = if (contest.totalSpots == 0) 0f else contest.occupiedSpots.toFloat() / contest.totalSpots,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(6.dp)
                    .clip(RoundedCornerShape(4.dp)),
                color = ColorTokens.accent,
                backgroundColor = ColorTokens.progressTrack,
            )

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 6.dp),
            ) {
                // The string resource is used as a format pattern with freeSpots as its argument.
                // It sits at the left, while the total sits at the right of the same Box.
                Text(
                    text = stringResource(R.string._spots_left).format(contest.freeSpots),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    color = ColorTokens.highlight,
                    modifier = Modifier.align(Alignment.CenterStart),
                )

                Text(
                    text = contest.totalSpots.toString() + stringResource(R.string._spots),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    color = ColorTokens.textSecondary,
                    modifier = Modifier.align(Alignment.CenterEnd),
                )
            }
        }
    }

    // The top padding sets the gap below the spots column: 12dp normally, or 6dp for HEAD2HEAD,
    // where the column has no children.
    HorizontalLine(
        modifier = Modifier
            .padding(top = if (contest.type != "HEAD2HEAD") 12.dp else 6.dp)
            .constrainAs(dividerContest) {
                top.linkTo(columnContestSpots.bottom)
            }
            .layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                // The layout modifier measures with the incoming constraints and places the line
                // at its own origin, keeping its measured size.
                layout(placeable.width, placeable.height) {
                    placeable.place(0, 0)
                }
            },
        startIndent = 0.dp,
        thickness = 1.dp,
    )

    // The three labels are Row children rather than constrained refs, so SpaceBetween spreads them
    // across the full width below the divider.
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp)
            .constrainAs(rowContestInfo) {
                top.linkTo(dividerContest.bottom)
            },
    ) {
        // A null firstPrize shows an empty label.
        ContestLabel(
            iconRes = R.drawable.ic_tournament_home_first,
            text = contest.firstPrize ?: "",
        )

        ContestLabel(
            iconRes = R.drawable.ic_users,
            text = contest.distinctUserCount.toString() + stringResource(R.string._users),
        )

        // isFlexible picks both icon and text, so the two always match: the flexible icon with the
        // flexible text, or the check-circle icon with the guaranteed text.
        ContestLabel(
            iconRes = if (contest.isFlexible) {
                R.drawable.ic_flexible
            } else {
                R.drawable.ic_check_circle
            },
            text = if (contest.isFlexible) stringResource(R.string._flexible) else stringResource(R.string._guaranteed),
        )
    }
}

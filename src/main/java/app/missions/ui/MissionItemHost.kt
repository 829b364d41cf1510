/*
 * Draws one mission history entry as a card whose children are placed by ConstraintLayout
 * references, not by nested rows and columns. The top row pairs the title with a signed amount.
 * The next row holds a clock icon, the entry date and the progress. A divider follows, then a row
 * with the category at the start and the price range at the end. Every value comes from the passed
 * MissionHistoryItem, and three of the colour aliases point at the same primary text token.
 */
package app.missions.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.drabetia.prod.R
import missions2.MissionHistoryItem
import app.theme.ColorTokens.textPrimary as CategoryValueText
import app.theme.ColorTokens.positiveAmount as CreditText
import app.theme.ColorTokens.negativeAmount as DebitText
import app.theme.ColorTokens.iconTint as IconTint
import app.theme.ColorTokens.textPrimary as PriceValueText
import app.theme.ColorTokens.textPrimary as PrimaryText
import app.theme.ColorTokens.textSecondary as SecondaryText
import app.ui.widgets.AppText as AppAnnotatedText
import app.ui.widgets.AppText
import app.ui.widgets.formatAmount as formatDecimal

@Composable
fun MissionItemHost(mission: MissionHistoryItem) {
    Card {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth(1.0F)
                .padding(12.dp)
        ) {
            // Ten references are created, one for each child, and each must go to exactly one
            // constrainAs. A child's position comes from the links in its block, not from the
            // order the children are declared below.
            val (
                titleLabel, quantityLabel, transactionDateIcon, transactionDateLabel, missionProgressValue,
                divider, missionCategoryIcon, missionCategoryLabel, missionPriceIcon, missionPriceLabel
            ) = createRefs()
            AppText(
                text = mission.missionTitle,
                modifier = Modifier
                    .constrainAs(titleLabel) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }
                    .padding(bottom = 8.dp),
                color = PrimaryText,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            // Both the sign and the colour come from isDebit. A debit shows a leading minus in the
            // negative-amount colour, and anything else shows a plus in the positive-amount
            // colour. The amount goes through formatAmount with 2 as its second argument.
            AppText(
                text = (if (mission.isDebit) "- " else "+ ") + formatDecimal(mission.amount, 2),
                modifier = Modifier.constrainAs(quantityLabel) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                },
                color = if (mission.isDebit) DebitText else CreditText,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            // SrcIn tinting paints IconTint only where the drawable has alpha, so the clock keeps
            // its shape but takes the theme tint.
            Image(
                painter = painterResource(R.drawable.ic_missions_clock),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(transactionDateIcon) {
                        // The title's bottom padding is applied after constrainAs, so it counts
                        // toward the title's laid-out height and becomes the 8 dp gap above this
                        // row.
                        top.linkTo(titleLabel.bottom)
                        start.linkTo(parent.start)
                    }
                    .size(14.dp, 14.dp),
                colorFilter = ColorFilter.tint(IconTint, BlendMode.SrcIn)
            )
            AppText(
                text = mission.entryDate,
                modifier = Modifier
                    .constrainAs(transactionDateLabel) {
                        // Linking both top and bottom to the icon centres the date vertically on
                        // the 14 dp icon, whatever the text height.
                        top.linkTo(transactionDateIcon.top)
                        bottom.linkTo(transactionDateIcon.bottom)
                        start.linkTo(transactionDateIcon.end)
                    }
                    .padding(start = 4.dp),
                color = SecondaryText,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal
            )
            AppText(
                text = mission.progress,
                modifier = Modifier.constrainAs(missionProgressValue) {
                    top.linkTo(transactionDateIcon.top)
                    bottom.linkTo(transactionDateIcon.bottom)
                    end.linkTo(parent.end)
                },
                color = SecondaryText,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal
            )
            // Only the top edge is linked, and fillMaxWidth makes the divider span the card's
            // padded content width. Its 6 dp top and 10 dp bottom padding sit inside its own
            // bounds, which spaces it from the date row above and the category row below.
            Divider(
                modifier = Modifier
                    .constrainAs(divider) {
                        top.linkTo(transactionDateIcon.bottom)
                    }
                    .fillMaxWidth()
                    .padding(top = 6.dp)
                    .padding(bottom = 10.dp)
            )
            Image(
                painter = painterResource(R.drawable.ic_missions_category),
                contentDescription = null,
                modifier = Modifier.constrainAs(missionCategoryIcon) {
                    top.linkTo(divider.bottom)
                    start.linkTo(parent.start)
                }
            )
            // Label in the secondary style, value emphasised
            val categoryText = buildAnnotatedString {
                withStyle(SpanStyle(color = SecondaryText, fontSize = 10.sp, fontWeight = FontWeight.Normal)) {
                    // stringResource can be called here because buildAnnotatedString and withStyle
                    // are inline, so the lambda runs in the composable scope. The styled string is
                    // rebuilt on every recomposition.
                    append(stringResource(R.string.missions_category) + ": ")
                }
                withStyle(SpanStyle(color = CategoryValueText, fontSize = 12.sp, fontWeight = FontWeight.Bold)) {
                    append(mission.info.name)
                }
            }
            AppAnnotatedText(
                text = categoryText,
                modifier = Modifier
                    .constrainAs(missionCategoryLabel) {
                        top.linkTo(missionCategoryIcon.top)
                        bottom.linkTo(missionCategoryIcon.bottom)
                        start.linkTo(missionCategoryIcon.end)
                    }
                    .padding(start = 4.dp)
            )
            val priceText = buildAnnotatedString {
                withStyle(SpanStyle(color = SecondaryText, fontSize = 10.sp, fontWeight = FontWeight.Normal)) {
                    // Unlike the category, whose label ends in a colon and a space, the price
                    // label is joined to its value by a space alone.
                    append(stringResource(R.string.price) + " ")
                }
                withStyle(SpanStyle(color = PriceValueText, fontSize = 12.sp, fontWeight = FontWeight.Bold)) {
                    append(mission.info.priceRange)
                }
            }
            AppAnnotatedText(
                text = priceText,
                modifier = Modifier.constrainAs(missionPriceLabel) {
                    top.linkTo(missionCategoryIcon.top)
                    bottom.linkTo(missionCategoryIcon.bottom)
                    end.linkTo(parent.end)
                }
            )
            // The icon's end is tied to the price label's start, so the label anchors to the
            // parent's end and the icon sits to its left. The icon's 4 dp end padding becomes the
            // gap between the two.
            Image(
                painter = painterResource(R.drawable.ic_missions_price),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(missionPriceIcon) {
                        top.linkTo(missionCategoryIcon.top)
                        bottom.linkTo(missionCategoryIcon.bottom)
                        end.linkTo(missionPriceLabel.start)
                    }
                    .padding(end = 4.dp)
            )
        }
    }
}

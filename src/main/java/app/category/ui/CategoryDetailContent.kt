/*
 * Lays out one category event card inside a ConstraintLayout scope that the caller supplies. The
 * card has a title, an info row, the option list and, only for locked events, a locked banner.
 * Each piece after the title is constrained below the reference placed before it. Taps on options
 * and on the banner go to onItemClick, which receives the option index, a lock flag and the event.
 */
package app.category.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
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
import com.drabetia.prod.R
import app.category2.CategoryEventModel

class CategoryDetailContent(
    private val constraintScope: ConstraintLayoutScope,
    private val item: CategoryEventModel,
    private val onItemClick: (Int, Boolean, CategoryEventModel) -> Unit,
) {
    @Composable
    fun Content() {
        // Content must run inside the ConstraintLayout that owns constraintScope, because
        // createRefs and constrainAs are members of that scope.
        with(constraintScope) {
            val (titleRef, infoRef, optionsRef, lockedRef) = createRefs()
            Text(
                text = item.subCategoryName ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(titleRef, TitleConstraints),
                color = ColorTokens.titleText,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            Row(
                modifier = Modifier
                    .constrainAs(infoRef, remember(titleRef) { InfoRowConstraints(titleRef) })
                    .fillMaxWidth()
            ) {
                // Text returns Unit, so let never yields null once it runs, and the elvis branch
                // that shows volume runs only when contributorInfo is null.
                item.contributorInfo?.let { contributor ->
                    val suggestedBy = stringResource(R.string._suggested_by)
                    val space = stringResource(R.string.space)
                    // When the contributor name is null, the text holds just the suggested-by
                    // label followed by the space string.
                    Text(
                        text = AnnotatedString(suggestedBy, SpanStyle(color = ColorTokens.suggestedByText)) +
                            AnnotatedString(
                                space + (contributor.getContributorName() ?: ""),
                                SpanStyle(color = ColorTokens.titleText)
                            ),
                        modifier = Modifier.padding(vertical = 8.dp),
                        fontSize = 13.sp,
                        overflow = TextOverflow.Ellipsis
                    )
                } ?: Text(
                    text = buildAnnotatedString {
                        withStyle(SpanStyle(color = ColorTokens.volumeValue, fontWeight = FontWeight.Bold)) {
                            // Volume is formatted from its string form and drawn bold, then
                            // followed by a smaller "  Volume" label.
                            append(formatNumber(item.volume.toString()))
                        }
                        withStyle(SpanStyle(color = ColorTokens.volumeLabel, fontSize = 13.sp)) {
                            append("  Volume")
                        }
                    },
                    modifier = Modifier.padding(vertical = 8.dp),
                    color = ColorTokens.volumeLabel,
                    fontSize = 13.sp
                )
                // The category is split on single spaces. "Sports Cricket" gives two parts and
                // shows the badge, while "Sports" gives one part and shows none.
                val categoryArray = item.category.split(" ")

                if (categoryArray.size > 1) {
                    // The weighted Spacer fills the rest of the row, which pushes the badge to the
                    // row's end.
                    Spacer(Modifier.weight(1f, fill = true))
                    CategoryBadge(
                        item.category,
                        Modifier
                            .padding(vertical = 0.dp)
                            .alignByBaseline()
                    )
                }
            }

            Column(
                modifier = Modifier
                    .constrainAs(optionsRef, remember(infoRef) { OptionsConstraints(infoRef) })
                    .fillMaxWidth()
                    .padding(bottom = 12.dp)
            ) {
                // Null options leave the column empty. Each option's click action captures its
                // zero-based index.
                item.options?.forEachIndexed { index, option ->
                    CategoryItem(option, OptionClickAction(onItemClick, index, item))
                }
            }

            // The lock flag is nullable, and only true shows the banner, so null counts as
            // unlocked and lockedRef is left unattached.
            if (item.isLocked == true) {
                LockedEvent(
                    Modifier
                        .fillMaxWidth()
                        .constrainAs(lockedRef, remember(optionsRef) { LockedEventConstraints(optionsRef) }),
                    LockedEventClickAction(onItemClick, item)
                )
            }
        }
    }
}

/*
 * Shows one contest as an elevated card with 16 dp outer padding, whose inner ConstraintLayout
 * holds the details drawn by ContestInfoContent. A tap anywhere on the inner area calls
 * onCardClicked, while onPlusClicked is passed on unchanged to ContestInfoContent.
 */
package app.sysavan

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.ui.widgets.ElevatedSurface
import com.drabetia.prod.R
import contest.content.MyContest

/** Composable that displays a contest card with required contest information. */
@Suppress("FunctionName")
@Composable
fun ContestCard(
    modifier: Modifier = Modifier,
    myContestModel: MyContest,
    onCardClicked: () -> Unit,
    onPlusClicked: () -> Unit
) {
    // Read once here and handed to ContestInfoContent together with the model.
    val context = LocalContext.current

    // No bottom padding is set, unlike start, top and end.
    ElevatedSurface(
        modifier =
            modifier
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp
                )
    ) {
        // clickable comes before padding in the chain, so the padded margin is part of the touch
        // target too.
        ConstraintLayout(
            modifier =
                Modifier.clickable(
                        onClick = { onCardClicked() }
                    )
                    .padding(
                        dimensionResource(
                            id = R.dimen.dimen_12_dp
                        )
                    )
        ) {
            ContestInfoContent(context, myContestModel, onPlusClicked)
        }
    }
}

/*
 * Composable that passes all thirteen of its arguments, in declaration order and positionally,
 * straight to ContestInfoPanel and adds no layout or logic of its own, so any change to the
 * panel's parameter list must be mirrored here.
 */
package app.contest3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.drabetia.tube11.zalronex.ZalroNexViewModel

@Composable
fun ContestHeaderContent(
    modifier: Modifier,
    title: String,
    progress: Float,
    labelOne: String,
    labelTwo: String,
    labelThree: String,
    labelFour: String,
    labelFive: String,
    labelSix: String,
    isActive: Boolean,
    subtitle: String,
    viewModel: ZalroNexViewModel,
    footer: String
) {
    ContestInfoPanel(
        modifier,
        title,
        progress,
        labelOne,
        labelTwo,
        labelThree,
        labelFour,
        labelFive,
        labelSix,
        isActive,
        subtitle,
        viewModel,
        footer
    )
}

/*
 * Adapts a content slot that takes PaddingValues to OpinionTabScreen: invoking an instance draws
 * that screen with the stored view model, padded by the given values.
 */
package opinion.card

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.drabetia.home.bottom_tab_opinion.v2.viewmodel.OpinionEventViewModel

class EventDetailContent(private val viewModel: OpinionEventViewModel) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        OpinionTabScreen(
            modifier = Modifier.padding(paddingValues),
            viewModel = viewModel
        )
    }
}

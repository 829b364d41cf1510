/*
 * Collector that replaces zalroNexState with a Content state wrapping each emitted model, so the
 * latest emission overwrites any earlier one.
 */
package app.contest3

import com.drabetia.tube11.zalronex.ZalroNexViewModel
import app.contest.model.ZalroNexModel
import kotlinx.coroutines.flow.FlowCollector

class ZalroNexCollector(
    private val viewModel: ZalroNexViewModel,
) : FlowCollector<ZalroNexModel> {
    override suspend fun emit(value: ZalroNexModel) {
        viewModel.zalroNexState.value = result.UiState.Content(value)
    }
}

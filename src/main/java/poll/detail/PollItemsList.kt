/*
 * A (Composer, Int) function that calls PollItemsColumn with captured view model, items, modifier
 * and click callback.
 */
package poll.detail

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags
import com.drabetia.common.model.PollItem
import com.drabetia.home.poll.viewmodel.PollingViewModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class PollItemsList(
    private val viewModel: PollingViewModel,
    private val items: List<PollItem>,
    private val modifier: Modifier,
    private val onItemClick: (Int) -> Unit,
    private val changedFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The low bit is set on the saved flags before updateChangedFlags, and the changed
        // argument received here is not used.
        PollItemsColumn(
            viewModel,
            items,
            modifier,
            onItemClick,
            composer,
            updateChangedFlags(changedFlags or 1)
        )
    }
}

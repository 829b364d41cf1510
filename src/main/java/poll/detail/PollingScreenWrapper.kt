/*
 * A (Composer, Int) function that calls PollingDetailsScreen with a captured view model and
 * modifier.
 */
package poll.detail

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags
import com.drabetia.home.poll.viewmodel.PollingViewModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class PollingScreenWrapper(
    private val viewModel: PollingViewModel,
    private val modifier: Modifier,
    private val changedFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Uses the saved flags with the low bit set, passed through updateChangedFlags, rather
        // than the changed argument.
        PollingDetailsScreen(
            viewModel,
            modifier,
            composer,
            updateChangedFlags(changedFlags or 1)
        )
    }
}

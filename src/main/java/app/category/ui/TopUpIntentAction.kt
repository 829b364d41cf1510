package app.category.ui

import android.content.Context
import android.content.Intent
import com.drabetia.category.ui.CategoryViewModel

/**
 * Opens the top-up screen, flagged as a top-up to unlock an event.
 */
class TopUpIntentAction(
    private val context: Context,
    private val viewModel: CategoryViewModel
) : Function0<Unit> {
    /**
     * Builds a fresh gateway intent on every click and starts it from the given context.
     */
    override fun invoke() {
        context
            .startActivity(
                viewModel.gatewayPaymentFinder.buildIntent(context)
                    .apply {
                        putExtra("IS_TOP_UP_TO_UNLOCK_EVENT", true)
                    }
            )
    }
}

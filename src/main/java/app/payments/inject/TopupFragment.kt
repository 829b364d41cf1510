/*
 * Builds the top-up screen as a Compose view and hands it a TopupViewModel and a back action. The
 * view model comes from the hosting activity's store and default factory, so it lives as long as
 * the activity and is shared with other users of that store asking for the same class. The back
 * action pops the activity's fragment back stack.
 */
package app.payments.inject

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.payments.inject.TopupScreenWrapper as TopupScreen
import com.drabetia.payments.ui.viewmodel.TopupViewModel

class TopupFragment : HiltFragmentBase() {

    /**
     * Lazy, so the activity is looked up only on first access, which must happen while the
     * fragment is attached or requireActivity throws.
     */
    private val topupViewModel by createViewModelLazy(
        TopupViewModel::class,
        storeProducer = ActivityViewModelStoreProvider(this),
        factoryProducer = ViewModelFactoryProvider(this)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = ComposeView(requireContext())
        // The composition is disposed when the view tree lifecycle is destroyed, tying it to the
        // fragment's view rather than to the fragment itself.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        composeView.setContent {
            TopupScreen(
                topupViewModel,
                PopBackStackAction(this)
            )
        }
        return composeView
    }

    /**
     * Supplies the activity's store so the view model is scoped to the activity rather than to
     * this fragment.
     */
    private class ActivityViewModelStoreProvider(
        private val fragment: Fragment,
    ) : () -> ViewModelStore {

        override fun invoke(): ViewModelStore {
            return fragment.requireActivity().viewModelStore
        }
    }

    /**
     * Supplies the activity's default factory, matching the activity-scoped store.
     */
    private class ViewModelFactoryProvider(
        private val fragment: Fragment,
    ) : () -> ViewModelProvider.Factory {

        override fun invoke(): ViewModelProvider.Factory {
            return fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}

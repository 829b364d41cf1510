/*
 * Hosts the sheet UI in a bottom-sheet fragment by returning a ComposeView that renders
 * ElmeRoSheet, given this fragment and a view model. The view model comes from the host activity's
 * store, creation extras and default factory rather than the fragment's own, so it lives as long
 * as that activity. It is shared with any other user of the same store that asks for
 * ElmeRoViewModel.
 */
package app.elmero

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
import androidx.lifecycle.viewmodel.CreationExtras
import com.drabetia.tube11.elmero.ElmeRoViewModel

class ElmeRoFragment : FragmentInjectableBottomSheet(), InjectedFragmentBottomSheet {

    /**
     * The three providers run only when viewModel is first read, and each calls requireActivity,
     * so that first read must happen while the fragment is attached.
     */
    private val viewModel: ElmeRoViewModel by createViewModelLazy(
        viewModelClass = ElmeRoViewModel::class,
        storeProducer = FragmentViewModelStoreProvider(this),
        extrasProducer = FragmentCreationExtrasProvider(this),
        factoryProducer = FragmentViewModelFactoryProvider(this)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment view's lifecycle is destroyed, not
            // when the view merely detaches from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ElmeRoSheet(
                    bottomSheet = this@ElmeRoFragment,
                    viewModel = viewModel
                )
            }
        }
    }

    /**
     * Returns the activity's ViewModelStore, which is why the instance is shared at activity
     * scope.
     */
    private class FragmentViewModelStoreProvider(private val fragment: Fragment) :
        () -> ViewModelStore {
        override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
    }

    private class FragmentCreationExtrasProvider(private val fragment: Fragment) :
        () -> CreationExtras {
        override fun invoke(): CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
    }

    private class FragmentViewModelFactoryProvider(private val fragment: Fragment) :
        () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory =
            fragment.requireActivity().defaultViewModelProviderFactory
    }
}

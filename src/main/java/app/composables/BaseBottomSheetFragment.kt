/*
 * Gives a Material bottom sheet dialog fragment a Hilt fragment component. The component manager
 * is created lazily on first request. The fragment's context and layout inflater are wrapped so
 * that lookups and inflated views can reach the component. The default view-model factory is
 * replaced by Hilt's fragment factory built around it.
 */
package app.composables

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt's base of a bottom sheet, as moretab.BaseFragment is of a fragment.
 */
abstract class BaseBottomSheetFragment : BottomSheetDialogFragment(), GeneratedComponentManager<Any> {
    /**
     * Volatile, together with the lock below, makes creation double-checked: a thread that sees a
     * non-null value sees a fully built manager.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var componentContext: ContextWrapper? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Wrapped once per instance; later attaches keep the first wrapper.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
        }
    }

    /**
     * Returns the wrapper only while the fragment has a context, so a detached fragment gives null
     * instead of the old wrapper.
     */
    override fun getContext(): Context? = if (super.getContext() == null) null else componentContext

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Clones the inflater onto a wrapped context so views inflated for the sheet can reach the
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        // Never null here, because the block above sets it when it is missing.
        return componentManager!!.generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}

package more

import android.content.Context
import com.drabetia.home.bottom_tab_more.MoreFragment
import moretab.BaseFragment

/** Hilt's base of MoreFragment: injects it once, when it is first attached. */
abstract class MoreFragmentBase : BaseFragment() {
    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as MoreFragmentInjector).injectMoreFragment(this as MoreFragment)
        }
    }
}

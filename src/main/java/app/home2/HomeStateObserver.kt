/*
 * Forwards each home container view state to the HomeContainerCallbacks method that matches it.
 */
package app.home2

import androidx.lifecycle.Observer
import app.home3.HomeContainerCallbacks
import com.drabetia.home.bottom_tab_home.HomeContainerViewState

class HomeStateObserver(private val view: HomeContainerCallbacks): Observer<HomeContainerViewState> {
    override fun onChanged(state: HomeContainerViewState) {
        // Both update states call the same onVersionLoaded with their version, so the callback
        // receives no hint of which state it was.
        when(state){
            is HomeContainerViewState.Loaded -> view.onCategoriesLoaded(state.homeResponse)
            is HomeContainerViewState.Failure -> view.onError(state.error)
            is HomeContainerViewState.UpdateRequired -> view.onVersionLoaded(state.version)
            is HomeContainerViewState.UpdateAvailable -> view.onVersionLoaded(state.version)
        }
    }
}

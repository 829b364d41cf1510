/*
 * The closed set of signals the activity view model sends its observer; only BooleanState carries
 * data, a single flag.
 */
package com.drabetia.home.bottom_tab_home

sealed class HomeActivityViewState {
    object NavigateBack : HomeActivityViewState()
    object ShowLoading : HomeActivityViewState()
    object ShowDialog: HomeActivityViewState()
    object ShowSnackbar : HomeActivityViewState()
    class BooleanState(val enabled: Boolean) : HomeActivityViewState()
}

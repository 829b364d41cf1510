/*
 * Holds one visibility flag, starting false; observers collect the read-only flow while writers
 * set the mutable one.
 */
package com.drabetia.uicomponents

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class FlowItemsViewModel : ViewModel() {

    val visibleState = MutableStateFlow(false)
    val visible = visibleState.asStateFlow()

}

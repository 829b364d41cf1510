package com.drabetia.uicomponents.selretec

import androidx.lifecycle.ViewModel
import cache.CacheValueGetter
import flowext.readOnly
import keyvalue.KeyValueReader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SelreTecVideModel(
    val appConfig: KeyValueReader,
    val lastCache: CacheValueGetter
): ViewModel() {

    /**
     * Starts false; only this class can change it, while observers get the read-only visible view
     * below.
     */
    private val mutableVisible: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val visible: StateFlow<Boolean> = mutableVisible.readOnly()

    // Falls back to "10" when the config value is missing
    fun getPromotionalMaxShare() = (appConfig.get("CONFIG_PROMOTIONAL_MAX_SHARE") as Int?)?.toString() ?: "10"

}

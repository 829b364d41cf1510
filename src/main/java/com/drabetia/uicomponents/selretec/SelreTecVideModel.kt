package com.drabetia.uicomponents.selretec

import androidx.lifecycle.ViewModel
import lastcache.CacheValueGetter
import kotlinx.coroutines.flow.asStateFlow as readOnly
import keyvalue.KeyValueReader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SelreTecVideModel(
    val appConfig: KeyValueReader,
    val lastCache: CacheValueGetter
): ViewModel() {

    /**
     * Starts false; the info icon sets it and a dismiss clears it, while observers get the
     * read-only visible view below.
     */
    val mutableVisible: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val visible: StateFlow<Boolean> = mutableVisible.readOnly()

    // Falls back to "10" when the config value is missing
    fun getPromotionalMaxShare() = (appConfig.get("CONFIG_PROMOTIONAL_MAX_SHARE") as Int?)?.toString() ?: "10"

}

/*
 * A ViewModel with no behaviour of its own that only holds a launcher and a key-value reader.
 */
package com.drabetia.uicomponents.lowbalance

import androidx.lifecycle.ViewModel
import app.intent5.ExternalLauncher
import keyvalue.KeyValueReader

class LowBalanceViewModel constructor(
    val deeplinkEngine: ExternalLauncher,
    val appConfig: KeyValueReader
): ViewModel()

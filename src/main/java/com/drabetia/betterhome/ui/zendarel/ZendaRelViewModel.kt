/*
 * Holds a KeyValueReader as a public property and adds no state or behaviour of its own.
 */
package com.drabetia.betterhome.ui.zendarel

import androidx.lifecycle.ViewModel
import keyvalue.KeyValueReader

class ZendaRelViewModel(val appConfig: KeyValueReader) : ViewModel()

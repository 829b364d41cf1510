/*
 * An empty ViewModel with no constructor parameters, state or methods.
 */
package com.drabetia.uimissions.ui.info

import androidx.lifecycle.ViewModel

class MissionsInfoViewModel(

) : ViewModel()

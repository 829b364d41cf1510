package com.drabetia.uimorescene.ui

import androidx.lifecycle.ViewModel

/** The More list's view model; the list is fixed, so it holds nothing. */
class MoreListViewModel : ViewModel()

package com.drabetia.uimorescene.ui.howtoplay

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import model.Result
import result.UiState

/** The how-to-play pages, read from the raw resource by FetchHowToPlayList. */
class HowToPlayViewModel : ViewModel() {
    val mutableUiState = MutableStateFlow<UiState<List<Result>>>(UiState.Idle())
    val uiState = mutableUiState.asStateFlow()
}

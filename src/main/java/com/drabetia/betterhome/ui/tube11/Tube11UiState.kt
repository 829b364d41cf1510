/*
 * Closed set of home screen UI states, each built from one payload.
 */
package com.drabetia.betterhome.ui.tube11

import app.account.PopupData
import com.drabetia.common.model.VersionModel
import winning.model.WinningCardResponse

// ════════════════════════════════════════════════
// UI STATE
// ════════════════════════════════════════════════

sealed class Tube11UiState {
    /**
     * The version model is a plain constructor parameter, so these two states carry no readable
     * data beyond their type.
     */
    class VersionForceUpdate(model: VersionModel) : Tube11UiState()
    class VersionSoftUpdate(model: VersionModel) : Tube11UiState()
    class PopupState(val popup: PopupData) : Tube11UiState()
    class WinningCardState(val winningCard: WinningCardResponse) : Tube11UiState()
}

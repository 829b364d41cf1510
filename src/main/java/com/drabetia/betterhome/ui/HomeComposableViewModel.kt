/*
 * Hilt view model for the Compose home. It builds navigation intents for categories, events and
 * deep links, and drives the spin-the-wheel flow. fetchSpinTheWheel fills dialogState from the
 * spin-wheel call, and sendSpinWheelData reports the reward, which moves spinWheelRewardState to
 * Success or Error. instrumentState records which instrument the list shows. The dialog field,
 * changed through setDialog, holds a dialog value apart from dialogState.
 */
package com.drabetia.betterhome.ui

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.account.SpinWheelSendValueStreaksRequestModel
import com.drabetia.common.model.InstrumentState
import com.drabetia.common.model.SpinWheelResponseModel
import com.drabetia.home.bottom_tab_live_events.FormerHomeScreenViewState
import kotlinx.coroutines.launch
import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import app.analytics2.EventTracker
import config.ConfigResolver
import navigation.IntentFactory as CategoryGateway
import app.home.StateFlowFactory
import app.home2.HomeDataService
import app.home2.MiscUseCase
import app.intent2.IntentFactory as HomeEventsGateway
import app.intent.BundleIntentFactory
import app.navigation3.ActivityIntentFactory as MelraFenGateway
import result.UiState as ItemState
import app.ui.SpinWheelDialogState as DialogState
import app.user.LocationHandler
import app.user.UserData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class HomeComposableViewModel @Inject constructor(
    val homeUseCase: HomeDataService, // fetch home screen response
    val config: ConfigResolver,
    val melraFenFinder: MelraFenGateway,
    val analyticsGateway: EventTracker,
    val miscUseCase: MiscUseCase,
    val user: UserData,
    val eventsFinder: BundleIntentFactory,
    val iGatewayCategory: CategoryGateway,
    val homeEventsFinder: HomeEventsGateway,
    val locationHandler: LocationHandler
) : ViewModel() {
    val pollState: MutableStateFlow<Any?> = MutableStateFlow(null)

    val fixturesState: MutableStateFlow<ItemState<Any>> = StateFlowFactory.create()

    val categoryState: MutableStateFlow<ItemState<Any>> = StateFlowFactory.create()

    @JvmField var dialog: DialogState = DialogState.NoDialog

    private val items = ArrayList<Any>()

    fun getCategoryIntent(context: Context, categoryId: String, categoryName: String): Intent {
        return iGatewayCategory.buildIntent(context, categoryId, categoryName)
    }

    fun getSubCategoryIntent(context: Context, subCategoryId: String): Intent {
        return iGatewayCategory.buildSimpleIntent(context, subCategoryId)
    }

    fun setDialog(dialog: DialogState) {
        this.dialog = dialog
    }

    // The members the Compose home reads, under the names it uses.

    /** The spin-the-wheel or streak dialog on screen, null when none is. */
    val dialogState = MutableStateFlow<FormerHomeScreenViewState?>(null)

    /** The wheel fetched for the user (Success opens it), and the reward's post (Success refreshes home). */
    val spinWheelState = MutableStateFlow<ItemState<SpinWheelResponseModel>>(ItemState.Idle())
    val spinWheelRewardState = MutableStateFlow<ItemState<Unit>>(ItemState.Idle())

    /** Which instruments the home list shows. */
    val instrumentState = MutableStateFlow(InstrumentState.EVENT)

    /**
     * Returns the injected home-events gateway itself.
     */
    val pollNavigator get() = homeEventsFinder

    /**
     * Only stores the value; nothing here fetches the feed again.
     */
    fun updateInstrumentState(state: InstrumentState) {
        instrumentState.value = state
    }

    /** The event screen for an event id, with the option (yes / no) to preselect, if any. */
    fun buildEventIntent(context: Context, eventId: String, option: String): Intent =
        eventsFinder.createIntent(context, Bundle().apply {
            putInt("events_id_key", eventId.toIntOrNull() ?: 0)
            if (option.isNotEmpty()) putString("opinion_option", option)
        })

    fun buildDeepLinkIntent(context: Context, deepLink: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)).setPackage(context.packageName)

    /** GET spin_the_wheel: a wheel the user can spin opens the spin-the-wheel dialog. */
    fun fetchSpinTheWheel() {
        // Each wheel the call emits replaces dialogState with a SpinTheWheel state. Errors are
        // only printed, so dialogState keeps its earlier value.
        viewModelScope.launch {
            try {
                miscUseCase.getSpinWheel().collect { dialogState.value = FormerHomeScreenViewState.SpinTheWheel(it) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** POST spin_the_wheel with the reward won. */
    fun sendSpinWheelData(rewardAmount: Double, activitySequence: Int, streakId: String) {
        // Success is set on each emission of the submit flow; any exception becomes Error carrying
        // ApiException2's message and code.
        viewModelScope.launch {
            try {
                miscUseCase.submitSpin(SpinWheelSendValueStreaksRequestModel(rewardAmount, activitySequence, streakId))
                    .collect { spinWheelRewardState.value = ItemState.Success(Unit) }
            } catch (e: Exception) {
                spinWheelRewardState.value = ItemState.Error(
                    com.drabetia.template.BetterError(app.error.ApiException2(e).userMessage, app.error.ApiException2(e).errorCode)
                )
            }
        }
    }
}

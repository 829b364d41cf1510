package com.drabetia.betterhome.ui

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import app.analytics2.EventTracker
import config.ConfigResolver
import app.gateway.CategoryGateway
import app.home.StateFlowFactory
import app.home2.HomeDataService
import app.home2.MiscUseCase
import app.homeevents.HomeEventsGateway
import app.intent.BundleIntentFactory
import app.melrafen.MelraFenGateway
import result.UiState as ItemState
import app.ui.DialogState
import app.user.LocationHandler
import app.user.UserData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Hilt provides this view model. Its category intents are built entirely by the injected
 * CategoryGateway.
 */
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

    /**
     * This is a plain field, not Compose state, so changing it through setDialog does not by
     * itself cause recomposition.
     */
    var dialogState: DialogState = DialogState.NoDialog

    private val items = ArrayList<Any>()

    /**
     * Category intents take both the id and the display name, while sub-category intents take only
     * the id.
     */
    fun getCategoryIntent(context: Context, categoryId: String, categoryName: String): Intent {
        return iGatewayCategory.buildIntent(context, categoryId, categoryName)
    }

    fun getSubCategoryIntent(context: Context, subCategoryId: String): Intent {
        return iGatewayCategory.buildSimpleIntent(context, subCategoryId)
    }

    fun setDialog(dialog: DialogState) {
        this.dialogState = dialog
    }
}

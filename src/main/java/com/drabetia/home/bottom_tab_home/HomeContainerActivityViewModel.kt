/*
 * Holds the state shared with the home container activity: the resolved VersionModel, a Gson
 * instance the activity uses to serialize and parse it, and the view-state LiveData it observes.
 */
package com.drabetia.home.bottom_tab_home

import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.drabetia.common.model.VersionModel
import com.google.gson.Gson
import config.ConfigResolver
import app.home2.HomeDataService
import app.user.UserData

class HomeContainerActivityViewModel @Inject constructor(
    val homeUseCase: HomeDataService,
    val config: ConfigResolver,
    val user: UserData
) : ViewModel() {
    var uiState = MutableLiveData<HomeActivityViewState>()
    val gson = Gson()
    var versionModel: VersionModel? = null

    /**
     * Returns false when no VersionModel has been set.
     */
    fun isForceUpdate(): Boolean =
        this.versionModel?.showCategoryScreen ?: false
}

/*
 * Receives a loaded version model, a loaded list of home items, or an error whose exception may be
 * null.
 */
package app.home3

import app.error.ApiException2
import com.drabetia.common.model.VersionModel
import opinion.models.HomeItemResponse

interface HomeContainerCallbacks {
    fun onVersionLoaded(version: VersionModel)
    fun onError(t: ApiException2?)
    fun onCategoriesLoaded(response: List<HomeItemResponse>)
}

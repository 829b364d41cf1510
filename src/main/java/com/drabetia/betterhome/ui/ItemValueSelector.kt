/*
 * Selector that returns a sub-category model's name, typed as Any? so it fits callers that expect
 * a generic value function.
 */
package com.drabetia.betterhome.ui

import kotlin.jvm.internal.Lambda
import opinion.models.HomeScreenSubCategoryModel

object ItemValueSelector : Lambda<Any?>(1), Function1<HomeScreenSubCategoryModel, Any?> {
    override operator fun invoke(it: HomeScreenSubCategoryModel): Any? = it.name
}

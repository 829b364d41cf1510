package com.drabetia.betterhome.ui

import androidx.paging.compose.LazyPagingItems
import app.account.EventsItem
import opinion.models.HomeScreenCategoryModel
import opinion.models.HomeScreenSubCategoryModel

/** The sections of the Compose home list, in the order LoadEventsPaging builds them. */
sealed class HomeScreenUi {
    class Categories(val categories: List<HomeScreenCategoryModel>) : HomeScreenUi()
    class SubCategories(val subCategories: List<HomeScreenSubCategoryModel>) : HomeScreenUi()
    object Idle : HomeScreenUi()
    class EventAndPoll(val pagingItemsList: LazyPagingItems<EventsItem>) : HomeScreenUi()
}

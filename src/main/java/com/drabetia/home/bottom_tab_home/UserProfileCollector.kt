/*
 * Copies a fetched user profile into the view model's stored user, then posts the live-events flag
 * as a BooleanState. A profile missing its balance or user category is ignored entirely: no field
 * is written and no state is posted. Missing text fields are stored as empty strings, and a
 * missing streak flag is stored as false.
 */
package com.drabetia.home.bottom_tab_home

import app.user.balance
import app.user.dob
import app.user.email
import app.user.phone
import app.user.referralCode
import app.user.registrationDate
import app.user.userCategory
import app.user.userClassification
import app.account.UserProfileResponse
import analytics.UserCategory
import kotlinx.coroutines.flow.FlowCollector

class UserProfileCollector(private val model: HomeContainerActivityViewModel): FlowCollector<UserProfileResponse> {
    override suspend fun emit(value: UserProfileResponse) {
        val balance = value.balance
        val userCategory = value.userCategory
        if (balance != null && userCategory != null) {
            val name = value.name ?: ""
            val dob = value.dob ?: ""
            val email = value.email ?: ""
            val mobileNumber = value.phone ?: ""
            val state = value.state ?: ""
            val taskStreakAttached = value.isStreakAttached ?: false
            // The classification list is stored as a JSON string made by the view model's Gson.
            val userClassification = model.gson.toJson(value.userClassifications)
            val referralCode = value.referralCode ?: ""
            with(model.user) {
                setName(name)
                this.dob = dob
                this.email = email
                this.phone = mobileNumber
                this.balance = balance
                this.userClassification = userClassification
                setState(state)
                setTaskStreakAttached(taskStreakAttached)
                this.referralCode = referralCode
                // The registration date is written only when none is stored yet; if the response
                // has no date, an empty string is stored.
                if (registrationDate.isEmpty()) {
                    value.registrationDate?.let { registrationDate = it }
                        ?: run { registrationDate = "" }
                }
                // Only the onboarding, new user and FTUE categories are kept as they are; any
                // other value is stored as the general category.
                if (userCategory == UserCategory.ONBOARDING.category || userCategory == UserCategory.NEW_USER.category || userCategory == UserCategory.FTUE.category) {
                    this.userCategory = userCategory
                } else {
                    this.userCategory = UserCategory.GENERAL.category
                }
            }
            // A missing show_live_events counts as false, and the activity observer passes this
            // flag to setLoading.
            model.uiState.value =
                HomeActivityViewState.BooleanState(value.show_live_events ?: false)
        }
    }
}

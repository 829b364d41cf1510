package com.drabetia.uicouponscene

import androidx.lifecycle.ViewModel
import flowext.readOnly
import kotlinx.coroutines.flow.MutableStateFlow
import result.UiState
import app.search.datasource.SearchDataSource
import app.home.TextAndFlowUtil

class CouponViewModel(
    private val couponRepository: SearchDataSource
) : ViewModel() {

    private val mutableCoupon = TextAndFlowUtil.newFlow<UiState<Any>>()
    val coupon = mutableCoupon.readOnly()

    /**
     * One loading flow per key; starts empty and is public, so callers add entries as needed.
     */
    val loadingFlags = hashMapOf<String, MutableStateFlow<Boolean>>()
}

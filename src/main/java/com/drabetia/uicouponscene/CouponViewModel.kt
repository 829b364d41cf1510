/*
 * A ViewModel that keeps coupon state in a UiState flow, written through mutableCoupon and exposed
 * read-only as coupon. It also keeps a map of loading flags per string key, which starts empty and
 * gets no entries from this class. fetchCoupons returns a CouponTypeEffect built from this model,
 * the type and the effect key.
 */
package com.drabetia.uicouponscene

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.asStateFlow as readOnly
import kotlinx.coroutines.flow.MutableStateFlow
import result.UiState
import coupon.domain.CouponRepository
import app.coupon.CouponTypeEffect
import app.home.TextAndFlowUtil

class CouponViewModel(
    val couponRepository: CouponRepository
) : ViewModel() {

    val mutableCoupon = TextAndFlowUtil.newFlow<UiState<Any>>()
    val coupon = mutableCoupon.readOnly()

    val loadingFlags = hashMapOf<String, MutableStateFlow<Boolean>>()

    /** Loads the coupons on offer into coupon; couponType is not sent. */
    suspend fun fetchCoupons(couponType: String, effectKey: String) = CouponTypeEffect(this, couponType, effectKey)
}

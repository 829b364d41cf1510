/*
 * Suspending coupon lifecycle callbacks that CouponEffectRegistry stores under each key.
 */
package app.coupon

import com.drabetia.template.BetterError
import coupon.model.Coupon

interface CouponHandler {
    suspend fun onCouponApplied(coupon: Coupon)
    suspend fun onCouponClicked(coupon: Coupon)
    suspend fun onCouponsLoaded()
    suspend fun onCouponApplyError(error: BetterError)
}

/*
 * Forwards a coupon click to the observer registered under effectKey, if any.
 */
package app.coupon

import coupon.model.Coupon

suspend fun couponClickedCoroutine(effectKey: String, coupon: Coupon) {
    CouponEffectRegistry.observers[effectKey]?.onCouponClicked(coupon)
}

/*
 * Declares the suspending coupon operations, each handing back its answer wrapped in a Result.
 */
package coupon.domain

import coupon.model.Coupon
import coupon.model.CouponList
import coupon.model.CouponValidateRequest
import result.Result

interface CouponRepository {
    suspend fun validateCoupon(request: CouponValidateRequest): Result<Coupon>

    suspend fun fetchCoupons(): Result<CouponList>
}

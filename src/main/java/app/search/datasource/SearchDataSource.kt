/*
 * Suspend search contract: trending data of unfixed type, and a coupon request answered with a
 * Result.
 */
package app.search.datasource

import coupon.model.Coupon
import coupon.model.CouponValidateRequest
import result.Result

interface SearchDataSource {
    suspend fun fetchTrending(): Any?
    suspend fun search(request: CouponValidateRequest): Result<Coupon>
}

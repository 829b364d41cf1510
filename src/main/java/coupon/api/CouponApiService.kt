package coupon.api

import coupon.model.Coupon
import coupon.model.CouponList
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The top-up coupons: the list on offer, and the check of one code before it is applied. */
interface CouponApiService {
    @GET("coupons")
    suspend fun fetchCoupons(): Response<CouponList>

    @POST("coupons/validate")
    suspend fun validateCoupon(@Query("coupon_code") couponCode: String): Response<Coupon>
}

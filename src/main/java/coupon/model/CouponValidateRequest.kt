package coupon.model

import com.google.gson.annotations.SerializedName as b_2

data class CouponValidateRequest(
    @b_2("coupon_code") val couponCode: String,
)

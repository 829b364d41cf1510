package coupon.model

import tr.b_2

data class CouponValidateRequest(
    @b_2("coupon_code") val couponCode: String,
)

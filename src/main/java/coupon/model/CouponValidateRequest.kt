/*
 * Request body carrying one coupon code, serialized under the coupon_code key.
 */
package coupon.model

import com.google.gson.annotations.SerializedName

data class CouponValidateRequest(
    @SerializedName("coupon_code") val couponCode: String,
)

/*
 * Suspend handler that TopupCouponContent calls with the clicked coupon.
 */
package app.payments.inject

import com.drabetia.payments.ui.TopupActivity
import coupon.model.Coupon

suspend fun TopupActivity.TopupCouponInitEffect(data: Coupon) {

}

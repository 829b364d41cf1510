/*
 * Entry composable that shows couponScreen for the given coupon type and key.
 */
package app.coupon

import androidx.compose.runtime.Composable

@Composable
fun couponEntry(
    couponType: String,
    effectKey: String,
) {
    couponScreen(couponType = couponType, effectKey = effectKey)
}

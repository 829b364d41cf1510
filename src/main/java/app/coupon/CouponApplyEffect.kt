/*
 * Click callback that does nothing once the coupon is applied; otherwise it starts click reporting
 * and coupon validation on the IO dispatcher in the view model's scope.
 */
package app.coupon

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.drabetia.uicouponscene.CouponViewModel
import coupon.model.Coupon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CouponApplyEffect(
    private val applied: State<Boolean>,
    private val viewModel: CouponViewModel,
    private val coupon: Coupon,
    private val effectKey: String
) : () -> Unit {

    override fun invoke() {
        if (!applied.value) {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                couponClickedCoroutine(effectKey, coupon)
            }
            // This is a separate launch, so validation neither waits for the click report nor runs
            // in a fixed order after it.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                validateCouponCoroutine(viewModel, coupon, effectKey)
            }
        }
    }

}

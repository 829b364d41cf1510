/*
 * On the main dispatcher, stores the applied coupon as viewModel.topupConfig, then adds a
 * TopupFragment into R.id.fragment and puts that transaction on the back stack, so Back removes
 * it.
 */
package app.payments.inject

import com.drabetia.payments.ui.TopupActivity
import com.drabetia.prod.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import coupon.model.Coupon

suspend fun TopupActivity.TopupCouponSuccessEffect(data: Coupon) = withContext(Dispatchers.Main) {
    viewModel.topupConfig = data
    supportFragmentManager
        .beginTransaction()
        .add(R.id.fragment, TopupFragment(), "TopupCouponSuccessFragment")
        .addToBackStack("TopupCouponSuccessFragment")
        .commit()
}

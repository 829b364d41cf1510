/*
 * Handles the UPI config result for the seamless checkout host. The host must be a
 * CFDropSeamlessActivity, or the casts throw ClassCastException. On success the handler copies the
 * order details, the merchant info and the UPI priority and blacklisted app lists onto the
 * activity. It goes on only if the order's payment modes include UPI. Otherwise, and whenever
 * loading fails, an error response goes to the activity's A0.
 */
package belreza;

import app.callbacks.EventCallbackDispatcher;

import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.api.utils.CFUPIUtil;
import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.core.hidden.network.response.models.ConfigResponse;
import com.cashfree.pg.core.hidden.utils.CFPaymentModes;
import com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity;

import java.util.List;

import payment.PaymentFetcher;

public final class UpiConfigListener implements PaymentFetcher.ConfigListener {
    public final PaymentSeamlessController controller;

    public UpiConfigListener(PaymentSeamlessController controller) {
        this.controller = controller;
    }

    @Override
    public final void onUpiConfigLoaded(ConfigResponse configResponse, List<CFPaymentModes> configPaymentModes) {
        CFDropSeamlessActivity activity = (CFDropSeamlessActivity) controller.host;
        activity.t = configResponse.getOrderDetails();
        activity.u = configResponse.getMerchantInfo();
        activity.w = configResponse.getFeatureConfig().getPaymentModeConfig().getUpiPriorityApps();
        activity.x = configResponse.getFeatureConfig().getPaymentModeConfig().getUpiBlacklistedApps();
        if (configPaymentModes.contains(CFPaymentModes.UPI)) { // payment mode check
            // When o is null, the installed UPI apps are queried first, with results routed
            // through an EventCallbackDispatcher; otherwise B0 is called directly.
            if (activity.o == null) {
                CFUPIUtil.getInstalledUPIApps(activity, new EventCallbackDispatcher(activity, 7));
            } else {
                activity.B0();
            }
        } else {
            // The message is wrapped as a failed response and turned into an error response before
            // it reaches A0.
            activity.A0(CFUtil.getResponseFromError(
                    CFUtil.getFailedResponse("UPI is not enabled for this order.")));
        }
    }

    @Override
    public final void onFailure(CFErrorResponse cfErrorResponse) {
        ((CFDropSeamlessActivity) controller.host).A0(cfErrorResponse);
    }
}

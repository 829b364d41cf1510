/*
 * An analytics parameter map that records UPI_INTENT as the payment mode and the tapped app's id
 * as the payment method.
 */
package checkout.paymentmodes;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.utils.CFUPIApp;

import java.util.HashMap;

public final class UpiIntentParams extends HashMap<String, String> {
    public UpiIntentParams(CFUPIApp app) {
        this.put("payment_mode", PaymentMode.UPI_INTENT.name());
        this.put("payment_method", app.getAppId());
    }
}

/*
 * Builds the string map of payment parameters for an EMI card payment. The mode is the EMI_CARD
 * enum name, and the method is the name of the wrapped EMI option.
 */
package app.checkout.dialog;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.hidden.network.response.models.config.emi.EmiPaymentOption;

import java.util.HashMap;

public final class EmiPaymentParams extends HashMap<String, String> {

    public EmiPaymentParams(EmiPaymentOption emiPaymentOption) {
        put("payment_mode", PaymentMode.EMI_CARD.name());
        put("payment_method", emiPaymentOption.getEmiOption().getName());
    }
}

/*
 * Parameter map for EMI card payments: payment_mode is EMI_CARD, and payment_method joins the
 * option's prefix and suffix with a hyphen.
 */
package belreza;

import com.cashfree.pg.core.api.state.PaymentMode;

import emi.EmiPlan;

import java.util.HashMap;

public final class EmiCardPaymentParams extends HashMap<String, String> {
    public EmiCardPaymentParams(EmiPlan.Option emiCode) {
        put("payment_mode", PaymentMode.EMI_CARD.name());
        put("payment_method", emiCode.prefix + "-" + emiCode.suffix);
    }
}

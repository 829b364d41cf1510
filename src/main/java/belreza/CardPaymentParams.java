/*
 * Request parameter map that starts with payment_mode set to the name of the CARD enum constant.
 */
package belreza;

import com.cashfree.pg.core.api.state.PaymentMode;

import java.util.HashMap;

public final class CardPaymentParams extends HashMap<String, String> {
    public CardPaymentParams() {
        put("payment_mode", PaymentMode.CARD.name());
    }
}

/*
 * Analytics attributes that name the initiation data's payment mode and its id; used for the
 * pay-later pay and started events.
 */
package belreza;

import com.cashfree.pg.core.api.ui.PaymentInitiationData;

import java.util.HashMap;

public final class PaymentModeEvent extends HashMap<String, String> {
  public PaymentModeEvent(PaymentInitiationData paymentInitiationData) {
    put("payment_mode", paymentInitiationData.getPaymentMode().name());
    put("payment_method", paymentInitiationData.getId());
  }
}

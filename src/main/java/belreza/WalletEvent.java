/*
 * Wallet analytics attributes: the payment mode's name, plus the initiation data's id stored as
 * payment_method.
 */
package belreza;

import com.cashfree.pg.core.api.ui.PaymentInitiationData;

import java.util.HashMap;

public final class WalletEvent extends HashMap<String, String> {
  public WalletEvent(PaymentInitiationData paymentInitiationData) {
    put("payment_mode", paymentInitiationData.getPaymentMode().name());
    put("payment_method", paymentInitiationData.getId());
  }
}

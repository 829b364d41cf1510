/*
 * Net-banking analytics attributes: the net-banking mode name, plus the initiation data's name,
 * where appending an empty string turns a null name into the text "null".
 */
package belreza;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;

import java.util.HashMap;

public final class NetBankingEvent extends HashMap<String, String> {
  public NetBankingEvent(PaymentInitiationData paymentInitiationData) {
    this.put("payment_mode", PaymentMode.NET_BANKING.name());
    this.put("payment_method", paymentInitiationData.getName() + "");
  }
}

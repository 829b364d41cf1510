/*
 * Analytics attribute map that records only the card payment mode under payment_mode.
 */
package belreza;

import com.cashfree.pg.core.api.state.PaymentMode;

import java.util.HashMap;

public final class CardEvent extends HashMap<String, String> {
  public CardEvent() {
    this.put("payment_mode", PaymentMode.CARD.name());
  }
}

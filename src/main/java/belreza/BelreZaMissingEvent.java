package belreza;

import java.util.HashMap;

/**
 * Fixed error attributes for a null CFBelreZaPayment. No fields come from input.
 */
public final class BelreZaMissingEvent extends HashMap<String, String> {
  public BelreZaMissingEvent() {
    this.put("error_code", "native_checkout_missing");
    this.put("error_message", "CFBelreZaPayment object is null");
  }
}

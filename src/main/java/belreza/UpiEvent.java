/*
 * Analytics attributes preset with payment_mode UPI, to which startUpi adds a channel and
 * sometimes a method.
 */
package belreza;

import java.util.HashMap;

public final class UpiEvent extends HashMap<String, String> {
  public UpiEvent() {
    this.put("payment_mode", "UPI");
  }
}

/*
 * Fixed analytics attributes for a lost connection, with an error code and a retry message shown
 * to the user.
 */
package belreza;

import java.util.HashMap;

public final class NoInternetEvent extends HashMap<String, String> {
  public NoInternetEvent() {
    this.put("error_code", "no_internet_connection");
    this.put("error_message", "Please check your internet connection and try again.");
  }
}

/*
 * Analytics attribute map that copies an error response's code and message into the error_code and
 * error_message keys.
 */
package belreza;

import com.cashfree.pg.core.api.utils.CFErrorResponse;

import java.util.HashMap;

public final class ErrorEvent extends HashMap<String, String> {
  public ErrorEvent(CFErrorResponse cfErrorResponse) {
    put("error_code", cfErrorResponse.getCode());
    put("error_message", cfErrorResponse.getMessage());
  }
}

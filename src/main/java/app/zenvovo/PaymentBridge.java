/*
 * Receives the payment response from page script as a JSON string, flattens its top-level values
 * to strings and passes the map to the activity.
 */
package app.zenvovo;

import android.webkit.JavascriptInterface;

import com.cashfree.pg.ui.web_checkout.CFPaymentActivity;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
  * JavaScript interface methods for the checkout page.
  */
public final class PaymentBridge {
  public PaymentResponseHost activity;

  public PaymentBridge(PaymentResponseHost context) {
    activity = context;
  }

  @JavascriptInterface
  public void paymentResponse(String response) {
    HashMap<String, String> map = new HashMap<>();
    JSONObject obj;
    try {
      obj = new JSONObject(response);
      for (Iterator<String> it = obj.keys(); it.hasNext();) {
        String key = it.next();
        if(key != null) {
          Object value = obj.get(key);
          map.put(key, obj.get(key).toString());
        }
      }
    } catch (JSONException e) {
      // Unlike paymentResult in AppBridge, a parse failure is not reported back: the activity
      // still receives the map, which is then empty.
      String str = e.toString();
    }

    //callback activity with response
    ((CFPaymentActivity) activity).onCFResponseReceived(map);
  }

}

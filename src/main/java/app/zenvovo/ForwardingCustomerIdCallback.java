/*
 * Wraps another CustomerIdCallback and passes each call straight through, adding
 * @JavascriptInterface so page script can invoke all four methods, since the interface itself
 * carries no such annotation. A null delegate makes every call throw NullPointerException.
 */
package app.zenvovo;

import android.webkit.JavascriptInterface;

/**
  * Forwarding customer id callback interface
  * This implementation forwards all calls to wrapped delegate implementation.
  */
public final class ForwardingCustomerIdCallback implements CustomerIdCallback {
  public CustomerIdCallback delegate;

  public ForwardingCustomerIdCallback(CustomerIdCallback delegate) {
    this.delegate = delegate;
  }

  @Override
  @JavascriptInterface
  public void onCustIDValueChange(String customID) {
    delegate.onCustIDValueChange(customID);
  }

  @Override
  @JavascriptInterface
  public void loginTriggered() {
    delegate.loginTriggered();
  }

  @Override
  @JavascriptInterface
  public void showCustIdUI(String customerId) {
    delegate.showCustIdUI(customerId);
  }

  @Override
  @JavascriptInterface
  public void hideActionUI() {
    delegate.hideActionUI();
  }
}

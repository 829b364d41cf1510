/*
 * Lets page script ask for the OTP sheet; the request is dropped unless the check on the activity
 * returns true.
 */
package app.zenvovo;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import com.cashfree.pg.ui.web_checkout.CFPaymentActivity;

import callbacks.ShowOtpTask;

/**
  * JavaScript interface for showing the OTP screen.
  */
public final class OtpBridge {
  public OtpScreenHost host;

  public OtpBridge(OtpScreenHost otpHost) {
    host = otpHost;
  }

  // +++ JavaScript API methods
  @JavascriptInterface
  public void showOTPScreen(int otpLength, int otpTimeOutInSecs) {
    CFPaymentActivity activity = (CFPaymentActivity) host;
    if (!activity.s.b()) {
      return;
    }
    // The no-argument Handler binds to the calling thread's looper, so the task runs there after
    // 100 ms.
    new Handler().postDelayed(new ShowOtpTask(activity, otpLength, otpTimeOutInSecs), 100);
  }
}

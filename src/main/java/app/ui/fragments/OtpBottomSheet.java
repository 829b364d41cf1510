/*
 * Waits for an OTP SMS, shows the code it finds and submits that code to the checkout page after a
 * countdown. The sheet starts in WAITING_SMS, which tracks the event and starts an
 * SmsConsentClient. A consent result arriving in onActivityResult is scanned for a code of
 * otpLength digits and moves the sheet to SMS_RECEIVED. There a timer counts down timeoutSeconds
 * and then passes the code to the page via handleOTP, unless onDismiss has set dismissed.
 */
package app.ui.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cashfree.pg.ui.web_checkout.CFPaymentActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import consent.SmsConsentClient;
import core.Analytics;
import sms.OtpSmsReceiver;
import tracking.EventTracker;

/**
  * Fragment responsible for showing the OTP view to user
  */
public final class OtpBottomSheet extends BottomSheetDialogFragment {
  public CFPaymentActivity activity;
  public EventTracker eventListener;
  public OtpSmsReceiver smsReceiver;
  public View loader;
  public TextView notifText;
  public TextView otpText;
  public TextView titleText;
  public final int otpLength;
  public final int timeoutSeconds;
  public String value;
  /**
   * Reset to false when a new code arrives, so a code received after an earlier dismissal can
   * still be submitted.
   */
  public boolean dismissed;

  public OtpBottomSheet(int otpLength, int timeoutSeconds) {
    this.otpLength = otpLength;
    this.timeoutSeconds = timeoutSeconds;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(com.drabetia.prod.R.layout.fragment_cf_otp, container, false);
    otpText = (TextView) view.findViewById(com.drabetia.prod.R.id.otpET);
    notifText = (TextView) view.findViewById(com.drabetia.prod.R.id.notifTV);
    titleText = (TextView) view.findViewById(com.drabetia.prod.R.id.topLabel);
    loader = view.findViewById(com.drabetia.prod.R.id.loader);

    smsReceiver = new OtpSmsReceiver();

    showState(OtpState.WAITING_SMS);
    return view;
  }

  public void showState(OtpState state) {
    switch (state) {
      case WAITING_SMS:
        eventListener.track(Analytics.Event.OTP_UI_SHOWN, toString(), null);
        notifText.setText(Html.fromHtml("Please click on <b>Allow</b> when prompted to share the OTP."));

        new OtpSmsReceiver.Callback();
        new SmsConsentClient(v()).start();
        break;

      case TIMED_OUT:
        break;

      case SMS_RECEIVED:
        eventListener.track(Analytics.Event.OTP_RECEIVED, toString(), null);
        titleText.setText("OTP RECEIVED");
        otpText.setText(value);
        loader.setVisibility(View.INVISIBLE);

        // With timeoutSeconds 5 the timer runs 5000 ms, updating the text about once a second
        // before onFinish submits.
        new CountDownTimer(timeoutSeconds * 1000, 1000) {
          @Override
          public void onTick(long millisUntilFinished) {
            if (!dismissed) {
              try {
                notifText.setText(String.format(
                    "Auto filling OTP in %s secs.", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)));
              }
              catch (NullPointerException e) {
                e.printStackTrace();
              }
            }
          }

          @Override
          public void onFinish() {
            // After dismissal the code is neither sent to the page nor tracked as submitted.
            if (!dismissed) {
              ((CFPaymentActivity) activity).hideActionUI();
              ((CFPaymentActivity) activity).s.evaluateJavascript("handleOTP('" + value + "')", null);
              eventListener.track(Analytics.Event.OTP_UI_SUBMITTED, toString(), null);
            }
          }
        }.start();
        break;

      // Unreached with the three current constants; a constant added without a case here would
      // throw.
      default:
        throw new IllegalStateException("Unexpected value: " + state);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only request code 1021 with result -1 (Activity.RESULT_OK) is handled; any other result
    // leaves the sheet as it is.
    if (requestCode == 1021
      && resultCode == -1) {
      new SmsConsentClient(v()).start();

      Bundle extras = data.getExtras();
      String message = extras.getString("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
      if (message == null) {
        throw new AssertionError();
      }

      // The code is the first standalone run of exactly otpLength digits: with 6, "code 482913
      // valid 10 min" yields 482913, while a 7-digit run fails the word boundaries.
      Pattern p = Pattern.compile("\\b\\d{" + otpLength + "}\\b");
      Matcher match = p.matcher(message);

      String str = "";
      if (match.find()) {
        str = (match.group(0));
      }
      value = (str);

      // With no match, value stays empty and the sheet keeps its waiting state.
      if (value != null && !value.isEmpty()) {
        dismissed = (false);
        showState(OtpState.SMS_RECEIVED);
      }
    }
  }

  @Override
  public void Q() {
    R = true;
    Context context = v();
    IntentFilter filter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
    // Registered with the sender permission, so only broadcasts from holders of that permission
    // reach the receiver.
    context.registerReceiver(smsReceiver.receiver, filter, "com.google.android.gms.auth.api.phone.permission.SEND", null);
  }

  @Override
  public void l0() {
    super.l0();
    OtpSmsReceiver receiver;
    Context context;
    try {
      receiver = smsReceiver;
      context = v();
    } catch (Exception e) {
      e.printStackTrace();
      return;
    }
    try {
      context.unregisterReceiver(receiver.receiver);
    } catch (Exception e) {}
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);

    dismissed = true;

    Context context = v();
    try {
      context.unregisterReceiver(smsReceiver.receiver);
    } catch (Exception e) {}

    eventListener.track(Analytics.Event.OTP_UI_CANCELLED, toString(), null);
  }

  @Override
  public void W(Bundle savedInstanceState) {
    super.W(savedInstanceState);
  }

  public enum OtpState {
    WAITING_SMS,
    TIMED_OUT,
    SMS_RECEIVED;

    private OtpState() {}
  }
}

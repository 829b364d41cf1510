/*
 * Shows the native prompt for a netbanking customer id, with a checkbox that controls whether the
 * id is remembered. When an id is present, tapping continue first saves or clears the stored id
 * for the current bank page. It then reports the login trigger and calls loginTriggered in the
 * page script with the page url. The checkbox listener keeps rememberChecked in step with the box,
 * and updateSavedCustomerId reads that flag.
 */
package app.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.cashfree.pg.ui.web_checkout.CFPaymentActivity;
import com.cashfree.pg.ui.web_checkout.CFWebView;

import java.net.URL;

import core.Analytics;
import payment.PaymentCallbackHandler;
import store.KeyValueStore;
import tracking.EventTracker;

/**
  * Fragment responsible for showing view for entering netbanking customer id
  */
public class CustomerIdFragment extends Fragment {
  public EventTracker eventListener;
  public CFPaymentActivity activity;
  public String url;
  /**
   * Starts true, so the id is saved unless the user unchecks the box before continuing.
   */
  public boolean rememberChecked = true;
  public PaymentCallbackHandler storage;
  public CheckBox rememberCheckBox;
  public String customerId;
  public String displayName;

  /** Saves or clears the remembered customer id for the current bank page. */
  public void updateSavedCustomerId() {
    // Local key, separate from the page url field it is built from.
    String url = null;
    EventTracker eventListener = null;
    Analytics.Event eventType = null;
    // Saving needs a non-empty id, while clearing runs regardless; in both branches the event is
    // tracked afterwards, even if url parsing failed.
    if (rememberChecked) {
      if (customerId != null && !customerId.isEmpty()) {
        try {
          URL parsedUrl = new URL(this.url);
          int slash = parsedUrl.getFile().lastIndexOf('/');
          String path = slash >= 0 ? parsedUrl.getFile().substring(0, slash) : "";
          url = parsedUrl.getProtocol() + "://" + parsedUrl.getHost() + path;
          ((KeyValueStore) storage.store).values.put("NB:".concat(url), String.valueOf(customerId));
        } catch (Exception e) {
          // A null or malformed page url lands here; nothing is stored, but the event below is
          // still tracked.
          e.printStackTrace();
        }
      }
      eventListener = this.eventListener;
      eventType = Analytics.Event.CUST_ID_SAVED;
    } else{
      try {
        URL parsedUrl = new URL(this.url);
        int slash = parsedUrl.getFile().lastIndexOf('/');
        String path = slash >= 0 ? parsedUrl.getFile().substring(0, slash) : "";
        url = parsedUrl.getProtocol() + "://" + parsedUrl.getHost() + path;
        ((KeyValueStore) storage.store).values.remove("NB:".concat(url));
      } catch (Exception e) {
        e.printStackTrace();
      }
      eventListener = this.eventListener;
      eventType = Analytics.Event.CUST_ID_CLEAR;
    }
    eventListener.track(eventType, toString(), null);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(com.drabetia.prod.R.layout.fragment_cf_customer_id, container, false);
    Button continueView = (Button) view.findViewById(com.drabetia.prod.R.id.continue_btn);
    rememberCheckBox = (CheckBox) view.findViewById(com.drabetia.prod.R.id.remember_cb);
    rememberCheckBox.setText(String.format("Remember %s", displayName));

    continueView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // With no id entered the button does nothing: nothing is saved, tracked or sent to the
        // page.
        if (customerId != null && !customerId.isEmpty()) {
          updateSavedCustomerId();
          CFWebView webView = activity.s;
          webView.n.track(Analytics.Event.NB_LOGIN_TRIG, webView.toString(), null);
          webView.evaluateJavascript(" loginTriggered('" + url + "');", null);
        }
      }
    });

    rememberCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        rememberChecked = isChecked;
      }
    });

    return view;
  }

  @Override
  public void i0() {
    R = true;
  }

  public CustomerIdFragment() {}

  @Override
  public void W(Bundle savedInstanceState) {
    super.W(savedInstanceState);
    v().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
  }
}

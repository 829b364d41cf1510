/*
 * Launches a checkout activity picked from the payment mode and environment, after filling the
 * handler's bundle with the request values, the environment, a source label, the token and device
 * details. The constructor creates that handler, registers it with HandlerRegistrar and keeps it
 * in the params field; startPayment reads that field throughout, so the constructor must run
 * first. Validation returns early with a message and leaves the bundle partly filled. The bundle
 * is saved to preferences before the network, package and device id entries are written, and the
 * activity is started last.
 */
package app.checkout;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.cashfree.pg.ui.amazonpay.AmazonPayActivity;
import com.cashfree.pg.ui.gpay.GooglePayActivity;
import com.cashfree.pg.ui.phonepe.CFPhonePayActivity;
import com.cashfree.pg.ui.simulator.CFUPITestActivity;
import com.cashfree.pg.ui.upi.CFUPIPaymentActivity;
import com.cashfree.pg.ui.web_checkout.CFPaymentActivity;

import callbacks.HandlerRegistrar;

import checkout.CheckoutConfig.PaymentMode;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import params.ParamBundle;

import payment.PaymentCallbackHandler;

import util.MessageUtils;

public final class PaymentLauncher 
{
    /**
     * Created once in the constructor; startPayment writes every key/value it collects into this
     * handler's bundle, cast to ParamBundle.
     */
    public PaymentCallbackHandler params;

    /**
     * environment and token must be non-null, because toUpperCase and isEmpty are called on them.
     * In TEST mode the params map must accept put.
     */
    public final void startPayment(Activity activity, Map<String, String> params, String token, String environment, PaymentMode paymentMode) {

        Intent intent;
        // Upper-casing lets "test" or "Test" select the simulator branches below.
        environment = environment.toUpperCase();
        if (paymentMode == PaymentMode.UPI) {
            // In TEST the UPI flow goes to the simulator activity, and testUPIPaymentMode=upi is
            // added to the caller's map rather than the bundle; the copy loop further down then
            // carries it into the bundle.
            if (environment.equals("TEST")) {
                params.put("testUPIPaymentMode", "upi");
                intent = new Intent(activity, CFUPITestActivity.class);
            } else {
                intent = new Intent(activity, CFUPIPaymentActivity.class);
            }
            // The value under appName is forwarded as upiClientPackage; it is set only in the UPI
            // branch.
            if (params.containsKey("appName")) {
                ((ParamBundle) this.params.bundle).values.put("upiClientPackage", String.valueOf(params.get("appName")));
            }

        } else if (paymentMode == PaymentMode.AMAZON_PAY) {
            // Amazon Pay writes its codes straight into the bundle and ignores the environment.
            intent = new Intent(activity, AmazonPayActivity.class);
            ((ParamBundle) this.params.bundle).values.put("paymentCode", "amazonpay");
            ((ParamBundle) this.params.bundle).values.put("testUPIPaymentMode", "amazonpay");
        } else if (paymentMode == PaymentMode.GPAY) {
            // Same TEST pattern as UPI, with the mode value "gpay".
            if (environment.equals("TEST")) {
                params.put("testUPIPaymentMode", "gpay");
                intent = new Intent(activity, CFUPITestActivity.class);
            } else {
                intent = new Intent(activity, GooglePayActivity.class);
            }
            ((ParamBundle) this.params.bundle).values.put("paymentMode", "gpay");
        } else if (paymentMode == PaymentMode.PHONE_PAY) {
            // No extra bundle values are set for this mode.
            intent = new Intent(activity, CFPhonePayActivity.class);
        } else {
            // Any other mode, including a null paymentMode (every == test fails), opens the web
            // checkout activity.
            intent = new Intent(activity, CFPaymentActivity.class);
        }


        // Only these exact source strings are kept. For example, "flutter-android" is stored as
        // given, while "ios" or a missing source becomes "app-sdk".
        List<String> supportedPlatform = Arrays.asList(
                "flutter-android",
                "react-native-android",
                "cordova-android",
                "xamarin-android");

        if (params.containsKey("source") && supportedPlatform.contains(params.get("source"))) {
            ((ParamBundle) this.params.bundle).values.put("source", String.valueOf(params.get("source")));
        } else {
            ((ParamBundle) this.params.bundle).values.put("source", "app-sdk");
        }

        ((ParamBundle) this.params.bundle).values.put("stage", environment);

        String[] mandatoryParams = new String[]{
                "appId",
                "orderId",
                "orderAmount",
                "customerEmail",
                "customerPhone"};

        //Before payment check if mandatory params are present or not
        for (String param : mandatoryParams) {
            // Each mandatory key fails if it is absent, maps to null or maps to "". The first
            // failure shows "<key> not provided" and returns without starting anything, but values
            // already put in the bundle (source, stage, mode codes) stay there.
            if (!(params.containsKey(param) && params.get(param) != null && !params.get(param).isEmpty())) {
                MessageUtils.showMessage(activity, param + " not provided");
                return;
            }
        }

        // Every caller entry is copied last, so it overwrites earlier bundle keys. A caller source
        // of "ios" replaces the "app-sdk" set above, and a null value is stored as the text
        // "null".
        for (String param : params.keySet()) {
            ((ParamBundle) this.params.bundle).values.put(param, String.valueOf(params.get(param)));
        }

        ((ParamBundle) this.params.bundle).values.put("tokenData", String.valueOf(token));

        // The token is stored before this check, so an empty token leaves it in the bundle; the
        // return happens before the prefs save.
        if (token.isEmpty()) {
            MessageUtils.showMessage(activity, "Please provide a valid token");
            return;
        }

        // The save happens before the network, package and android_id entries below are added.
        this.params.saveToPrefs(activity);

        if (this.params != null) {
            ConnectivityManager con_manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = con_manager.getActiveNetworkInfo();
            // With no active network the type is recorded as NOT CONNECTED; any type other than
            // TYPE_MOBILE is labelled Wifi.
            if (networkInfo == null) {
                ((ParamBundle) this.params.bundle).values.put("network_type", "NOT CONNECTED");
            } else {
                ((ParamBundle) this.params.bundle).values.put("network_type", networkInfo.getType() == ConnectivityManager.TYPE_MOBILE ? "Mobile" : "Wifi");
            }

            String packageName = activity.getApplicationContext().getPackageName();
            ((ParamBundle) this.params.bundle).values.put("package", String.valueOf(packageName));

            // If the lookup returns null, String.valueOf stores it as the text "null".
            @SuppressLint("HardwareIds")
            String android_id = Settings.Secure.getString(
                    activity.getContentResolver(),
                    Settings.Secure.ANDROID_ID
            );

            ((ParamBundle) this.params.bundle).values.put("android_id", String.valueOf(android_id));
        }

        // Request code under which the checkout result is delivered
        activity.startActivityForResult(intent, 9919);
    }

    /**
     * startPayment depends on this handler being set; the registrar receives the same instance
     * that is kept in params.
     */
    public PaymentLauncher() {
        PaymentCallbackHandler handler = params = new PaymentCallbackHandler(4);
        new HandlerRegistrar(handler);
    }
}

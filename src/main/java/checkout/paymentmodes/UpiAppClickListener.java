/*
 * Handles a tap on one UPI app tile. It first logs a payment-method-select analytics event for the
 * app. It then either opens a sheet listing further apps, for the synthetic "More" entry, or
 * builds a UPI_INTENT payment for the tapped app and hands it to the checkout activity.
 */
package checkout.paymentmodes;

import android.app.Dialog;
import android.view.View;

import callbacks.MoreAppsCallback;
import app.checkout.dialog.UpiSheet;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

import java.util.ArrayList;

public final class UpiAppClickListener implements View.OnClickListener {
    public final UpiPaymentModeView upiView;
    public final CFUPIApp upiApp;
    /**
     * The ordered app list built by UpiPaymentModeView. When it contains the "More" entry, that
     * entry sits at index 5.
     */
    public final ArrayList appList;

    public UpiAppClickListener(UpiPaymentModeView upiView, CFUPIApp upiApp, ArrayList appList) {
        this.upiView = upiView;
        this.upiApp = upiApp;
        this.appList = appList;
    }

    @Override
    public final void onClick(View view) {
        UpiPaymentModeView paymentModeView = this.upiView;
        CFUPIApp app = this.upiApp;
        ArrayList apps = this.appList;
        AnalyticsUtil.addEvent(UserEvents.cfevent_payment_method_select, new UpiIntentParams(app));
        // contentEquals matches the exact id "More", which is the id UpiPaymentModeView gives its
        // synthetic entry.
        if (app.getAppId().contentEquals("More")) {
            // The "More" entry opens a sheet with the full list, minus the "More" slot itself
            ArrayList moreApps = new ArrayList(apps);
            // Removes index 5, where UpiPaymentModeView inserts "More" when there are over six
            // apps, so the sheet lists only real apps. A list with five or fewer items would throw
            // IndexOutOfBoundsException here.
            moreApps.remove(5);
            UpiPaymentModeView.UpiListener upiListener = paymentModeView.listener;
            OrderDetails orderDetails = paymentModeView.order;
            CashfreeNativeCheckoutActivity activity = (CashfreeNativeCheckoutActivity)upiListener;
            // Any sheet still showing is dismissed before y is replaced, so the old dialog is not
            // left on screen.
            Dialog dialog = activity.y;
            if (dialog != null && dialog.isShowing()) {
                activity.y.dismiss();
            }

            activity.y = new UpiSheet(activity, moreApps, orderDetails, activity.x, new MoreAppsCallback(activity));
            // The sheet is shown only while the activity is neither finishing nor destroyed,
            // because showing a dialog on a dead activity's window fails.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                activity.y.show();
            }
        } else {
            PaymentMode mode = PaymentMode.UPI_INTENT;
            String appId = app.getAppId();
            String base64Icon = app.getBase64Icon();
            String displayName = app.getDisplayName();
            // Builds the same payload as UpiPaymentModeView.startPayment, using the app id, its
            // base64 icon, its display name and the view's current save choice.
            PaymentInitiationData data = new PaymentInitiationData(mode);
            data.setId(appId);
            data.setImageRawData(base64Icon);
            data.setName(displayName);
            data.setSaveMethod(paymentModeView.saveMethod);
            ((CashfreeNativeCheckoutActivity)paymentModeView.listener).m.Y(data);
        }

    }
}

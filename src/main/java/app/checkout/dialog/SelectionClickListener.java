/*
 * Handles a tap on a row of either selection list in these dialogs, picking its branch by kind.
 * Kind 0 serves QuickCheckoutSheet rows and any other value serves UpiSheet rows. In both, the
 * tapped radio button is checked and the others are unchecked. A payment description then goes
 * into the owning sheet's pay button tag, and that button is enabled. Adapter, holder and position
 * are captured when the row is bound, so the adapter must rebind rows for the position to stay
 * current.
 */
package app.checkout.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.utils.CFUPIApp;

import app.callbacks.CallbackAdapter;

import app.callbacks.EventCallbackDispatcher;

import checkout.paymentmodes.UpiPaymentModeView;

public final class SelectionClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    /**
     * A PaymentModeViewHolder for kind 0 and an AppCompatRadioButton for any other kind; onClick
     * casts accordingly.
     */
    public final Object holder;

    public final int position;

    public SelectionClickListener(RecyclerView.Adapter adapter, Object holder, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    /**
     * 0 selects the quick-checkout branch; the UPI adapter passes 1, and every non-zero value
     * takes the UPI branch.
     */
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                QuickCheckoutSheet.PaymentModeAdapter adapter = (QuickCheckoutSheet.PaymentModeAdapter) this.adapter;
                QuickCheckoutSheet.PaymentModeViewHolder paymentModeViewHolder = (QuickCheckoutSheet.PaymentModeViewHolder) this.holder;
                int position = this.position;
                paymentModeViewHolder.radioButton.setChecked(true);
                // Unchecks every other holder ever bound, including ones scrolled off screen, so
                // only the tapped row stays checked.
                for (QuickCheckoutSheet.Deselectable model : adapter.boundHolders) {
                    if (model != paymentModeViewHolder) {
                        model.deselect();
                    }
                }
                QuickCheckoutSheet.PaymentModeAdapter.PaymentModeListener listener = adapter.listener;
                PaymentInitiationData toInitiationData = adapter.toInitiationData(adapter.options.get(position));
                // The sheet is reached through the listener's target; the tag then holds the same
                // data that autoselect would give for this option.
                QuickCheckoutSheet quickCheckoutSheet = (QuickCheckoutSheet) ((EventCallbackDispatcher) listener).target;
                quickCheckoutSheet.payButton.setTag(toInitiationData);
                quickCheckoutSheet.payButton.setEnabled(true);
                return;
            default:
                UpiSheet.UpiAppAdapter adapter2 = (UpiSheet.UpiAppAdapter) this.adapter;
                AppCompatRadioButton radioButton = (AppCompatRadioButton) this.holder;
                int position2 = this.position;
                radioButton.setChecked(true);
                // Storing the id and rebinding every row lets onBindViewHolder check only the
                // matching app, which unchecks the previous choice.
                adapter2.selectedAppId = adapter2.upiApps.get(position2).getAppId();
                adapter2.notifyDataSetChanged();
                CFUPIApp cfupiApp = adapter2.upiApps.get(position2);
                UpiSheet.UpiAppAdapter.UpiAppSelectionListener upiAppSelectionListener = adapter2.listener;
                String appId = cfupiApp.getAppId();
                String base64Icon = cfupiApp.getBase64Icon();
                String displayName = cfupiApp.getDisplayName();
                // payButton is assigned by SheetShowListener when the sheet is shown, so this
                // branch needs the sheet to have been shown first.
                UpiSheet upiSheet = (UpiSheet) ((CallbackAdapter) upiAppSelectionListener).target;
                // The tag always describes a UPI intent payment carrying the tapped app's id, icon
                // and display name.
                upiSheet.payButton.setTag(new UpiPaymentModeView.UpiPaymentData(PaymentMode.UPI_INTENT, appId, base64Icon, displayName));
                upiSheet.payButton.setEnabled(true);
                return;
        }

    }
}

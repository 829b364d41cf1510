/*
 * Handles a tap on a net-banking row. It records the row's nick as the adapter's selection, checks
 * this holder's radio button and unchecks every other bound holder. It then reaches the sheet
 * through the adapter's listener, tags the pay button with the bank's code, URL and display name,
 * and enables the button.
 */
package app.checkout.dialog;

import android.view.View;

import app.checkout.dialog.NetBankingBottomSheet.NetBankingAdapter;
import app.checkout.dialog.NetBankingBottomSheet.NetBankingViewHolder;
import app.callbacks.CallbackDispatcher;
import checkout.paymentmodes.NetBankingFragment;

public final class PaymentItemClickListener implements View.OnClickListener {
    public final NetBankingAdapter adapter;
    public final int position;
    public final NetBankingViewHolder holder;
    public final String urlKey;

    public PaymentItemClickListener(NetBankingAdapter adapter, int position, NetBankingViewHolder holder, String urlKey) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.urlKey = urlKey;
    }

    @Override
    public final void onClick(View v) {
        NetBankingAdapter adapter = this.adapter;
        int position = this.position;
        NetBankingViewHolder holder = this.holder;
        String urlKey = this.urlKey;
        // position was captured at bind time. It still indexes the current items, because every
        // change to items is followed by notifyDataSetChanged, which rebinds the rows with new
        // listeners.
        adapter.selectedNick = adapter.items.get(position).getNick();
        holder.radioButton.setChecked(true);
        for (NetBankingBottomSheet.Deselectable deselectable : adapter.boundHolders) {
            if (deselectable != holder) {
                deselectable.deselect();
            }
        }
        // Both casts depend on the sheet's onCreate setup; a listener of another type, or a target
        // that is not the sheet, throws ClassCastException here.
        CallbackDispatcher dispatcher = (CallbackDispatcher) adapter.selectionListener;
        int code = adapter.items.get(position).getCode();
        String display = adapter.items.get(position).getDisplay();
        NetBankingBottomSheet sheet = (NetBankingBottomSheet) dispatcher.target;
        // The tag carries everything the pay click needs about the chosen bank; enabling the
        // button only after setting it means the tag is never missing when the button is pressed.
        sheet.payButton.setTag(new NetBankingFragment.NetBankTag(code, urlKey, display));
        sheet.payButton.setEnabled(true);
    }
}

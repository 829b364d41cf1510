/*
 * Refilters the net-banking list on every edit of the search field. afterTextChanged clears the
 * selection, disables the pay button and replaces the adapter's items. The new items are the
 * options from the sheet's full list whose display name or nick contains the typed text, ignoring
 * case. The other two callbacks do nothing.
 */
package app.checkout.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class PaymentSearchWatcher implements TextWatcher {
    public final NetBankingBottomSheet sheet;

    public PaymentSearchWatcher(NetBankingBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // The selection is dropped first because the filtered list may no longer contain the
        // picked bank.
        sheet.bankAdapter.selectedNick = null;
        sheet.payButton.setEnabled(false);

        NetBankingBottomSheet dialog = sheet;
        String text = s.toString();
        Objects.requireNonNull(dialog);

        final List<PaymentOption> paymentOptions = new ArrayList<>();
        for (PaymentOption option : dialog.paymentOptions) {
            // Both sides are lowercased with the default locale. An empty text matches every
            // option, since contains("") is true, so clearing the field restores the full list.
            // For example, "ank" keeps an option displayed as "Some Bank".
            if (option.getDisplay().toLowerCase(Locale.getDefault()).contains(text.toLowerCase(Locale.getDefault())) || option.getNick().toLowerCase(Locale.getDefault()).contains(text.toLowerCase(Locale.getDefault()))) {
                paymentOptions.add(option);
            }
        }

        NetBankingBottomSheet.NetBankingAdapter adapter = sheet.bankAdapter;
        // The adapter's list is refilled in place and then fully rebound.
        adapter.items.clear();
        adapter.items.addAll(paymentOptions);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}

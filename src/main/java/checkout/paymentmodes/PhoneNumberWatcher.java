/*
 * Watches the wallet phone field. It caps typing at ten characters once ten are present and clears
 * any error on each edit. It enables the pay button only for exactly ten characters together with
 * a tagged button, and it trims over-long input back down.
 */
package checkout.paymentmodes;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

public final class PhoneNumberWatcher implements TextWatcher {
    public final WalletFragment owner;

    public PhoneNumberWatcher(WalletFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // At exactly ten characters, LengthFilter(10) blocks further typing. Any other length
        // removes every filter, so pasted text longer than ten still reaches afterTextChanged to
        // be trimmed.
        if (charSequence.length() == 10) {
            InputFilter[] inputFilters = {new InputFilter.LengthFilter(10)};
            this.owner.phoneInput.setFilters(inputFilters);
        } else {
            this.owner.phoneInput.setFilters(new InputFilter[0]);
        }

        this.owner.phoneLayout.setError("");
        this.owner.phoneLayout.setErrorEnabled(false);
        // A non-null pay button tag is also required, so ten characters alone do not enable
        // payment.
        this.owner.payButton.setEnabled(charSequence.length() == 10 && this.owner.payButton.getTag() != null);
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String numberProvided = editable.toString();
        // Longer input drops a "+91" or leading "0" prefix, otherwise it is cut to ten digits
        String trimmedNumber;
        // For example, "0" plus ten digits (11 characters) loses the 0, and "+91" plus ten digits
        // (13 characters) loses the "+91". Eleven characters with neither prefix keep the first
        // ten. setText re-enters this watcher with the shorter text, so a result still over ten is
        // trimmed again.
        if (numberProvided.length() > 10) {
            if (numberProvided.startsWith("+91")) {
                trimmedNumber = numberProvided.substring(3);
            } else if (numberProvided.startsWith("0")) {
                trimmedNumber = numberProvided.substring(1);
            } else {
                trimmedNumber = numberProvided.substring(0, 10);
            }
        } else {
            trimmedNumber = null;
        }

        if (trimmedNumber != null) {
            this.owner.phoneInput.setText(trimmedNumber);
        }
    }
}

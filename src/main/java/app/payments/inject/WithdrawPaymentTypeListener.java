/*
 * Switches the withdraw screen to bank transfer when the user presses the bank option. It checks
 * that option and unchecks the UPI one by hand, recomputes the amount state, then enables or
 * disables withdraw from amountValid.
 */
package app.payments.inject;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import app.wallet.TransferMode;
import com.drabetia.payments.ui.WithdrawEarningsActivity;
import com.google.android.material.textfield.TextInputEditText;

public final class WithdrawPaymentTypeListener implements CompoundButton.OnCheckedChangeListener {

    public final WithdrawEarningsActivity activity;

    public WithdrawPaymentTypeListener(WithdrawEarningsActivity activity){
        this.activity=activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        WithdrawEarningsActivity activity = this.activity;
        // Only react to the user's own taps, not to programmatic changes
        if (button.isPressed()) {
            String amount = String.valueOf(((TextInputEditText) activity.binding.layoutAddAmountWithdraw.etAddAmount).getText());
            // A whitespace-only amount such as "  " counts as empty, the same as "".
            boolean amountEmpty = amount.length() == 0 || kotlin.text.StringsKt.isBlank(amount);
            // This runs on any press, whatever isChecked says, so pressing the option always ends
            // on bank transfer.
            activity.transferMode = TransferMode.bank_transfer;
            ((RadioButton) activity.binding.layoutUpiOption.rbOption).setChecked(false);
            ((RadioButton) activity.binding.layoutBankOption.rbOption).setChecked(true);
            activity.onBankTransferSelected(amountEmpty, amount);
            // amountValid is read after onBankTransferSelected, so any update that call makes
            // decides the button state.
            if (activity.amountValid) {
                activity.enableWithdraw();
            } else {
                activity.disableWithdraw();
            }
        }
    }
}

/*
 * Reacts to a change in the transfer-method radio group. The UPI button sets UPI mode, shows the
 * UPI input and enables withdraw only when both amountValid and upiValid are true. Any other id,
 * including -1 when the group is cleared, sets bank transfer, hides that input and needs only
 * amountValid.
 */
package app.payments.inject;

import android.view.View;
import android.widget.RadioGroup;

import app.wallet.TransferMode;
import com.drabetia.payments.ui.WithdrawEarningsActivity;
import com.drabetia.prod.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class WithdrawRadioGroupListener implements RadioGroup.OnCheckedChangeListener {

    public final WithdrawEarningsActivity activity;


    public WithdrawRadioGroupListener(WithdrawEarningsActivity activity){
        this.activity=activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        WithdrawEarningsActivity activity = this.activity;
        String amount = String.valueOf(((TextInputEditText) activity.binding.layoutAddAmountWithdraw.etAddAmount).getText());
        int length = amount.length();
        boolean amountEmpty = true;
        // An amount of "   " is blank, so amountEmpty stays true and is passed on that way.
        if (length != 0 && !kotlin.text.StringsKt.isBlank(amount)) {
            amountEmpty = false;
        }
        if (checkedId == R.id.rgbtn_upi) {
            activity.transferMode = TransferMode.upi;
            activity.onUpiSelected(amountEmpty, amount);
            View upiInput = (TextInputLayout) activity.binding.layoutUpi.tietAddUpi;
            upiInput.setVisibility(View.VISIBLE);
            // Both flags are read after onUpiSelected runs, so the button reflects whatever that
            // call updated. A valid amount with upiValid false leaves withdraw disabled.
            if (activity.amountValid && activity.upiValid) {
                activity.enableWithdraw();
            } else {
                activity.disableWithdraw();
            }
        } else {
            activity.transferMode = TransferMode.bank_transfer;
            activity.onBankTransferSelected(amountEmpty, amount);
            View upiInput = (TextInputLayout) activity.binding.layoutUpi.tietAddUpi;
            // GONE rather than INVISIBLE, so the hidden UPI field takes no layout space.
            upiInput.setVisibility(View.GONE);
            if (activity.amountValid) {
                activity.enableWithdraw();
            } else {
                activity.disableWithdraw();
            }
        }
    }
}

/*
 * Handles two buttons on the withdraw screen, chosen by mode. Mode 0 shows a dialog that explains
 * the transfer charges. Any other mode checks the activity's amountValid, upiVerified and KYC
 * flags, then either withdraws, opens the KYC details screen or starts UPI verification through
 * the view model.
 */
package app.payments.inject;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.drabetia.prod.databinding.FragmentWithdrawBinding;
import app.dialog.CustomDialog;
import app.payments.async.VerifyUpiCoroutine;
import app.text.ViewUtils;
import com.drabetia.payments.ui.WithdrawEarningsActivity;
import com.drabetia.payments.ui.viewmodel.WithdrawEarningsViewModel;
import com.drabetia.prod.R;
import com.google.android.material.textfield.TextInputEditText;
import payments.state.WithdrawViewState;

public final class WithdrawClickListener implements View.OnClickListener {

    public final int mode;
    public final WithdrawEarningsActivity activity;

    public WithdrawClickListener(WithdrawEarningsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // Dialog explaining the UPI and bank transfer charges
                Context context = activity;
                String upiCharges = context.getString(R.string._upi_charges);
                // Each heading gets the fiord colour and the Poppins Medium font while its
                // description stays plain, and TextUtils.concat keeps those spans in the joined
                // message.
                SpannableString upiDark = ViewUtils.createStyledText(upiCharges, androidx.core.content.ContextCompat.getColor(context, R.color.fiord), androidx.core.content.res.ResourcesCompat.getFont(context, R.font.poppins_medium));
                String upiDesc = context.getString(R.string._upi_info_withdraw);
                String bankCharges = context.getString(R.string._bank_transfer_charges);
                SpannableString bank = ViewUtils.createStyledText(bankCharges, androidx.core.content.ContextCompat.getColor(context, R.color.fiord), androidx.core.content.res.ResourcesCompat.getFont(context, R.font.poppins_medium));
                String bankDesc = context.getString(R.string._bank_info_withdraw);
                CustomDialog dialog = new CustomDialog();
                CharSequence message = TextUtils.concat(upiDark, upiDesc, "\n\n", bank, bankDesc);
                String okay = context.getString(R.string.okay_got_it);
                dialog.show(context, message, okay, "", R.dimen.dimen_14_sp, new ChargesDialogListener());
                return;
            }
            default: {
                // Withdraw: check the amount, verify the UPI id when needed, then go on
                WithdrawEarningsActivity activity = this.activity;
                FragmentWithdrawBinding binding = activity.binding;
                TextInputEditText amountInput = (TextInputEditText) binding.layoutAddAmountWithdraw.etAddAmount;
                ViewUtils.hideKeyboard(amountInput);
                // An invalid amount only shows a toast; no flag or state changes.
                if (activity.amountValid) {
                    // Bank transfer needs no UPI check: with UPI not selected and no UPI id typed,
                    // it goes straight to the KYC check.
                    if (!activity.isUpiSelected() && !activity.hasUpiInput()) {
                        // The withdrawal only happens once KYC is complete; otherwise the KYC
                        // details screen opens instead.
                        if (activity.getViewModel().kycCompleted) {
                            activity.withdraw();
                        } else {
                            activity.openKycDetails();
                        }
                    } else if (activity.upiVerified) {
                        if (activity.getViewModel().kycCompleted) {
                            activity.withdraw();
                        } else {
                            activity.openKycDetails();
                        }
                    } else {
                        // Reached when a UPI id is involved but not yet verified. This click only
                        // starts verification and does not withdraw.
                        Editable text = ((TextInputEditText) activity.binding.layoutUpi.etUpiId).getText();
                        String upiId;
                        if (text != null) {
                            upiId = text.toString();
                        } else {
                            upiId = null;
                        }
                        // A null Editable skips verification without any message; any non-null
                        // text, even an empty one, is sent to verifyUpi.
                        if (upiId != null) {
                            WithdrawEarningsViewModel model = activity.getViewModel();
                            // Loading is posted before verifyUpi is called, so observers of
                            // withdrawState see it first.
                            model.withdrawState.setValue(WithdrawViewState.Loading.INSTANCE);
                            model.verifyUpi(upiId);
                        }
                    }
                } else {
                    ViewUtils.showToast(activity, "Invalid Amount");
                }
                return;
            }
        }
    }
}

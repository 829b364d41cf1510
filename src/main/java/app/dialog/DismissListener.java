/*
 * Runs cleanup when a dialog closes, choosing the handler by action: 0 invokes a stored callback,
 * and any other value cancels the two countdown timers of a payment verification dialog. Nothing
 * else in the dialog is changed on dismissal.
 */
package app.dialog;

import android.content.DialogInterface;
import android.os.CountDownTimer;

import app.checkout.dialog.PaymentVerificationDialog;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dismiss listener shared by several dialogs; {@code action} selects which handler runs.
 */
public final class DismissListener
implements DialogInterface.OnDismissListener {
    /**
     * 0 selects the callback; every other value expects target to be a PaymentVerificationDialog.
     */
    public final int action;
    public final Object target;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.action) {
            case 0: {
                kotlin.jvm.functions.Function0 onCardDismissed = (kotlin.jvm.functions.Function0)this.target;
                Intrinsics.checkNotNullParameter(onCardDismissed, "$onCardDismissed");
                onCardDismissed.invoke();
                return;
            }
            default: {
                PaymentVerificationDialog paymentVerificationDialog = (PaymentVerificationDialog)this.target;
                CountDownTimer reconTimer = paymentVerificationDialog.reconTimer;
                // Each timer is null-checked, so closing the dialog before either timer exists
                // does nothing; cancel stops any further ticks and finish calls.
                if (reconTimer != null) {
                    reconTimer.cancel();
                }
                CountDownTimer countdown = paymentVerificationDialog.countdown;
                if (countdown != null) {
                    countdown.cancel();
                }
                return;
            }
        }
    }

    public DismissListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }
}

/*
 * Drives the verification dialog's countdown clock. Each tick writes the remaining time into the
 * owner's timeText as mm:ss. On finish it shows 00:00, tells the listener that verification failed
 * and dismisses the dialog.
 */
package app.checkout.dialog;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

public final class VerificationTimer extends CountDownTimer {
    public final PaymentVerificationDialog owner;

    public VerificationTimer(PaymentVerificationDialog owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public final void onFinish() {
        TextView textView = owner.timeText;
        Locale locale = Locale.getDefault();
        Integer num = 0;
        Integer num2 = 0;
        textView.setText(String.format(locale, "%02d:%02d", num, num2));
        // The text is set and the listener is told before dismissal, so the listener runs while
        // the dialog is still showing.
        owner.listener.onPVFailed();
        owner.dismiss();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // For example, 125000 ms gives 125000 / 60000 = 2 minutes and 125 % 60 = 5 seconds, shown
        // as 02:05. Minutes are not capped at 59, but the five-minute run keeps them to one digit
        // padded to two.
        int minutes = (int) (millisUntilFinished / 60000);
        int seconds = (int) ((millisUntilFinished / 1000) % 60);

        TextView textView = owner.timeText;
        Locale locale = Locale.getDefault();
        Integer num = minutes;
        Integer num2 = seconds;
        textView.setText(String.format(locale, "%02d:%02d", num, num2));
    }
}

/*
 * When an animation ends, posts a DispatchTask built from this listener, the payment and the code
 * 5 onto the owner dialog's success view, to run one second later on that view's thread.
 * successView is assigned in the dialog's onCreate, which must therefore have run first.
 */
package app.checkout.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.cashfree.pg.ui.api.CFDropCheckoutPayment;

import app.tasks.DispatchTask;

public final class PaymentAnimationListener extends AnimatorListenerAdapter {
    public static final int DEFAULT = 0;
    public final PaymentVerificationDialog owner;
    public final CFDropCheckoutPayment payment;

    public PaymentAnimationListener(PaymentVerificationDialog owner, CFDropCheckoutPayment payment) {
        this.owner = owner;
        this.payment = payment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        View view = owner.successView;
        CFDropCheckoutPayment payment = this.payment;
        view.postDelayed(new DispatchTask(this, payment, 5), 1000);
    }
}

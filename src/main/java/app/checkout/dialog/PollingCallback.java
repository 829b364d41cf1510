/*
 * Receives polling results for the verification dialog. onComplete posts a TaskRunnable, built
 * from this callback, the payment and the code 15, to the UI thread, so the follow-up runs there.
 * onFail and onPending take no action.
 */
package app.checkout.dialog;

import com.cashfree.pg.core.api.utils.ThreadUtil;
import com.cashfree.pg.core.hidden.dao.PaymentVerificationDAO;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;

import app.dispatch.TaskRunnable;

public final class PollingCallback implements PaymentVerificationDAO.PollingListener {
    public final PaymentVerificationDialog owner;
    public final CFDropCheckoutPayment payment;

    public PollingCallback(PaymentVerificationDialog owner, CFDropCheckoutPayment payment) {
        this.owner = owner;
        this.payment = payment;
    }

    @Override
    public final void onComplete() {
        ThreadUtil.runOnUIThread(new TaskRunnable(this, payment, 15));
    }

    @Override
    public final void onFail() {
    }

    @Override
    public final void onPending() {
    }
}

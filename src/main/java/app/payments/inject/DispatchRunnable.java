/*
 * Runs one of several deferred actions chosen by an integer mode, casting its two stored objects
 * to the types that action needs. If the mode and the arguments don't match, run fails with a
 * ClassCastException. As a Runnable it does its work on whichever thread executes it, not on the
 * thread that built it.
 */
package app.payments.inject;

import android.app.Activity;
import android.database.DatabaseUtils;

import com.drabetia.payments.ui.WithdrawEarningsActivity;
import com.drabetia.payments.ui.WithdrawSuccessSheet;
import com.cashfree.pg.core.api.CFCorePaymentGatewayService;
import com.cashfree.pg.core.api.base.CFPayment;
import com.cashfree.pg.core.api.channel.CFCallbackEventBus;
import com.cashfree.pg.core.api.exception.CFException;
import com.cashfree.pg.core.api.upi.CFUPIPayment;
import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.core.hidden.CFPaymentService;
import com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.shield.android.ShieldException;

import java.io.IOException;

public final class DispatchRunnable implements Runnable {

    public final int mode;
    public final Object first;
    public final Object second;

    public DispatchRunnable(Object first, Object second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    // The mode picks which deferred action runs on the two arguments
    @Override
    public final void run() {
        switch (mode) {
            // Closes the withdraw success sheet, then reports RESULT_OK to whoever started the
            // withdraw screen and finishes it.
            case 0: {
                BottomSheetDialogFragment withdrawSuccessFragment = (WithdrawSuccessSheet) first;
                Activity activity = (WithdrawEarningsActivity) second;
                withdrawSuccessFragment.dismiss();
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                return;
            }
            // Counts the PAYMENT_EVENT rows through the store's readable database and passes true
            // to the second object when at least one row exists. An empty table gives false.
            case 1: {
                zh.a_2 store = (zh.a_2) first;
                ((wh.b_2) second).c(DatabaseUtils.queryNumEntries(store.a.getReadableDatabase(), "PAYMENT_EVENT") > 0L);
                return;
            }
            // Modes 2 to 4 hand the pair to a static method on the first argument's type.
            case 2:
                CFCallbackEventBus.e((CFCallbackEventBus) first, (CFCallbackEventBus.CFPaymentCallbackEvent) second);
                return;
            case 3:
                CFNetworkImageView.d((CFNetworkImageView) first, (byte[]) second);
                return;
            case 4:
                CFPaymentService.a((CFPaymentService) first, (CFUPIPayment) second);
                return;
            // The UI-thread runnable is only posted, so the payment call below starts on the
            // current thread without waiting for it. A CFException is printed and otherwise
            // dropped.
            case 6: {
                Activity act = (CFDropSeamlessActivity) first;
                CFPayment payment = (CFPayment) second;
                try {
                    act.runOnUiThread(new androidx.activity.d_2(act, 11));
                    CFCorePaymentGatewayService.getInstance().doPayment(act, payment);
                } catch (CFException e) {
                    e.printStackTrace();
                }
                return;
            }
            // Locking on the holder makes the null check on b and the following add one step.
            // While b is null, the provider is added to a without calling it; otherwise its get
            // result is added to b at once.
            case 7: {
                kq.p_2 pendingItems = (kq.p_2) first;
                com.google.firebase.inject.Provider supplier = (com.google.firebase.inject.Provider) second;
                synchronized (pendingItems) {
                    if (pendingItems.b == null) {
                        pendingItems.a.add(supplier);
                    } else {
                        pendingItems.b.add(supplier.get());
                    }
                }
                return;
            }
            // Modes 8 and 9 pass the value to every listener in the dispatcher's current list,
            // with the dispatcher's instance as the first argument.
            case 8: {
                ls.j_2 eventDispatcher = (ls.j_2) first;
                ls.a_2 playbackQuality = (ls.a_2) second;
                for (ms.c_2 listener : eventDispatcher.a.getListeners()) {
                    listener.c(eventDispatcher.a.getInstance(), playbackQuality);
                }
                return;
            }
            case 9: {
                ls.j_2 eventDispatcher = (ls.j_2) first;
                ls.b_2 playbackRate = (ls.b_2) second;
                for (ms.c_2 listener : eventDispatcher.a.getListeners()) {
                    listener.b(eventDispatcher.a.getInstance(), playbackRate);
                }
                return;
            }
            // Every exception thrown by g reaches the callback as a ShieldException. One that is
            // already of that type goes through unchanged; IOException and all other exceptions
            // are converted first.
            default: {
                vs.f_2 request = (vs.f_2) first;
                vs.d_2 callback = (vs.d_2) second;
                try {
                    request.g(callback);
                } catch (ShieldException e) {
                    callback.b(e);
                } catch (IOException e) {
                    callback.b(ShieldException.b(e));
                } catch (Exception e) {
                    callback.b(ShieldException.c(e));
                }
                return;
            }
        }
    }
}

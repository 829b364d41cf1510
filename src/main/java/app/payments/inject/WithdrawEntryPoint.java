/*
 * Interface with one injection call that takes the withdraw activity.
 */
package app.payments.inject;

import com.drabetia.payments.ui.WithdrawEarningsActivity;

public interface WithdrawEntryPoint {
    void inject(WithdrawEarningsActivity activity);
}

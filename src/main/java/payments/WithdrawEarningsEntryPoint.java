package payments;

import com.drabetia.payments.ui.WithdrawEarningsActivity;

/**
 * generatedComponent() must implement this, or WithdrawHiltBase's cast throws; it sets the
 * activity's injected fields.
 */
public interface WithdrawEarningsEntryPoint {
    void injectWithdrawEarningsActivity(WithdrawEarningsActivity withdrawEarningsActivity);
}

package app.payments.inject;

import com.drabetia.payments.ui.WithdrawEarningsActivity;

import app.lorrovio.BaseSessionActivity;

public abstract class WithdrawHiltBase extends BaseSessionActivity {
    public boolean injected = false;

    public WithdrawHiltBase() {
        // Registered in the constructor so injection can run during activity creation.
        addOnContextAvailableListener(new WithdrawContextListener(this));
    }

    @Override
    public final void inject() {
        // The flag prevents a second injection into the same instance.
        if (!injected) {
            injected = true;
            WithdrawEntryPoint entryPoint = (WithdrawEntryPoint) generatedComponent();
            entryPoint.inject((WithdrawEarningsActivity) this);
        }
    }
}

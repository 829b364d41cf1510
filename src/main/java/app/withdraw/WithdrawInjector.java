/*
 * Runs the withdraw activity's injection when its context becomes available. It checks and sets
 * the activity's public injected flag before it casts the generated component to
 * WithdrawEntryPoint and calls performInjection. An earlier inject() call or a repeated callback
 * therefore finds the flag set and does nothing.
 */
package app.withdraw;

import android.content.Context;

import com.drabetia.profile.withdraw.WithdrawActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Listener so that activity can inject when context is available
 */
public final class WithdrawInjector implements OnContextAvailableListener {

    public final WithdrawActivityBase activity;

    public WithdrawInjector(WithdrawActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            WithdrawEntryPoint entryPoint = (WithdrawEntryPoint) activity.generatedComponent();
            WithdrawActivity withdrawActivity = (WithdrawActivity) activity;
            entryPoint.performInjection();
        }
    }
}

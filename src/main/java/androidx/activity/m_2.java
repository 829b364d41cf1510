/*
 * Adapts a no-argument callback to the platform back-invocation interface, so each back event
 * simply invokes the stored callback.
 */
package androidx.activity;

import android.window.OnBackInvokedCallback;

import functions.DeclineCallback;
import kotlin.jvm.internal.Intrinsics;

public final class m_2 implements OnBackInvokedCallback {
    public final DeclineCallback a;

    public m_2(DeclineCallback callback) {
        super();
        a = callback;
    }

    @Override
    public final void onBackInvoked() {
        DeclineCallback callback = a;
        Intrinsics.checkNotNullParameter(callback, "$onBackInvoked");
        callback.invoke();
    }
}

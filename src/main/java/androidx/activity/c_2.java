/*
 * Forwards a newly available context to one of two activity hooks, chosen by the kind value given
 * when the listener is built.
 */
package androidx.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class c_2 implements OnContextAvailableListener {
    // Selects which activity handler receives the context
    public final int a;
    public final ComponentActivity b;

    public c_2(ComponentActivity activity, int kind) {
        a = kind;
        b = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Kind 0 calls the ComponentActivity hook; any other kind casts the activity to
        // FragmentActivity, so such a listener must hold a FragmentActivity or the cast throws
        // ClassCastException.
        switch (a) {
            case 0: {
                ComponentActivity.t0(b, context);
                return;
            }
            default: {
                androidx.fragment.app.FragmentActivity.x0((androidx.fragment.app.FragmentActivity) b, context);
                return;
            }
        }
    }
}

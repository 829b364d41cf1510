/*
 * Dialog click handler whose action is picked by an int kind fixed at construction: kind 0 closes
 * the screen hosting a HomeContainerFragment, and any other kind runs a stored callback.
 */
package app.home3;

import android.app.Activity;
import android.content.DialogInterface;

import com.drabetia.home.bottom_tab_home.HomeContainerFragment;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * The caller pairs target with kind, and nothing checks that they match until a click casts
     * target.
     */
    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        // Kind 0 requires target to be a HomeContainerFragment; every other kind requires a
        // Function0, and a mismatch throws on the cast.
        switch (this.kind) {
            default: {
                final kotlin.jvm.functions.Function0 declineCallback = (kotlin.jvm.functions.Function0)this.target;
                // Throws if the stored target was null, before the callback runs.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(declineCallback, "$onDecline");
                declineCallback.invoke();
                break;
            }
            case 0: {
                final HomeContainerFragment homeContainerFragment = (HomeContainerFragment)this.target;
                final int first_TAB_INDEX = HomeContainerFragment.FIRST_TAB_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeContainerFragment, "this$0");
                dialogInterface.dismiss();
                final Activity activity = homeContainerFragment.getActivity();
                // getActivity is null once the fragment is detached, and then the click only
                // dismisses the dialog.
                if (activity != null) {
                    activity.finish();
                    break;
                }
                break;
            }
        }
    }
}

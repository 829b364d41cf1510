/*
 * Handles key events on the opinion sheet's dialog. Releasing the back key dismisses the stored
 * dialog, then runs the owner fragment's onDismiss callback and consumes the event; any other key
 * or action passes through.
 */
package app.opinion.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import kotlin.jvm.internal.Intrinsics;

public final class DialogBackKeyListener implements DialogInterface.OnKeyListener
{
    public final Dialog dialog;
    public final OpinionsFragment owner;
    
    public DialogBackKeyListener(final Dialog dialog, final OpinionsFragment owner) {
        this.dialog = dialog;
        this.owner = owner;
    }
    
    @Override
    public final boolean onKey(final DialogInterface dialogInterface, final int n, final KeyEvent keyEvent) {
        final Dialog dialog = this.dialog;
        final OpinionsFragment owner = this.owner;
        final OpinionsFragment.Companion companion = OpinionsFragment.Companion;
        Intrinsics.checkNotNullParameter(dialog, "$this_apply");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(dialogInterface, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(keyEvent, "keyEvent");
        // Back key released: close the dialog and notify the owner.
        if (n == 4 && keyEvent.getAction() == 1) {
            dialog.dismiss();
            // The callback runs only after the dialog is dismissed, so the owner sees the dialog
            // already closed.
            owner.getOnDismiss().invoke();
            // Returning true consumes the release, so the dialog's own back handling does not also
            // run.
            return true;
        }
        return false;
    }
}

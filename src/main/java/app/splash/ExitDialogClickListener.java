/*
 * Dialog button handler that dismisses the dialog and then finishes the splash activity it was
 * built with, whichever button was pressed.
 */
package app.splash;

import android.content.DialogInterface;

import com.drabetia.splash.SplashActivity;

public final class ExitDialogClickListener implements DialogInterface.OnClickListener
{
    public ExitDialogClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    public final SplashActivity activity;
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }

}

/*
 * Dialog click handler that checks the version info for the latest APK details. When they are
 * present, it opens UpdateAppActivity with those details plus the update screen's title and
 * subtitle, then finishes the home activity.
 */
package app.home3;

import android.content.DialogInterface;
import android.content.Intent;

import com.drabetia.common.model.VersionModel;
import com.drabetia.home.bottom_tab_home.HomeContainerActivity;
import com.drabetia.updateapp.UpdateAppActivity;

public final class UpdateDialogClickListener implements DialogInterface.OnClickListener {

    public final VersionModel versionModel;
    public final HomeContainerActivity homeActivity;

    public UpdateDialogClickListener(final VersionModel versionModel, final HomeContainerActivity homeActivity) {
        this.versionModel = versionModel;
        this.homeActivity = homeActivity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        final VersionModel versionModel = this.versionModel;
        final HomeContainerActivity homeActivity = this.homeActivity;
        final int default_ZERO = HomeContainerActivity.DEFAULT_ZERO;
        // Both checks throw if a captured value is null, and the button index n is ignored.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(versionModel, "$versionModel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(homeActivity, "this$0");
        // Without APK details nothing is launched and the home activity stays open.
        if (versionModel.getLatestApkDetails() != null) {
            final Intent intent = new Intent(homeActivity, UpdateAppActivity.class);
            intent.putExtra("LATEST_APK_DETAILS", versionModel.getLatestApkDetails());
            // getUpdateAppScreenDetails must be non-null here, since its getters are called
            // without a check.
            intent.putExtra("Update_App_Title", versionModel.getUpdateAppScreenDetails().getTitle());
            intent.putExtra("Update_App_SubTitle", versionModel.getUpdateAppScreenDetails().getSubTitle());
            homeActivity.startActivity(intent);
            // Finishing after startActivity removes the home screen, so going back does not return
            // to it.
            homeActivity.finish();
        }
    }
}

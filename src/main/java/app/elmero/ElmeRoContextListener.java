package app.elmero;

import android.content.Context;

import com.drabetia.tube11.elmero.ElmeRoActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ElmeRoContextListener implements OnContextAvailableListener {
    public ElmeRoContextListener(ElmeRoBaseActivity activity) {
        this.activity = activity;
    }

    public final ElmeRoBaseActivity activity;

    @Override
    public final void onContextAvailable(Context context) {
        // This shares the injected flag with injectIfNecessary, so whichever runs first does the
        // injection and the other does nothing. The cast requires a ElmeRoActivity.
        if (!activity.injected) {
            activity.injected = true;
            ElmeRoActivityInjector injector = (ElmeRoActivityInjector) activity.generatedComponent();
            ElmeRoActivity elmeRoActivity = (ElmeRoActivity) activity;
            injector.injectElmeRoActivity();
        }
    }

}

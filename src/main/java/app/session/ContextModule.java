package app.session;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The preference files and system services read through the application context. The two file
 * names are the ones SharedPrefsPreferenceHandler deletes on logout.
 */
public final class ContextModule {

    public SharedPreferences provideSharedPreferences(Context context) {
        return context.getSharedPreferences("be_better_app_level_shared_pref", Context.MODE_PRIVATE);
    }

    public SharedPreferences provideEncryptedSharedPreferences(Context context) {
        return context.getSharedPreferences("be_better_app_level_encrypted_shared_pref", Context.MODE_PRIVATE);
    }

    public NotificationManager provideNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}

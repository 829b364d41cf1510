/*
 * Provides the token store, backed by the given shared preferences, and builds a new store on each
 * call.
 */
package fcm;

import android.content.SharedPreferences;

import app.session.SharedPrefsTokenStore;
import app.session.TokenStore;

/**
 * Where the push token is kept.
 */
public final class FcmModule {

    public TokenStore provideTokenStore(SharedPreferences sharedPreferences) {
        return new SharedPrefsTokenStore(sharedPreferences);
    }
}

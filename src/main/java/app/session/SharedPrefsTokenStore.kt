/*
 * Persists one token string under a single key in the given SharedPreferences. A read returns an
 * empty string when the key is unset, and a write goes through the KTX edit helper, which applies
 * rather than commits by default.
 */
package app.session

import android.content.SharedPreferences
import androidx.core.content.edit

class SharedPrefsTokenStore(val sharedPreferences: SharedPreferences) : TokenStore {

    companion object {
        private const val FCMTOKEN = "fcm_token"
    }

    override var token: String
        get() = sharedPreferences.getString(FCMTOKEN, "") ?: "invalid"
        set(value) {
            sharedPreferences.edit {
                putString(FCMTOKEN, value)
            }
        }
}

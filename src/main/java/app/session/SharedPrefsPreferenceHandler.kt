/*
 * Implements the preference contract over two SharedPreferences instances, one plain and one
 * encrypted, and routes every typed read through getValue. getValue picks the getter from the
 * runtime type of the default value and returns the default when the key is absent, so callers
 * cast the Any? result back to the type they passed. Writes use apply, so they reach disk
 * asynchronously, while clearAll commits synchronously and then deletes the backing files by name.
 */
package app.session

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import java.io.File
import java.io.IOException

class SharedPrefsPreferenceHandler(
    val preference: SharedPreferences,
    val encryptedPreference: SharedPreferences
) : PreferenceHandler {

    /**
     * Returns true when both backing files were deleted or, failing that, when both stores were
     * cleared. Example: both clears commit but one file delete returns false, so the result is
     * still true. Any of the three caught exceptions yields false.
     */
    override fun clearAll(context: Context): Boolean {
        return try {
            // commit writes synchronously and returns whether the write succeeded, so these two
            // results can serve as the fallback outcome below.
            val isPreferencesDeleted = preference.edit().clear().commit()
            val isEncryptedPreferencesDeleted = encryptedPreference.edit().clear().commit()
            // Build.VERSION_CODES.N is API 24, which added deleteSharedPreferences. Older versions
            // delete the XML files directly under the app's shared_prefs data directory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val isPreferencesFileDeleted = context.deleteSharedPreferences("be_better_app_level_shared_pref")
                val isEncryptedPreferencesFileDeleted = context.deleteSharedPreferences("be_better_app_level_encrypted_shared_pref")
                return (isPreferencesFileDeleted && isEncryptedPreferencesFileDeleted) ||
                        (isPreferencesDeleted && isEncryptedPreferencesDeleted)
            } else {
                val preferencesDir = File(context.applicationInfo.dataDir, "shared_prefs")
                val isPreferencesDirDeleted = File(preferencesDir, "be_better_app_level_shared_pref.xml").delete()
                val isEncryptedPreferencesDirDeleted = File(preferencesDir, "be_better_app_level_encrypted_shared_pref.xml").delete()
                return (isPreferencesDirDeleted && isEncryptedPreferencesDirDeleted) ||
                        (isPreferencesDeleted && isEncryptedPreferencesDeleted)
            }

        } catch (e: NullPointerException) {
            e.printStackTrace()
            false
        } catch (e: IOException) {
            e.printStackTrace()
            false
        } catch (e: SecurityException) {
            e.printStackTrace()
            false
        }
    }

    override fun containsKey(isEncrypted: Boolean, key: String): Boolean {
        return if (isEncrypted) encryptedPreference.contains(key)
        else preference.contains(key)
    }

    /**
     * SharedPreferences.getString throws ClassCastException when the stored value is not a string,
     * and that is reported as false. An absent key returns the default instead, so it reports
     * true.
     */
    override fun hasCustomerId(): Boolean = try {
        preference.getString("customer_id", "")
        true
    } catch (ex: ClassCastException) {
        false
    }

    /**
     * Returns whether the plain customer_id entry existed before removing it. apply updates the
     * in-memory store at once, so a later read in the same process no longer sees the key.
     */
    override fun remove(): Boolean = if (containsKey(false, "customer_id")) {
        preference.edit().run {
            remove("customer_id")
            apply()
        }
        true
    } else false

    /**
     * The Float default routes getValue to getFloat, so the cast holds. With nothing stored the
     * charge is 0.0.
     */
    override fun getCancellationCharge(): Float = getValue(
        false,
        "cancellation_charge_per_opinion", 0.0f
    ) as Float

    override fun setCancellationCharge(charge: Float) {
        preference.edit().run {
            putFloat(
                "cancellation_charge_per_opinion",
                charge
            )
            apply()
        }
    }

    /**
     * The outer apply is Kotlin's scope function. The inner apply asynchronously writes the edit.
     */
    override fun putString(isEncrypted: Boolean, key: String, value: String) {
        if (isEncrypted) encryptedPreference.edit()
            .apply { putString(key, value).apply() }
        else preference.edit().apply { putString(key, value).apply() }
    }

    override fun getString(isEncrypted: Boolean, key: String, defValue: String): String {
        return getValue(isEncrypted, key, defValue) as String
    }

    /**
     * Reads only the plain store. A non-Int value stored under the key makes the platform getInt
     * throw ClassCastException.
     */
    override fun getInt(key: String, default: Int): Int {
        return getValue(false, key, default) as Int
    }

    override fun setLocationPermissionHandled(handled: Int) {
        preference.edit().apply {
            putInt("Location_permission_handled", handled).apply()
        }
    }

    /**
     * Each branch checks containsKey first, so an absent key returns the default without calling
     * the getter. A key present with another type makes the platform getter throw
     * ClassCastException. Example: getValue(false, "customer_id", -1) takes the Int branch and
     * returns -1 when the key is missing.
     */
    fun <E> getValue(isEncrypted: Boolean, key: String, defaultValue: E?): Any? {
        // The branch follows the default's runtime type. A null default, or an unsupported type
        // such as Double, matches no is check and reaches the throwing else branch.
        return when (defaultValue) {
            is String -> {
                val defaultStringValue = defaultValue
                if (isEncrypted) {
                    if (containsKey(true, key)) {
                        // getString is declared nullable, so the elvis operator substitutes the
                        // default.
                        encryptedPreference.getString(key, defaultStringValue) ?: defaultStringValue
                    } else {
                        defaultStringValue
                    }
                } else {
                    if (containsKey(false, key)) {
                        preference.getString(key, defaultStringValue) ?: defaultStringValue
                    } else {
                        defaultStringValue
                    }
                }
            }
            is Boolean -> {
                val defaultBooleanValue = defaultValue
                if (isEncrypted) {
                    if (containsKey(true, key)) {
                        encryptedPreference.getBoolean(key, defaultBooleanValue)
                    } else {
                        defaultBooleanValue
                    }
                } else {
                    if (containsKey(false, key)) {
                        preference.getBoolean(key, defaultBooleanValue)
                    } else {
                        defaultBooleanValue
                    }
                }
            }
            is Int -> {
                val defaultIntValue = defaultValue
                if (isEncrypted) {
                    if (containsKey(true, key)) {
                        encryptedPreference.getInt(key, defaultIntValue)
                    } else {
                        defaultIntValue
                    }
                } else {
                    if (containsKey(false, key)) {
                        preference.getInt(key, defaultIntValue)
                    } else {
                        defaultIntValue
                    }
                }
            }
            is Float -> {
                val defaultFloatValue = defaultValue
                if (isEncrypted) {
                    if (containsKey(true, key)) {
                        encryptedPreference.getFloat(key, defaultFloatValue)
                    } else {
                        defaultFloatValue
                    }
                } else {
                    if (containsKey(false, key)) {
                        preference.getFloat(key, defaultFloatValue)
                    } else {
                        defaultFloatValue
                    }
                }
            }
            is Long -> {
                val defaultLongValue = defaultValue
                if (isEncrypted) {
                    if (containsKey(true, key)) {
                        encryptedPreference.getLong(key, defaultLongValue)
                    } else {
                        defaultLongValue
                    }
                } else {
                    if (containsKey(false, key)) {
                        preference.getLong(key, defaultLongValue)
                    } else {
                        defaultLongValue
                    }
                }
            }
            else -> {
                throw ClassCastException("The type casting is not available for $key")
            }
        }
    }

    override fun putBoolean(isEncrypted: Boolean, key: String, toggle: Boolean) {
        if (isEncrypted) encryptedPreference.edit()
            .apply { putBoolean(key, toggle).apply() }
        else preference.edit().apply { putBoolean(key, toggle).apply() }
    }

    override fun getBoolean(isEncrypted: Boolean, key: String): Boolean {
        // An absent key reads as false.
        return getValue(isEncrypted, key, false) as Boolean
    }

}

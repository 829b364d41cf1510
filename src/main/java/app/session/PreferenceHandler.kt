/*
 * Abstracts key-value storage over a plain and an encrypted store, chosen per call by the
 * isEncrypted flag. It adds typed helpers for the customer id, the cancellation charge and the
 * location permission state.
 */
package app.session

import android.content.Context

interface PreferenceHandler {
    fun clearAll(context: Context): Boolean

    fun containsKey(isEncrypted: Boolean, key: String): Boolean

    fun hasCustomerId(): Boolean

    fun remove(): Boolean

    fun getCancellationCharge(): Float

    fun setCancellationCharge(charge: Float)

    fun putString(isEncrypted: Boolean, key: String, value: String)

    fun getString(isEncrypted: Boolean, key: String, defValue: String): String

    fun getInt(key: String, default: Int): Int

    fun setLocationPermissionHandled(handled: Int)

    fun putBoolean(isEncrypted: Boolean, key: String, toggle: Boolean)

    fun getBoolean(isEncrypted: Boolean, key: String): Boolean

}

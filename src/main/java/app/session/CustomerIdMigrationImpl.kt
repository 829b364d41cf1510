/*
 * Converts a customer id stored as an integer into a string and reports success through the
 * suspending callback. A value already readable as a string counts as migrated. The done flag
 * lives under its own key and is handled by markMigrationDone and isMigrationDone.
 */
package app.session

import android.content.Context

class CustomerIdMigrationImpl(
    val preferenceHandler: PreferenceHandler,
    val context: Context
) : CustomerIdMigration {

    override fun markMigrationDone() {
        preferenceHandler.putBoolean(false, "isCustomerIdMigrationDone", true)
    }

    override suspend fun migrateCustomerId(
        onMigrate: suspend (Boolean) -> Unit
    ) {
        if (!preferenceHandler.hasCustomerId()) {
            val customerId =
                preferenceHandler.getInt("customer_id", -1)
            // -1 is the default passed to the read, meaning no integer was stored, so it becomes
            // an empty string.
            val stringCustomerId = if (-1 == customerId) "" else customerId.toString()
            preferenceHandler.remove()
            preferenceHandler.putString(false, "customer_id", stringCustomerId)
            val migrated = preferenceHandler.hasCustomerId()
            if (migrated) {
                onMigrate(true)
                return
            }
        } else {
            onMigrate(true)
            return
        }
        onMigrate(false)
    }

    override fun isMigrationDone(): Boolean {
        return preferenceHandler.getBoolean(false, "isCustomerIdMigrationDone")
    }

    override fun clearLegacyData(): Boolean = preferenceHandler.clearAll(context)
}

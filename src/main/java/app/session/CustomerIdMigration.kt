/*
 * Declares the contract for moving the stored customer id to a string value.
 */
package app.session

interface CustomerIdMigration {
    suspend fun migrateCustomerId(onMigrate: suspend (Boolean) -> Unit)
    fun markMigrationDone()
    fun isMigrationDone(): Boolean
    fun clearLegacyData(): Boolean
}

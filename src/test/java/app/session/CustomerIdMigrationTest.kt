/*
 * Checks under Robolectric that CustomerIdMigrationImpl rewrites a customer id stored as an int
 * under "customer_id" into a string in the same preferences, and that it then reports the
 * migration done once marked.
 */
package app.session

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomerIdMigrationTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The handler is built on this same preferences file, so ints put here are what the migration
     * reads and rewrites.
     */
    private val prefs = context.getSharedPreferences("be_better_app_level_shared_pref", Context.MODE_PRIVATE)
    private val handler = SharedPrefsPreferenceHandler(
        prefs, context.getSharedPreferences("be_better_app_level_encrypted_shared_pref", Context.MODE_PRIVATE)
    )
    private val migration = CustomerIdMigrationImpl(handler, context)

    @Test
    fun legacyIntCustomerIdIsStoredAsString() = runBlocking {
        prefs.edit().putInt("customer_id", 42).commit()
        var migrated: Boolean? = null
        // The callback's Boolean is kept so the test can check the migration reported that it ran.
        migration.migrateCustomerId { migrated = it }
        assertEquals(true, migrated)
        assertEquals("42", prefs.getString("customer_id", null))
    }

    @Test
    fun missingLegacyIdBecomesEmptyAndDoneIsRecorded() = runBlocking {
        prefs.edit().putInt("customer_id", -1).commit()
        migration.migrateCustomerId { }
        assertEquals("", prefs.getString("customer_id", null))
        migration.markMigrationDone()
        assertTrue(migration.isMigrationDone())
    }
}

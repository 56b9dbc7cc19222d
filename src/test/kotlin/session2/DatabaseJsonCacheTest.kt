/*
 * Robolectric test that sets up the app's database driver, builds a DatabaseJsonCache over the
 * database created from it, saves one JSON object under an id and loads it back. It checks that
 * the id and JSON come back as given, that the stored timestamp lies between two clock readings
 * taken around the save, and that an id never saved loads as null. After each test, the shared
 * instance in GlobalHolder, if there is one, is closed and cleared.
 */
package session2

import app.database2.DatabaseHolder
import app.database2.DatabaseProvider
import app.database2.GlobalHolder
import com.teldevo.sdk.model.db.DatabaseDriverInitializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DatabaseJsonCacheTest {
    @After
    fun closeDriver() {
        GlobalHolder.getSharedInstance()?.close()
        // Clearing as well as closing leaves no closed instance behind for a later test to pick
        // up.
        GlobalHolder.setSharedInstance(null)
    }

    @Test
    fun storedJsonReadsBackStampedAndUnknownIdGivesNull() {
        // The app's own driver set-up (model.db), then the database the repositories build over it.
        DatabaseDriverInitializer().initializeDatabase(RuntimeEnvironment.getApplication())
        val cache = DatabaseJsonCache(DatabaseHolder(DatabaseProvider.getDriver()).database)
        val json = Json.parseToJsonElement("""{"currency":"EUR","countries":["DE","AT"]}""").jsonObject

        // The timestamp check below passes only if save stamps a time read between these two
        // readings. For example, readings of 1000 and 1003 accept stamps 1000 through 1003.
        val before = System.currentTimeMillis()
        cache.save("settings", json)
        val after = System.currentTimeMillis()

        val stored = cache.load("settings")!!
        assertEquals("settings", stored.id)
        assertEquals(json, stored.json)
        assertTrue(stored.timestamp in before..after)
        assertNull(cache.load("missing"))
    }
}

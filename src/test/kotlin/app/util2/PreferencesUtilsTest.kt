/*
 * Checks that PreferencesUtils writes a map of strings into SharedPreferences and reads back only
 * the string entries. Values of other types in the same file are ignored.
 */
package app.util2

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PreferencesUtilsTest {
    @Test
    fun keepsOnlyStringValues() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("forms_data", Context.MODE_PRIVATE)
        PreferencesUtils.putAllStrings(prefs, mapOf("name" to "Ann", "city" to "Oslo"))
        // An int written directly through the editor must not appear in the result of
        // getAllStrings.
        prefs.edit().putInt("count", 3).commit()

        assertEquals(mapOf("name" to "Ann", "city" to "Oslo"), PreferencesUtils.getAllStrings(prefs))
    }
}

/*
 * Checks that parseKeyValueMap reverses Map.toString, both for a two-entry map and for the empty
 * map's "{}".
 */
package app.context

import org.junit.Assert.assertEquals
import org.junit.Test

class StringMapKtTest {

    @Test
    fun parsesMapStringFormsBackIntoMaps() {
        assertEquals(mapOf("a" to "1", "b" to "2"), mapOf("a" to "1", "b" to "2").toString().parseKeyValueMap())
        assertEquals(emptyMap<String, String>(), emptyMap<String, String>().toString().parseKeyValueMap())
    }
}

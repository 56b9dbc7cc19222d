/*
 * Checks the JSON value readers on one parsed object that JsonValues.of wraps under the path
 * "root". The require readers throw a JsonError whose subcategory names the expected type and
 * whose message is the element's path. The lenient readers give null, a fallback or an empty list
 * instead. Child and item lookups extend the path, so an error points at the exact element.
 */
package app.json

import com.teldevo.sdk.model.json.JsonError
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test

class JsonValueTest {
    private val root = JsonValues.of(
        Json.parseToJsonElement(
            """{"name":"Villa","flag":"true","ok":true,"rating":1.5,"count":3,"empty":"","items":[{"x":1}],"link":"//img.example/a.jpg"}"""
        ),
        "root"
    )

    /**
     * fail throws an AssertionError, which is not a JsonError, so a block that does not throw
     * escapes the catch and fails the test. The subcategory is compared by identity and the
     * message against the path.
     */
    private fun expectError(type: JsonErrorType, path: String, block: () -> Unit) {
        try {
            block()
            fail("expected JsonError $type")
        } catch (e: JsonError) {
            assertSame(type, e.subcategory)
            assertEquals(path, e.message)
        }
    }

    @Test
    fun requireReadersAreStrictAboutTypes() {
        assertEquals("Villa", root.getChild("name").requireString())
        assertEquals(true, root.getChild("ok").requireBoolean())
        assertEquals(3, root.getChild("count").requireInt())
        // The quoted "true" is a string, not a boolean; 1.5 is not an int; a number is not a string.
        expectError(JsonErrorType.expectedBool, "root/flag") { root.getChild("flag").requireBoolean() }
        // 1.5 fails requireInt with expectedNumber; there is no separate integer error.
        expectError(JsonErrorType.expectedNumber, "root/rating") { root.getChild("rating").requireInt() }
        expectError(JsonErrorType.expectedString, "root/count") { root.getChild("count").requireString() }
    }

    @Test
    fun lenientReadersFallBackAndPathsNameTheElement() {
        assertNull(root.getChild("missing").stringOrNull())
        // A string read as an int gives the fallback, here 7, instead of throwing.
        assertEquals(7, root.getChild("name").intOr(7))
        assertNull(root.getChild("empty").nonEmptyString())
        assertEquals("Villa", root.getChild("name").nonEmptyString())

        val x = root.getChild("items").item(0).getChild("x")
        assertEquals("root/items[0]/x", x.getPath())
        assertEquals(1, x.requireInt())
        assertEquals(emptyList<JsonValue>(), root.getChild("name").arrayOrEmpty())
        // Past the end gives a null value at the indexed path instead of throwing.
        assertEquals(true, root.getChild("items").item(5).isNull())
    }

    @Test
    fun protocolRelativeUrlsGetHttps() {
        assertEquals("https://img.example/a.jpg", root.getChild("link").requireUrl().toString())
    }
}

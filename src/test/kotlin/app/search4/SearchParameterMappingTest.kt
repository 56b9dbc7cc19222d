/*
 * Checks the query SearchParametersBuilder builds: a PERSONS value is left out while an ADULTS
 * value is sent, and a value list is sent as repeated entries under the name with [] appended.
 */
package app.search4

import app.filter3.FilterKey
import app.search.parameters.SearchParametersBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchParameterMappingTest {

    @Test
    fun buildQueryDropsDisabledFilterKeys() {
        val builder = SearchParametersBuilder()
        builder.addValue(FilterKey.ADULTS.descriptor, "2")
        builder.addValue(FilterKey.PERSONS.descriptor, "3")

        val query = builder.build().buildQuery()

        assertEquals("2", query["adults"])
        assertNull(query["persons"])
    }

    @Test
    fun buildQueryRepeatsAValueListUnderBracketedName() {
        val builder = SearchParametersBuilder()
        builder.addValues(FilterKey.AMENITY.descriptor, listOf("pool", "sauna"))

        val query = builder.build().buildQuery()

        // getAll returns every value stored under one name in insertion order; the plain name must
        // hold none.
        assertEquals(listOf("pool", "sauna"), query.getAll("properties[]"))
        assertNull(query["properties"])
    }
}

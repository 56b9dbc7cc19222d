package app.map2

import app.search.awaitAllLoaded
import app.search.stubSearchService
import com.teldevo.shared.common.search.SearchParamsBuilder
import com.teldevo.stub.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The map's filters, guests and calendar buttons (MapSearchController3) open with the first section of the
 * search's results: nothing before a search, then the filters and params the results came with.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FirstSectionLoaderTest {

    @Test
    fun mapButtonsGetTheFirstSectionsFiltersOnceResultsCame() {
        StubServer().start().use { server ->
            val service = stubSearchService(server)
            assertNull(runBlocking { loadFirstSection(service) })

            service.setSearchParams(SearchParamsBuilder.forLocation("56a734605eeb5"))
            service.awaitAllLoaded()
            val descriptor = runBlocking { loadFirstSection(service) }!!.descriptor
            assertEquals("56a734605eeb5", descriptor.filterDetails!!.locationId)
            assertEquals("56a734605eeb5", descriptor.parameters.locationId)
        }
    }
}

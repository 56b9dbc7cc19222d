/*
 * Tests AvailabilityCalendarRepository against a java.lang.reflect.Proxy of ApiService that
 * returns a fixed AvailabilityCalendarResult, together with a price cache. The tests check several
 * things: check-in durations already marked unavailable in the cache are removed, the month's last
 * day is filled in, the number of months requested, and how a backend error is reported.
 */
package app.availability

import app.context.toDate
import app.network.ApiService
import app.offer.price.CacheFactory
import com.google.gson.GsonBuilder
import com.teldevo.data.models.AvailabilityCalendarResult
import com.teldevo.shared.common.model.AvailabilityStatus
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.time.LocalDate

class AvailabilityCalendarRepositoryTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets a fresh cache.
     */
    private val cache = CacheFactory.createCache()

    /**
     * Parses the JSON once, then answers only getAvailabilityCalendar. Any other ApiService method
     * throws UnsupportedOperationException, so an unexpected call fails the test.
     */
    private fun repositoryAnswering(json: String): AvailabilityCalendarRepository {
        // Same date format as NetworkModule.provideGson (NetworkModule is not in the build).
        val result = GsonBuilder().setDateFormat("yyyy-MM-dd").create()
            .fromJson(json, AvailabilityCalendarResult::class.java)
        val handler = InvocationHandler { _, method, _ ->
            if (method.name == "getAvailabilityCalendar") Single.just(result)
            else throw UnsupportedOperationException(method.name)
        }
        val api = Proxy.newProxyInstance(
            ApiService::class.java.classLoader, arrayOf(ApiService::class.java), handler
        ) as ApiService
        return AvailabilityCalendarRepository(api, cache)
    }

    @Test
    fun removesCachedUnavailableDurationsAndDropsDatesLeftWithoutAny() {
        val july1 = LocalDate.of(2026, 7, 1)
        val july2 = LocalDate.of(2026, 7, 2)
        // Marks a 7-night stay from each of the first two days as unavailable in the cache the
        // repository reads.
        cache.markUnavailable("o1", july1.toDate(), 7)
        cache.markUnavailable("o1", july2.toDate(), 7)
        val repository = repositoryAnswering(
            """{"hasErrors":false,"content":{"allDaysAvailable":false,
               "checkInDays":{"2026-07-01":[3,7],"2026-07-02":[7]}}}"""
        )

        val calendar = repository.fetchAvailability("o1", july1, LocalDate.of(2026, 7, 31)).blockingGet()

        // The first day keeps only its 3-night stay. The second day loses its only duration, so it
        // disappears from checkInDays altogether.
        assertEquals(mapOf(july1.toDate() to listOf(3)), calendar.checkInDays)
        assertEquals(AvailabilityStatus.available().value, calendar.days!![july1.toDate()])
        assertFalse(calendar.days!![july2.toDate()] == AvailabilityStatus.available().value)
    }

    @Test
    fun lastDayOfTheMonthIsMarkedUnavailable() {
        val repository = repositoryAnswering(
            """{"hasErrors":false,"content":{"allDaysAvailable":false,"checkInDays":{"2026-07-01":[3]}}}"""
        )

        val calendar = repository.fetchAvailability("o1", LocalDate.of(2026, 7, 1), LocalDate.of(2026, 7, 15)).blockingGet()

        // The range ends mid-month, yet the month's last day is present in days and marked
        // unavailable.
        assertEquals(AvailabilityStatus.unavailable().value, calendar.days!![LocalDate.of(2026, 7, 31).toDate()])
    }

    @Test
    fun requestsEveryCalendarMonthUpToTheRangesLastDay() {
        // Captures the second argument of whatever ApiService method is called.
        var count: Any? = null
        // No method check here: every call returns an empty result.
        val api = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, _, args ->
            count = args[1]
            Single.just(AvailabilityCalendarResult())
        } as ApiService

        AvailabilityCalendarRepository(api, cache)
            .fetchAvailability("o1", LocalDate.of(2026, 7, 15), LocalDate.of(2026, 9, 10)).test()

        // The calendar API returns the start month and count further months (StubServer.availabilityCalendar).
        assertEquals(2, count)
    }

    @Test
    fun backendErrorBecomesFailedSingleWithItsMessage() {
        val repository = repositoryAnswering("""{"hasErrors":true,"errorMessage":"Offer not found"}""")

        // map<Any> widens the type so onErrorReturn can return the Throwable itself; blockingGet
        // then returns the error instead of throwing it.
        val error = repository.fetchAvailability("o1", LocalDate.of(2026, 7, 1), LocalDate.of(2026, 8, 31))
            .map<Any> { it }.onErrorReturn { it }.blockingGet()

        // Compares the exact class, so a subclass of IllegalArgumentException would not pass.
        assertEquals(IllegalArgumentException::class.java, error.javaClass)
        assertEquals("Offer not found", (error as Throwable).message)
    }
}

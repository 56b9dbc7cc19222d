/*
 * Builds the real results feed through SearchItemFeedFactory under Robolectric, with proxy stubs
 * for most collaborators, feeding it one completed section of loaded offers that carries an inline
 * filter, then reads the first list getResults emits. userSession is shared by the factory and the
 * test, so switching the inline filters off and calling refresh changes what the next list holds.
 * Offer count, the filter's applied flag and the wish list are the three inputs that feed varies.
 */
package app.search.feed

import android.content.ContextWrapper
import app.config2.DataLoader
import app.coroutine.HtgCoroutineScope
import app.coroutine.JobSource
import app.counter.CounterHolder
import app.csat.CsatEligibility
import app.debugutil.FeatureFlag
import app.di.AppConfig
import app.di.RegionPreferences
import app.dispatchers.DispatcherSource
import app.feed.model.InlineFiltersItem
import app.state.AppPersistentState
import app.storage.UserSettings
import com.teldevo.MainApplication
import com.teldevo.data.user.WishListRepository
import com.teldevo.shared.common.model.LoaderOffer
import com.teldevo.shared.common.model.OfferStatus
import com.teldevo.shared.common.model.Value
import com.teldevo.shared.common.model.feed.OfferItem
import com.teldevo.shared.common.model.filters.InlineFilters
import com.teldevo.shared.common.model.filters.ValueFilter
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.shared.common.search.SearchFeedDescriptor
import com.teldevo.shared.common.search.SearchFeedResult
import com.teldevo.shared.common.search.SearchFeedSection
import com.teldevo.shared.common.search.SearchFeedSectionStatus
import com.teldevo.shared.common.search.SearchService
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import login.UserSessionImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * The results page's feed (SearchFeedProvider, built by SearchItemFeedFactory as FIM does) puts the
 * inline filters card at the first column of the filter's row (row 9 when the filter gives no
 * position), only while the session is active and the filter itself is not applied; the card's close
 * button (session inactive, feed refreshed) leaves it out of the rebuilt feed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchFeedInlineFiltersTest {

    private val app = RuntimeEnvironment.getApplication()
    private val values = listOf(Value("pool", "Pool", false), Value("pets", "Pets allowed", false))
    /**
     * Created in setUp, after MainApplication has its base context, and passed into every factory
     * the tests build.
     */
    private lateinit var userSession: UserSessionImpl

    @Before
    fun setUp() {
        // ScreenInfo (the span lookup's column count) reads MainApplication's resources; the app
        // instance is given the test context without being started.
        val mainApplication = MainApplication()
        // ContextWrapper sends every call to its private mBase, so setting that field by
        // reflection makes this instance answer with the test application's resources.
        ContextWrapper::class.java.getDeclaredField("mBase").apply { isAccessible = true }.set(mainApplication, app)
        userSession = UserSessionImpl(app, AppConfig(app), stub(), stub(), RegionPreferences(UserSettings(app)))
    }

    /**
     * Implements interface T with a JDK proxy: a method named in answers returns its paired value
     * whatever the arguments (so overloads share one answer, and a repeated name keeps its last
     * pair), hashCode, equals and toString get identity-based answers, void methods return null,
     * and any other call throws UnsupportedOperationException so an unexpected use of a dependency
     * fails the test. For example, stub<SearchService>("getResults" to x) returns x on every
     * getResults call.
     */
    private inline fun <reified T> stub(vararg answers: Pair<String, Any?>): T {
        val byName = answers.toMap()
        return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            when {
                // Checked first, so a pair may also override hashCode, equals or toString.
                method.name in byName -> byName[method.name]
                method.name == "hashCode" -> System.identityHashCode(proxy)
                method.name == "equals" -> proxy === args?.get(0)
                method.name == "toString" -> T::class.java.simpleName
                method.returnType == Void.TYPE -> null
                else -> throw UnsupportedOperationException(method.name)
            }
        } as T
    }

    private fun feed(filter: ValueFilter, offerCount: Int = 12, wishListed: List<Offer> = emptyList()) = run {
        // Offers o1..oN, each LOADED, with the loader id equal to the offer id.
        val offers = (1..offerCount).map { LoaderOffer("o$it", null, Offer("o$it"), OfferStatus.LOADED) }
        val result = SearchFeedResult(
            listOf(
                SearchFeedSection(
                    "s1", SearchFeedSectionStatus.LOAD_COMPLETED, offers,
                    SearchFeedDescriptor(inlineFilterDetails = InlineFilters(filter)),
                )
            )
        )
        // getResults emits the one result; status and errors never emit, so the feed sees no
        // completion and no error.
        val searchService = stub<SearchService>(
            "getResults" to Observable.just(result),
            "getStatus" to Observable.never<Any>(),
            "getErrors" to Observable.never<Throwable>(),
        )
        // Answers true only for the InlineFilters flag and false for every other key.
        val remoteConfig = DataLoader { it == FeatureFlag.InlineFilters }
        // containsOffer always answers false, so the favourites test can pass only if the feed
        // takes the wish list from observeOffers.
        val wishList = stub<WishListRepository>(
            "observeOffers" to Observable.just(wishListed),
            "observeErrors" to Observable.never<Throwable>(),
            "containsOffer" to false,
        )
        // The Unconfined dispatcher runs the scope's coroutines on the calling thread until their
        // first suspension, so the list is ready when getResults is read.
        SearchItemFeedFactory(
            AppConfig(app),
            AppPersistentState(app),
            userSession,
            wishList,
            remoteConfig,
            grid.ResultsSpanSizeLookup(app),
            stub(),
            stub(),
            SearchCsatGate(remoteConfig, CsatEligibility(stub(), remoteConfig, stub()), CounterHolder()),
            HtgCoroutineScope(
                stub<JobSource>("getJob" to SupervisorJob()),
                stub<DispatcherSource>("getDispatcher" to Dispatchers.Unconfined),
            ),
        ).createFeed(searchService)
    }

    @Test
    fun inlineFiltersCardOpensRowNineWhileTheSessionIsActiveAndTheFilterIsNotApplied() {
        val feed = feed(ValueFilter.property(ValueFilter.Values(values), false))
        val items = feed.getResults().blockingFirst()

        // one column: 9 offers, the card, the other 3 offers
        assertEquals(13, items.size)
        assertEquals(12, items.count { it is OfferItem })
        // Index 9 is row nine's first column; a cast failure here means the card is missing or has
        // moved.
        val card = items[9] as InlineFiltersItem
        assertEquals(listOf("pool", "pets"), card.values.map { it.value })
        assertEquals(1, items.count { it is InlineFiltersItem })

        // the card's close button: session inactive, feed refreshed -> rebuilt without the card
        userSession.setInlineFiltersShown(false)
        // After refresh, the first emission read is the rebuilt list without the card.
        feed.refresh()
        val rebuilt = feed.getResults().blockingFirst()
        assertEquals(12, rebuilt.size)
        assertTrue(rebuilt.all { it is OfferItem })
    }

    @Test
    fun anAppliedFilterOrTooFewRowsShowNoCard() {
        val applied = feed(ValueFilter.property(ValueFilter.Values(values), true)).getResults().blockingFirst()
        assertEquals(0, applied.count { it is InlineFiltersItem })

        // With 9 offers in one column, rows 0..8 are all offers and there is no row 9 to open, so
        // no card is added and the size stays 9.
        val short = feed(ValueFilter.property(ValueFilter.Values(values), false), offerCount = 9).getResults().blockingFirst()
        assertEquals(0, short.count { it is InlineFiltersItem })
        assertEquals(9, short.size)
    }

    @Test
    fun onlyWishListedOffersShowAsFavourites() {
        // The applied filter keeps the card out, so only offers are compared.
        val items = feed(ValueFilter.property(ValueFilter.Values(values), true), wishListed = listOf(Offer("o2")))
            .getResults().blockingFirst()

        assertEquals(listOf("o2"), items.filterIsInstance<OfferItem>().filter { it.isAddedToWishlist }.map { it.offer.id })
    }
}

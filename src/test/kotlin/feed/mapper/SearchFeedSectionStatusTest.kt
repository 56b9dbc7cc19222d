/*
 * Builds SearchListSection values with fixed search parameters, a chosen status and chosen offer
 * ids, plus a map of loaded offers keyed by section and offer id. It then checks
 * toSearchFeedSectionStatus and toSearchFeedDescriptor on them. The helpers fill every other field
 * with fixed or empty values, so each test varies only the status, the offer list, the loaded map
 * or the alternative data.
 */
package feed.mapper

import app.data2.GeoPoint
import app.offer.model.Offer2
import app.offer.model.OfferStatus2
import app.search.list.SearchListSection
import app.search.list.SearchListSectionStatus
import app.search.list.SectionOfferId
import app.search.parameters.SearchParametersBuilder
import app.searchlist.SearchList
import com.teldevo.shared.common.search.SearchFeedSectionStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import search2.AlternativeData
import search2.AlternativeName
import search2.Search
import search2.SearchOffer

/**
 * SearchFeedAssembler takes each SERP section's feed status from toSearchFeedSectionStatus; only
 * LOAD_COMPLETED makes the section report isAllLoaded.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchFeedSectionStatusTest {

    private val parameters = SearchParametersBuilder().build()
    /**
     * All three stages are complete. Tests copy this status with one flag off to leave the
     * completed case.
     */
    private val done = SearchListSectionStatus(searchCompleted = true, pollCompleted = true, alternativeDataCompleted = true)

    /**
     * Each offer id becomes a SearchOffer with an empty set and the same point, so the offers
     * differ only by id.
     */
    private fun section(id: String, status: SearchListSectionStatus, offerIds: List<String>) =
        SearchListSection(
            id = id,
            searchParameters = parameters,
            status = status,
            search = Search(
                title = "Mallorca",
                offers = offerIds.map { SearchOffer(it, emptySet(), GeoPoint(39.6, 2.9)) },
                popularDestinations = emptyList(),
                filterDetails = null,
                inlineFilterDetails = null,
                liveSearchTokens = emptyList(),
                story = null,
                ranking = null,
                analyticsContext = null,
            ),
            alternativeData = null,
        )

    /**
     * An Offer2 for id with every OfferStatus2 flag true and every optional part null.
     */
    private fun offer(id: String) = Offer2(
        id, parameters, OfferStatus2(true, true, true, true, true),
        null, null, null, null, null, null
    )

    /**
     * Keys pair sectionId with each offer id, so the same offer id under another section is a
     * different key.
     */
    private fun loaded(sectionId: String, vararg offerIds: String): Map<SectionOfferId, Offer2> =
        offerIds.associate { SectionOfferId(sectionId, it) to offer(it) }

    @Test
    fun completedOnlyWhenFullyCompletedAndEveryOfferOfThisSectionIsLoaded() {
        val s1 = section("s1", done, listOf("1", "2", "3"))

        // Example: status done and offers 1, 2 and 3 all loaded under s1 give LOAD_COMPLETED. In
        // the last case, offer 3 is loaded only under s2, which leaves s1 with 2 of its 3 offers.
        assertEquals(SearchFeedSectionStatus.LOAD_COMPLETED, s1.toSearchFeedSectionStatus(loaded("s1", "1", "2", "3")))
        // 2 of 3 loaded: still loading
        assertEquals(SearchFeedSectionStatus.LOAD_STARTED, s1.toSearchFeedSectionStatus(loaded("s1", "1", "2")))
        // offers loaded for another section don't count for this one
        assertEquals(
            SearchFeedSectionStatus.LOAD_STARTED,
            s1.toSearchFeedSectionStatus(loaded("s1", "1", "2") + loaded("s2", "3"))
        )
    }

    @Test
    fun notFullyCompletedIsStartedOnlyOnceTheSearchHasReturned() {
        // One offer is loaded, so any status short of LOAD_COMPLETED comes from the section status
        // alone.
        val all = loaded("s1", "1")

        // Search and alternative data are done but polling is not: LOAD_STARTED.
        val polling = section("s1", done.copy(pollCompleted = false), listOf("1"))
        assertEquals(SearchFeedSectionStatus.LOAD_STARTED, polling.toSearchFeedSectionStatus(all))

        // Nothing is complete, not even the search: LOAD_NOT_STARTED.
        val notSearched = section("s1", SearchListSectionStatus(false, false, false), listOf("1"))
        assertEquals(SearchFeedSectionStatus.LOAD_NOT_STARTED, notSearched.toSearchFeedSectionStatus(all))
    }

    /** A section's parent index points into the main section's alternatives, which hold only those with data. */
    @Test
    fun alternativeIndexSkipsAlternativesWithoutData() {
        // Every argument but the name is fixed.
        fun alternative(name: String) =
            AlternativeData(true, AlternativeName(name), parameters, "h", "s", "a", emptyList(), "o", "a")
        val noData = section("a0", done, emptyList())
        val withData = section("a1", done, emptyList()).copy(alternativeData = alternative("type"))
        // Alternatives are listed as a0 then a1, so a1 sits at position 1 in the list.
        val list = SearchList("l", section("main", done, emptyList()), listOf(noData, withData))

        // Both !! fail the test if a1 gets no parent id or no index.
        val index = withData.toSearchFeedDescriptor(list).parentSectionId!!.alternativeSearchesIndex!!
        val parentAlternatives = list.main.toSearchFeedDescriptor(list).alternativeSearches!!

        // The index must point at a1's entry, named type. An index that counted a0 would be 1 and
        // fall past the single entry.
        assertEquals("type", parentAlternatives[index].name)
    }
}

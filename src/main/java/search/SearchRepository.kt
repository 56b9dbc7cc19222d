/*
 * Implements the search service over ApiService, with each method passing the params' location id
 * and exported map to one endpoint. Filtered polling and nearby-with-filters reshape their input
 * first. Nearby-with-filters also post-processes the results, copying the analytics schema onto
 * each offer and logging offers that lack a general title.
 */
package search

import app.config2.SearchService2
import app.format.EnvironmentSettings
import app.errors2.logThrowable
import app.network.ApiService
import com.teldevo.data.webservices.search.requests.PollRequest
import com.teldevo.feature.story.api.StoryRequestHeaders
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.model.SearchDetailsResult
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.shared.common.search.SearchParamsKey
import com.teldevo.shared.common.search.edit
import com.teldevo.shared.common.search.read
import com.teldevo.shared.common.search.toExportMap
import io.reactivex.Single

class SearchRepository(
    private val mainApi: ApiService,
    private val environmentSettings: EnvironmentSettings,
) : SearchService2 {

    override fun searchHotels(searchParams: SearchParams) =
        mainApi.getAlternativeSearchData(searchParams.locationId, searchParams.toExportMap())

    override fun searchRegions(searchParams: SearchParams) =
        mainApi.getFilters(searchParams.locationId, searchParams.toExportMap())

    /**
     * Properties and types travel as separate PollRequest fields, so they are stripped from the
     * body's search map and read from a reader taken before the edit; the query map still gets the
     * full params.
     */
    override fun searchWithFilters(searchParams: SearchParams, tokens: List<String>) =
        searchParams.read().let { reader ->
            PollRequest(
                language = environmentSettings.language,
                search = searchParams.edit()
                    .removeParams(SearchParamsKey.PROPERTIES, SearchParamsKey.TYPE)
                    .toSearchParams()
                    .toExportMap(),
                tokens = tokens,
                properties = reader.properties,
                type = reader.types
            )
        }
            .let { mainApi.postPoll(it, searchParams.toExportMap()) }

    override fun searchNearby(searchParams: SearchParams) =
        mainApi.searchOffers(
            StoryRequestHeaders.getInstance.getHeaders(),
            searchParams.locationId, searchParams.toExportMap()
        )

    override fun searchNearbyWithFilters(
        searchParams: SearchParams,
        offersIds: List<String>
    ) = mainApi.getSearchDetails(
        searchParams.locationId,
        offersIds.joinToString(","),
        searchParams.toExportMap()
    ).map { it.applyContextOffers() }

    override fun searchCount(searchParams: SearchParams) =
        mainApi.getPriceHistogram(
            locationId = searchParams.locationId,
            params = searchParams.toExportMap()
        )

    override fun searchSuggestions(searchParams: SearchParams) =
        mainApi.getAlternativeSearchOffers(
            locationId = searchParams.locationId,
            params = searchParams.toExportMap()
        )

    /**
     * Only logs a missing or blank title as an error and never throws, so such offers still reach
     * the result.
     */
    private fun Offer.validateGeneralTitle() {
        if (generalTitle.isNullOrBlank()) {
            IllegalArgumentException("Offer does not have generalTitle. OfferId: $id")
                .logThrowable(AppErrorCategory.webservices)
        }
    }

    /**
     * Returns the same result after replacing its offers with copies carrying the result-level
     * context-offer schema, which is null when any link of the analytics chain is missing.
     */
    private fun SearchDetailsResult.applyContextOffers() = apply {
        setOffers(offers.map { offer ->
            offer.copy(
                analyticsSchema = analytics?.settings?.schema?.contextOffer
            ).apply { validateGeneralTitle() }
        })
    }

}

/*
 * Turns links from which the mapper can read search parameters into navigation. It may first emit
 * a MainActivity route, then an offer-details route built from the parameters, and, for map links,
 * a feed-item route, before ending the chain. Links that yield no parameters go to passToNext.
 * Both emitted routes get the same pair of new SharedDataId values.
 */
package app.deeplink

import android.net.Uri
import core.ActivityRef
import app.args.FeedItemNavigation
import app.args.OfferDetailsNavigation
import app.config2.DataLoader
import app.config2.isConfigEnabled
import app.debugutil.FeatureFlag
import app.deeplink.market.SearchDeepLinkMapper
import app.navigation.main.MainActivityNavigation
import app.tracking.Tracker
import com.teldevo.shared.common.model.DeepLinkData
import com.teldevo.shared.common.model.SearchOrigin
import com.teldevo.shared.common.model.SharedDataId
import com.teldevo.shared.common.search.SearchFiltersParams
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.shared.common.search.withoutInvalidDates
import com.teldevo.shared.common.tracking.TrackingScreen
import com.teldevo.ui.screens.main.MainActivity
import io.reactivex.subjects.Subject

class SearchDeepLinkResolver(
    tracker: Tracker,
    private val searchParamsParser: SearchDeepLinkMapper,
    private val openSearchRouteFactory: OfferDetailsNavigation,
    private val openMapRouteFactory: FeedItemNavigation,
    private val remoteConfig: DataLoader,
) : AbstractDeepLinkResolver(tracker) {

    override suspend fun handle(
        activity: ActivityRef,
        uri: Uri,
        data: DeepLinkData?,
        subject: Subject<Any>,
    ) {
        super.handle(activity, uri, data, subject)

        // The mapper receives both the link and any data an earlier resolver supplied, such as
        // data fetched by the API lookup.
        val searchParams = searchParamsParser.resolveSearchParams(uri, data)

        if (searchParams.isNotEmpty()) {
            val isOfferUri = searchParamsParser.isSearchUri(uri, searchParams)
            if (isTrackingEnabled) {
                tracker.beginScreen(TrackingScreen.DEEPLINK_RESOLVE)
                    .withCategoryActionLabel(
                        "deeplink_invocation",
                        if (isOfferUri) "deeplink_offer" else "deeplink_search",
                        uri.toString()
                    )
                    .send()
            }

            // Outside MainActivity, a route that opens MainActivity with clearTask set is emitted
            // before the search routes.
            if (activity !is MainActivity) {
                subject.onNext(MainActivityNavigation(clearTask = true))
            }
            // A new pair of ids is created for each link, and both routes below receive this same
            // pair.
            val offersDataId = SharedDataId()
            val filtersDataId = SharedDataId()
            // The raw parameters are wrapped as filter params and passed through
            // withoutInvalidDates before they reach the route.
            val filtersParams: SearchParams = SearchFiltersParams(searchParams).withoutInvalidDates()
            // Opening the selected offer needs both an offer link and the OfferDeepLinkToDetails
            // flag. With the flag off, an offer link opens like a search, though tracking above
            // still labels it deeplink_offer.
            val toOffer = isOfferUri &&
                    remoteConfig.isConfigEnabled(FeatureFlag.OfferDeepLinkToDetails)
            val searchOrigin = SearchOrigin.NEW
            val args = OfferDetailsNavigation.OfferDetailsArgs(
                sharedDataId = offersDataId,
                searchSessionId = filtersDataId,
                searchParams = filtersParams,
                openSelectedOffer = toOffer,
                searchOrigin = searchOrigin,
            )
            val openOfferRoute = openSearchRouteFactory.create(args)
            subject.onNext(openOfferRoute)
            // For a map link, the feed-item route is emitted after the offer route and carries the
            // same two ids, with no visible index.
            if (searchParamsParser.isMapUri(uri)) {
                val openMapRoute = openMapRouteFactory.create(
                    FeedItemNavigation.FeedItemArgs(
                        visibleFeedItemSearchIndex = null,
                        sharedDataId = offersDataId,
                        searchSessionId = filtersDataId,
                    )
                )
                subject.onNext(openMapRoute)
            }
            // Only links that produced parameters end here; all others are passed on below.
            end(subject)
        } else {
            passToNext(activity, uri, data, subject)
        }
    }
}

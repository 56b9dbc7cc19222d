package app.offers.details

import app.config2.DataLoader
import app.feed.offers.OffersCollector
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.shared.common.search.SearchStatus
import io.reactivex.Observable

/**
 * [OfferDetailsLoader] that loads a single offer through [OffersCollector]. If the loaded
 * result does not contain the requested offer, the original offer is emitted flagged for
 * an availability check.
 */
class SearchOfferRefresher(
    private val searchDetailsPolling: OffersLoader,
    private val searchDetails: DetailsLoader,
    private val remoteConfig: DataLoader,
) : OfferDetailsLoader {

    override fun load(filters: SearchParams, offer: Offer): Observable<Offer> {
        // A fresh collector per call keeps the status in takeUntil tied to this single offer.
        val offersCollector = OffersCollector(
            searchDetails = searchDetails,
            searchDetailsPolling = searchDetailsPolling,
            remoteConfig = remoteConfig,
        )

        return offersCollector
            .collectOffers(filters, listOf(offer))
            // Stop collecting as soon as the search status reports completion.
            .takeUntil(offersCollector.observeStatus().filter(SearchStatus::isCompleted))
            .flatMap { offers ->
                if (offers.isNotEmpty() && offers[0].id == offer.id) {
                    Observable.just(offers[0])
                } else {
                    Observable.just(
                        offer.copy(
                            isRemoved = true,
                        ),
                    )
                }
            }
    }
}

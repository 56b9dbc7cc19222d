/*
 * Loads one page of a session's offer ids and then chains itself to the next page until the ids
 * run out. Each page's offers are merged into the session. A failure hands the range to
 * FailedOfferState, and starting past the end moves to CompletedOfferState.
 */
package app.lifecycle.contract

import app.loading.SearchDetailsOffer
import app.loading.SearchDetailsOfferList
import app.loading.LoadState
import com.teldevo.shared.common.model.offers.Offer
import kotlin.ranges.IntRange

internal class LoadingOffersState(
    private val offerIdRange: IntRange,
) : PresenterListener {

    override fun onAttach(search: OfferSearchSession) {
        // This check also covers an empty id list: the first range starts at 0, which equals size
        // 0, so loading completes at once.
        if (offerIdRange.first >= search.offerIds.size) {
            search.setState(CompletedOfferState())
            return
        }

        // Range bounds clamped to the offer ids; the last bound is used as an exclusive end.
        val offersIdSubListRange =
            offerIdRange.first.coerceIn(0..search.offerIds.size)..
                offerIdRange.last.coerceIn(0..search.offerIds.size)

        // Example with 45 ids and page size 20: the ranges 0..20, 20..40 and 40..60, which is
        // clamped to 40..45, fetch 20, 20 and 5 ids, and the next range starts at 45 and
        // completes.
        search.searchWebService.searchNearbyWithFilters(
            search.parameters,
            search.offerIds.subList(offersIdSubListRange.first, offersIdSubListRange.last),
        )
            .map { searchResult -> searchResult.offers }
            .subscribe(
                { offer ->
                    val index = offer.associateBy(Offer::id, ::SearchDetailsOffer)

                    // Requested ids missing from the response are marked as not available.
                    search.mergeOffers(
                        SearchDetailsOfferList(
                            search.offerIds.subList(offersIdSubListRange.first, offersIdSubListRange.last)
                                .map { offerId ->
                                    index[offerId] ?: SearchDetailsOffer(
                                        offerId,
                                        null,
                                        LoadState.NOT_AVAILABLE,
                                    )
                                },
                        ),
                    )

                    // The next page starts at this page's exclusive end and loads straight away,
                    // without waiting for advance.
                    offersIdSubListRange.last.let { lastIndex ->
                        search.setState(
                            LoadingOffersState(lastIndex..(lastIndex + search.pageSize)),
                        )
                    }
                },
                { e -> search.setState(FailedOfferState(e, offersIdSubListRange)) },
            )
    }

    override fun onDetach(search: OfferSearchSession) {
    }
}

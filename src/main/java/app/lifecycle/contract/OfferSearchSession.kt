/*
 * Holds the offer details for a fixed list of ids and drives a page-loading state machine over
 * them. setState stores a state and calls its onAttach at once, and advance calls the current
 * state's onDetach. The states use mergeOffers, emitError and completeOffers to publish through
 * the offers and errors streams.
 */
package app.lifecycle.contract

import app.config2.SearchService2
import app.loading.LoadState
import app.loading.SearchDetailsOffer
import app.loading.SearchDetailsOfferList
import com.teldevo.shared.common.search.SearchParams
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.ReplaySubject

class OfferSearchSession(
    val parameters: SearchParams,
    val offerIds: List<String>,
    val searchWebService: SearchService2,
) {
    val pageSize = 20

    /**
     * Starts with one not-loaded entry per id, in the given order. Merges only replace entries, so
     * the list size never changes.
     */
    private var offerList = SearchDetailsOfferList(
        offerIds.map { SearchDetailsOffer(it, null, LoadState.NOT_LOADED) }
    )

    private val offersSubject: ReplaySubject<SearchDetailsOfferList> = ReplaySubject.create(1)
    /**
     * Errors reach only current subscribers, so one emitted before anyone subscribes is lost.
     */
    private val errorSubject: PublishSubject<Throwable> = PublishSubject.create()
    private var state: PresenterListener = InitialOfferState()

    val offers: Observable<SearchDetailsOfferList>
        get() = offersSubject
    val errors: Observable<Throwable>
        get() = errorSubject

    fun completeOffers() {
        offersSubject.onComplete()
    }

    fun setState(state: PresenterListener) {
        this.state = state
        state.onAttach(this)
    }

    fun emitError(throwable: Throwable) {
        errorSubject.onNext(throwable)
    }

    // Replaces known offers by id with the loaded ones, keeping the original order.
    fun mergeOffers(result: SearchDetailsOfferList) {
        // If the result repeats an id, the last entry wins, and ids that are not already in
        // offerList are dropped.
        val index = result.offers.associateBy { it.id }

        offerList = SearchDetailsOfferList(
            offerList.offers
                .map { detailsOffer -> index[detailsOffer.id] ?: detailsOffer }
        )

        offersSubject.onNext(offerList)
    }

    fun advance() {
        state.onDetach(this)
    }
}

/*
 * Turns pushed item lists into guest-availability results. When a list holds exactly one
 * DetailsItem, its index, search params, offer flag and id become a request, and each result is
 * published through guestsSubject. The request chain is built when observeGuests is first
 * subscribed, and observers receive results on the single scheduler. guestsSubject starts with an
 * empty GuestsResult and replays its latest value, so a late subscriber sees the most recent
 * result at once.
 */
package app.details2

import app.chat.model.ChatItem
import app.config2.OrderService
import app.errors2.HtgErrorUtils
import app.feed.model.DetailsItem
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import com.teldevo.shared.common.model.guests.Guests
import com.teldevo.shared.common.model.guests.GuestsResult
import com.teldevo.shared.common.search.SearchParams
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class GuestRequestController(
    private val bookingWebService: OrderService
) {
    /**
     * The default value means a subscriber gets a result before any request returns.
     */
    private val guestsSubject = BehaviorSubject.createDefault(GuestsResult())
    private val itemsSubject = BehaviorSubject.create<List<ChatItem>>()
    /**
     * Non-null once the request chain exists, which stops later subscriptions from building a
     * second chain.
     */
    private var subscription: Disposable? = null

    private fun isSingleDetailsItem(items: List<ChatItem>): Boolean {
        return items.size == 1 && items.first() is DetailsItem
    }

    private fun getSingleDetailsItem(items: List<ChatItem>): DetailsItem {
        return items.first() as DetailsItem
    }

    private fun toRequestData(offer: DetailsItem): GuestRequestData {
        return GuestRequestData(
            offer.searchFeedIndex,
            offer.offerSearchParams,
            offer.isJmOffer,
            offer.offerDetailsId
        )
    }

    private fun requestGuests(
        request: GuestRequestData
    ): Observable<GuestsResult> {
        // Only offers flagged isJmOffer call the service. Other offers get a GuestsResult that
        // carries just the index and no guests.
        return if (request.isJmOffer) {
            val result = GuestsResult(request.searchFeedIndex)
            (bookingWebService.searchAvailability(request.offerId, request.searchParams) as Single<Guests>)
                .map<GuestsResult>(
                   object :
                        Function<Guests, GuestsResult> {
                        override fun apply(guests: Guests): GuestsResult {
                            return GuestsResult(request.searchFeedIndex, guests)
                        }
                    }
                )
                .onErrorReturn(
                    object :
                        Function<Throwable, GuestsResult> {
                        override fun apply(t: Throwable): GuestsResult {
                            HtgErrorUtils.logThrowable(t, AppErrorCategory.details)
                            // A failed call is logged and replaced by the index-only result, so
                            // the chain keeps running.
                            return result
                        }
                    }
                )
                .toObservable()
        } else Observable.just(
            GuestsResult(request.searchFeedIndex),
        )
    }

    private fun emitResult(guestsResult: GuestsResult) {
        guestsSubject.onNext(guestsResult)
    }

    fun observeGuests(): Observable<GuestsResult> {
        return guestsSubject
            .observeOn(Schedulers.single())
            .doOnSubscribe {
                // Requests start only once the first observer subscribes
                if (subscription == null) {
                    subscribeToRequests()
                }
            }
    }

    private fun subscribeToRequests() {
        subscription = itemsSubject
            .filter(this::isSingleDetailsItem)
            .map(this::getSingleDetailsItem)
            .map(this::toRequestData)
            .distinctUntilChanged()
            .flatMap(this::requestGuests)
            .subscribe(this::emitResult)
    }

    fun pushItems(items: List<ChatItem>) {
        itemsSubject.onNext(items)
    }

    private data class GuestRequestData(
        val searchFeedIndex: SearchFeedIndex,
        val searchParams: SearchParams,
        val isJmOffer: Boolean,
        val offerId: String,
    )
}

/*
 * Keeps a signed-in user's booking orders as a live stream. refresh fetches the orders, adds
 * offers through OffersCombiner, sorts them by check-in and publishes them to ordersSubject.
 * Meanwhile stateSubject moves from REFRESHING through COMBINING to COMPLETED or FAILED. Each
 * refresh first fires refreshTrigger, which ends the previous refresh's subscriptions through
 * takeUntil. observeResults starts a refresh lazily, and loadItem fetches one order apart from
 * this cached state.
 */
package app.booking.orders

import app.config2.DataLoader
import app.config2.OrderService
import app.config2.isConfigDisabled
import app.debugutil.FeatureFlag
import app.di.UserSession
import app.errors2.HtgErrorUtils
import app.ui.common.OrderFormatter
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.model.EmptyBody
import com.teldevo.shared.common.model.orders.Order
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class BookingOrdersRepository(private val bookingWebService: OrderService,
                              private val combiner: OffersCombiner,
                              private val userSession: UserSession,
                              private val remoteConfig: DataLoader) : FeedRepository {

    /**
     * Emits once at the start of every refresh, ending the previous refresh's order and
     * search-status subscriptions.
     */
    private val refreshTrigger = PublishSubject.create<EmptyBody>()
    private val stateSubject = BehaviorSubject.createDefault(FeedRepository.LoadState.STARTED)
    private var ordersSubject = BehaviorSubject.create<OrdersState>()


    override fun observeResults(): Observable<List<Order>?> {
        // A load starts only on the first observation, or on the first one after handleError has
        // swapped in a fresh subject.
        if (!ordersSubject.hasValue()) {
            refresh()
        }

        return ordersSubject
            .filter { state -> !state.isMissing }
            .map(OrdersState::orders)
    }

    override fun loadItem(orderId: String): Single<Order> {
        if (remoteConfig.isConfigDisabled(FeatureFlag.PostBooking)) {
            return Single.error(RuntimeException("Post booking disabled"))
        }

        if (userSession.id.isNullOrBlank()) {
            return Single.error(RuntimeException("userId is blank"))
        }

        return (bookingWebService.fetchOrder(userSession.id!!, orderId) as Single<Order>)
            .toObservable()
            .flatMap{combiner.loadOffersForOrders(listOf(it))
                .map { orderList ->
                    val order = orderList.firstOrNull()
                    // The combiner returns the list it was given, so this element is the same
                    // order. The assignment keeps the offer attached to it, or sets null if the
                    // list comes back empty.
                    it.orderOffer = order?.orderOffer
                    it
                }
            }.firstOrError()
    }

    override fun observeStatus(): Observable<FeedRepository.LoadState> = stateSubject

    override fun refresh() {
        resetState()
        stateSubject.onNext(FeedRepository.LoadState.REFRESHING)

        if (remoteConfig.isConfigDisabled(FeatureFlag.PostBooking)
            || !userSession.isSignedIn) {

            // A disabled feature or a signed-out user gives a loaded empty list rather than an
            // error, so observers see an empty feed.
            ordersSubject.onNext(OrdersState.OrdersStateFactory.loadedEmpty())
            stateSubject.onNext(FeedRepository.LoadState.COMPLETED)
            return
        }

        if (userSession.id.isNullOrBlank()) {
            ordersSubject.onNext(OrdersState.OrdersStateFactory.loadedEmpty())
            stateSubject.onNext(FeedRepository.LoadState.COMPLETED)
            return
        }

        (bookingWebService.getOffer(userSession.id!!) as Single<List<Order>>)
            .toObservable()
            .flatMap(combiner::loadOffersForOrders)
            .map(OrderFormatter::sortByCheckIn)
            .takeUntil(refreshTrigger)
            .subscribe(::publishOrders, ::handleError)

        // Marks COMPLETED once the offer search reports completion; until then, publishOrders
        // reports COMBINING.
        combiner.observeSearchCompleted()
            .takeUntil(refreshTrigger)
            .subscribe(::setCompletedIfDone, ::handleError)
    }

    fun resetState() {
        // Fired before the unloaded state is set, so earlier streams stop and cannot publish over
        // the new refresh.
        refreshTrigger.onNext(EmptyBody.INSTANCE)
        ordersSubject.onNext(OrdersState.OrdersStateFactory.unloaded())
        stateSubject.onNext(FeedRepository.LoadState.COMPLETED)
    }

    private fun setCompletedIfDone(done: Boolean) {
        if (done) {
            stateSubject.onNext(FeedRepository.LoadState.COMPLETED)
        }
    }

    private fun handleError(e: Throwable) {
        ordersSubject.onError(e)
        // Replacing the errored subject lets the next observeResults call start a fresh load.
        // Observers of the old subject end with this error.
        ordersSubject = BehaviorSubject.create<OrdersState>()
        stateSubject.onNext(FeedRepository.LoadState.FAILED)
        HtgErrorUtils.logThrowable(e, AppErrorCategory.orders)
    }

    private fun publishOrders(orders: List<Order>) {
        ordersSubject.onNext(OrdersState.OrdersStateFactory.loaded(orders))
        // If the search has already finished, a later order emission must not move the state back
        // to COMBINING.
        if (stateSubject.value != FeedRepository.LoadState.COMPLETED) {
            stateSubject.onNext(FeedRepository.LoadState.COMBINING)
        }
    }

    private class OrdersState private constructor(val orders: List<Order>?) {

        val isMissing: Boolean
            get() = orders == null

        companion object OrdersStateFactory {
            fun unloaded() = OrdersState(null)
            fun loaded(orders: List<Order>) = OrdersState(orders)
            fun loadedEmpty() = OrdersState(emptyList())
        }
    }
}

/*
 * Keeps an in-memory copy of the user's wishlists and their offers, loaded through mainApi and
 * webService, and exposes that copy through Rx subjects. Each refresh calls
 * loadWishListsFromServer. That method starts loading at once, fills wishListsById, publishes the
 * lists and the flattened offers, and trims the saved favourite ids. Mutations call webService,
 * then refresh and emit events on eventSubject. Each mutation and each load first emits on
 * cancelSubject, which stops any load still in flight.
 */
package com.teldevo.data.user

import app.di.UserSession
import app.network.ApiService
import app.ui.common.WishListUtils
import app.logging.AppLogger
import app.search2.SearchApi
import com.teldevo.data.models.WishListDetailsResult
import com.teldevo.data.models.WishListActionResult
import com.teldevo.shared.common.model.EmptyBody
import com.teldevo.shared.common.model.WishListResult
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.shared.common.search.SearchParams
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.SingleSubject

/**
 * This class store all lists and offers in the lists and provide observables to access.
 * It also has a conveniency list with the current wishlist used for interaction as IDs and offers.
 */
class WishListRepositoryImpl(private val mainApi: ApiService, private val webService: SearchApi, private val userSession: UserSession) :
        WishListRepository {

    /**
     * Set while fetchWishListsOnce runs, so overlapping saveOffer calls subscribe to the same
     * fetch instead of each starting their own.
     */
    private var pendingLoad: SingleSubject<Any>? = null
    
    /**
     * Held only in memory; changed through setCurrentId and read by getCurrentResult to look up
     * the cached list.
     */
    private var selectedWishListId: String? = null

    private val wishListsSubject = BehaviorSubject.create<List<WishListResult>>()
    private val offersSubject = BehaviorSubject.create<List<Offer>>()
    /**
     * Favourite wishlist ids, seeded from userSession when the repository is created; being a set,
     * an id appears at most once.
     */
    private val wishListIds = userSession.getFavourites().toMutableSet()
    private val errorSubject = PublishSubject.create<Throwable>()
    /**
     * An emission here ends an in-flight load in loadWishListsFromServer through takeUntil, so a
     * response still pending from an older load is dropped.
     */
    private val cancelSubject = PublishSubject.create<EmptyBody>()
    private val eventSubject = PublishSubject.create<WishListRepository.WishListEvent>()

    /**
     * Cache of the last loaded lists keyed by id; LinkedHashMap keeps response order, which
     * observeWishlists and getWishlistIds reflect.
     */
    private val wishListsById = LinkedHashMap<String, WishListResult>()

    private fun addOfferToWishLists(params: SearchParams?, offer: Offer, wishListIds: List<String>): Completable {
        cancelSubject.onNext(EmptyBody.INSTANCE)
        // The reload runs inside the chain, so the favourite id is stored and ADDED_OFFER is
        // emitted only after refresh's Single succeeds; a cancelled reload also counts as success.
        return webService.searchWithFilters(params, wishListIds, offer.id)
            .flatMap { refresh() }
            .ignoreElement()
            .doOnComplete { storeFirstWishListId(wishListIds) }
            .doOnComplete { eventSubject.onNext(WishListRepository.WishListEvent.ADDED_OFFER) }
    }

    // make sure that we completely remove the wishLists that were removed in server
    private fun removeNonExistingWishLists(wishLists: List<WishListResult>) {

        // Replaces the set with the filtered ids and persists it; this runs after every successful
        // load.
        val existing = WishListUtils.filterByWishLists(wishListIds, wishLists)

        wishListIds.clear()
        wishListIds.addAll(existing)

        userSession.setFavourites(wishListIds)
    }

    /**
     * We store the first list with offer as favorite.
     */
    private fun storeFirstWishListId(wishListIds: List<String>) {
        if (wishListIds.isEmpty()) {
            return
        }

        val wishListId = wishListIds[0]

        // Example: stored {a, b} with new ids [c, a] leaves just {c}; new ids [a, c] leave {a, b}
        // unchanged because a is already stored.
        if (this.wishListIds.isEmpty() || !this.wishListIds.contains(wishListId)) {
            this.wishListIds.clear()
            this.wishListIds.add(wishListId)

            userSession.setFavourites(this.wishListIds)
        }
    }

    private fun removeOfferFromWishLists(offer: Offer, wishListIds: List<String>): Completable {
        cancelSubject.onNext(EmptyBody.INSTANCE)

        // Unlike addOfferToWishLists, the event fires and refresh starts without waiting for the
        // reload, because refresh() is called for its side effect and its Single is dropped.
        return webService.saveFavorites(wishListIds, offer.id)
            .ignoreElement()
            .doOnComplete {
                eventSubject.onNext(WishListRepository.WishListEvent.REMOVED_OFFER)
            }
            .doOnComplete { refresh() }
    }

    /**
     * Resolves the ids saveOffer adds to. When none are saved, it creates a wishlist titled
     * emptyMessage, blocking on Schedulers.single, adds the new id to wishListIds and emits
     * CREATED_WISHLIST.
     */
    private fun fetchWishListsOnce(emptyMessage: String): Single<List<String>> {
        // getSavedWishlistIds() runs when this method is called, not when the Single is subscribed.
        return Single.just(getSavedWishlistIds())
            .subscribeOn(Schedulers.single())
            .flatMap {
                if (it.isEmpty()) {
                    Single.just(emptyMessage)
                        .subscribeOn(Schedulers.single())
                        .map { (webService.removeFavorite(emptyMessage) as Single<WishListActionResult>).blockingGet() }
                        .doOnSuccess { eventSubject.onNext(WishListRepository.WishListEvent.CREATED_WISHLIST) }
                        .map { wishList ->
                            wishListIds.add(wishList.wishListId)
                            // A one-element list, so both branches yield List<String>.
                            mutableListOf(wishList.wishListId)
                        }
                } else {
                    Single.just(it)
                }
            }
    }

    @Synchronized
    private fun getCachedWishLists(emptyMessage: String): Single<Any> {

        // @Synchronized makes this check and assignment atomic, so two callers arriving together
        // share one fetch.
        val load = pendingLoad ?: SingleSubject.create<Any>()

        if (pendingLoad == null) {
            pendingLoad = load
            fetchWishListsOnce(emptyMessage).subscribe(load)
        }

        // Each subscriber clears pendingLoad after it terminates, so the next call starts a fresh
        // fetch rather than reusing a finished one.
        return load.doAfterTerminate { pendingLoad = null }
    }

    private fun loadWishListsFromServer(): Single<Any> {

        // onFinish succeeds once the lists are stored or a newer load stops this one; an error goes
        // to errorSubject and to onFinish.
        val onFinish = SingleSubject.create<Any>()

        // Emitted before the chain below subscribes, so takeUntil stops only older loads and not
        // this one.
        cancelSubject.onNext(EmptyBody.INSTANCE)

        // Subscribed immediately, so loading starts when this method is called, whether or not
        // anyone subscribes to the returned Single.
        mainApi
            .getUserInfo()
            .flatMapObservable { Observable.just(it.wishlists) }
            .flatMapSingle { list ->
                val ids = WishListUtils.wishListIds(list)
                (webService.fetchFavorites(ids) as Single<WishListDetailsResult>).flatMap {
                    Single.just(it.wishlists.toList())
                }
            }
            .map {
                // The return value of attachOfferIds is not used; the same list is passed on.
                WishListUtils.attachOfferIds(it)
                return@map it
            }
            .takeUntil(cancelSubject).doOnNext {
                // store all offers in one list
                val allOffers = it
                    .map {
                        it.offers
                    }
                    .filterNotNull()
                    .filter {
                        it.isNotEmpty()
                    }
                    .fold(ArrayList<Offer>()) { acc, offers ->
                        acc.addAll(offers)
                        return@fold acc
                    }

                // Example: lists with offers [A, B], null and [C] give [A, B, C]. Null and empty
                // lists are skipped, and an offer held in two lists appears twice.
                offersSubject.onNext(allOffers)
            }
            .flatMap<Map<String, WishListResult>> {
                // If two lists share a wishListId, the later one wins.
                Observable.just(it.associateBy { it.wishListId })
            }
            .subscribe(
                { wLists ->
                    wishListsById.clear()
                    // Cleared and refilled, so lists missing from the response drop out of the
                    // cache.
                    wishListsById.putAll(wLists)

                    val result = wishListsById.values.toList()

                    wishListsSubject.onNext(result)

                    removeNonExistingWishLists(result)

                    // getUserInfo is a Single, so the stream completes after this onNext and the
                    // completion handler calls onSuccess again; SingleSubject ignores the second
                    // call. If cancelSubject fires first, only the completion handler runs.
                    onFinish.onSuccess(EmptyBody.INSTANCE)
                },
                { error ->
                    errorSubject.onNext(error)
                    onFinish.onError(error)
                },
                { onFinish.onSuccess(EmptyBody.INSTANCE) }
            )


        return onFinish
    }

    override fun renameWishlist(wishListId: String, title: String): Single<WishListActionResult> {
        return (webService.searchByLocation(wishListId, title) as Single<WishListActionResult>)
            .flatMap {
                // refresh starts the reload immediately; the rename result is returned without
                // waiting for it.
                refresh()
                Single.just(it)
            }
    }

    override fun observeErrors(): Observable<Throwable> = errorSubject

    override fun createWishlist(title: String): Single<WishListActionResult> {
        return (webService.removeFavorite(title) as Single<WishListActionResult>)
            .flatMap {
                refresh()
                Single.just(it)
            }
            .doOnSuccess { eventSubject.onNext(WishListRepository.WishListEvent.CREATED_WISHLIST) }
    }

    override fun clearWishlist(wishListId: String): Completable {
        return webService.fetchSimilar(wishListId)
            .doOnSuccess {
                refresh()
            }
            .ignoreElement()
    }

    override fun deleteWishlist(wishListId: String): Single<WishListActionResult> {
        return (webService.fetchDetails(wishListId) as Single<WishListActionResult>)
            .doOnSuccess {
                // Dropping the deleted id keeps getSavedWishlistIds from returning a list that was
                // just deleted.
                if (wishListIds.contains(wishListId)) {
                    wishListIds.remove(wishListId)
                    userSession.setFavourites(wishListIds)
                }

                refresh()
            }
    }

    override fun containsOffer(offer: Offer, wishlistsOffers: List<Offer>): Boolean {
        // Example: an offer with id 1, alias [2] and a child whose documentId is 3 matches a
        // wishlist offer with id 3.
        val offerIds = mutableListOf(offer.id)

        offer.alias?.let { offerIds.addAll(it) }

        offer.childrenData?.let { children -> offerIds.addAll(children.map { it.documentId }) }

        var found = false
        wishlistsOffers.forEach {
            if (offerIds.contains(it.id)) {
                found = true // favorite offer can be the main offer, an alias or a child offer
                // return@forEach only ends the current iteration; the loop continues, but found
                // cannot go back to false.
                return@forEach
            }
        }
        return found
    }

    override fun reset() {
        // Clears favourites and selection in memory, then starts a reload.
        wishListIds.clear()
        setCurrentId(null)
        refresh()
    }

    override fun removeOfferById(offerId: String, wishlistId: String): Completable {
        return webService.searchByCoordinates(wishlistId, offerId)
            .doOnSuccess {
                refresh()
            }
            .ignoreElement()
    }

    /**
     * Clears the current wishlist id.
     */
    override fun clearCurrentId() {
        setCurrentId(null)
    }

    override fun observeEvents(): Observable<WishListRepository.WishListEvent> = eventSubject

    /**
     * Return all wishlists offers
     */
    override fun observeOffers(): Observable<List<Offer>> {
        // A load is started only while no offers have been emitted yet; after that, each
        // subscriber gets the latest list replayed.
        if (!offersSubject.hasValue()) {
            refresh()
        }

        return offersSubject.doOnNext { AppLogger.debug("Deliver all wishlists offers result: %d offers", it.size) }
    }

    /**
     * A blank id counts as no selection.
     */
    override fun hasCurrentId(): Boolean = !getCurrentId().isNullOrBlank()

    override fun getCurrentResult(): WishListResult? {
        return getCurrentId()?.let { findWishlist(it) }
    }

    override fun findWishlist(wishListId: String): WishListResult? {
        return wishListsById[wishListId]
    }

    override fun saveOffer(emptyTitle: String, params: SearchParams?, offer: Offer): Completable {
        // The offer goes to the ids from getCachedWishLists, which may first create a wishlist
        // titled emptyTitle.
        return getCachedWishLists(emptyTitle)
            .flatMapCompletable { wishListIds -> addOfferToWishLists(params, offer, wishListIds as List<String>)}
    }

    override fun observeWishlists(): Observable<List<WishListResult>> {
        if (!wishListsSubject.hasValue()) {
            refresh()
        }
        
        return wishListsSubject
    }

    /**
     * Scans the cached lists with containsOffer, so an alias or child match also counts; ids come
     * back in cache order.
     */
    override fun findWishlistsFor(offer: Offer): List<String> {
        val ids = mutableListOf<String>()
        wishListsById.values.forEach {
            if (containsOffer(offer, it.offers)) {
                ids.add(it.wishListId)
            }
        }

        return ids
    }

    override fun removeOffer(offer: Offer, wishListId: String): Completable {
        return removeOfferFromWishLists(offer, listOf(wishListId))
            .doOnComplete {
                // in case removing from current, update wishlist ids
                if (wishListIds.contains(wishListId)) {
                    wishListIds.remove(wishListId)
                    userSession.setFavourites(wishListIds)
                }
            }
    }

    override fun getCurrentId(): String? = selectedWishListId

    override fun setCurrentId(id: String?) {
        selectedWishListId = id
    }

    /**
     * Returns the stored wishlist ids, or the first wishlist id when none are stored.
     */
    override fun getSavedWishlistIds(): List<String> {
        return if (wishListIds.isNotEmpty()) {
            // Returns a copy, so callers cannot change the set.
            wishListIds.toMutableList()
        } else {
            WishListUtils.getFirstWishListId(wishListsById.values.toMutableList())!!
        }
    }

    /**
     * Get all wishlists ids
     */
    override fun getWishlistIds(): List<String> {
        return wishListsById.keys.toList()
    }

    override fun addSearchOffer(params: SearchParams?, offer: Offer, wishListId: String): Completable = addOfferToWishLists(params, offer, listOf(wishListId))

    override fun getNames(): Array<String> = WishListUtils.labelsOf(wishListsById, getSavedWishlistIds())

    override fun deleteOffer(offer: Offer): Completable {
        // The offer is removed from every cached list that holds it, as found by findWishlistsFor
        // at call time.
        return removeOfferFromWishLists(offer, findWishlistsFor(offer))
    }

    override fun createAndAdd(title: String, params: SearchParams?, offer: Offer): Single<WishListActionResult> {
        return (webService.removeFavorite(title) as Single<WishListActionResult>)
            .flatMap {
                // toSingleDefault passes the creation result on once the add completes, so
                // CREATED_WISHLIST fires after ADDED_OFFER.
                addSearchOffer(params, offer, it.wishListId).toSingleDefault(it)
            }
            .doOnSuccess { eventSubject.onNext(WishListRepository.WishListEvent.CREATED_WISHLIST) }
    }

    override fun refresh(): Single<Any> {
        // Starts a new load now and cancels any load in progress; the returned Single only reports
        // when the new load finishes.
        return loadWishListsFromServer()
    }
}

/*
 * Acts as a WishListRepository that holds no wish lists. Queries answer with empty lists, null,
 * false or empty streams, while every add, remove, rename, create, clear, delete and lookup by id
 * throws before any Rx type is returned. Its only state is the id passed to setCurrentId, which
 * getCurrentId hands back, though hasCurrentId still reports false.
 */
package com.teldevo.data.user

import com.teldevo.shared.common.model.EmptyBody
import com.teldevo.shared.common.model.WishListResult
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.shared.common.search.SearchParams
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

/**
 * Used by DataModule when the WishList flag is off. Reads report nothing, but many members throw
 * UnsupportedOperationException synchronously, so callers must check hasCurrentId first.
 */
class EmptyWishList : WishListRepository {

    /**
     * Neither subject ever emits; observeOffers starts with one empty list, so a feed that waits
     * for the wish list still shows.
     */
    private val changesSubject = PublishSubject.create<List<Offer>>()
    /**
     * Nothing ever calls onNext or onComplete on it, so observeEvents subscribers receive neither
     * items nor completion.
     */
    private val updatesSubject = PublishSubject.create<Any>()
    /**
     * This field is read only by getCurrentId. hasCurrentId and clearCurrentId do not touch it.
     */
    private var selectedWishListId: String? = null

    override fun getSavedWishlistIds(): List<Any> =
        emptyList()

    /**
     * getNames and getWishlistIds throw, unlike getSavedWishlistIds, which returns an empty list.
     * WishListAnalyticsHelper reads wishlistIds and findWishlist, so its lookups throw against
     * this class.
     */
    override fun getNames(): Array<String> =
        throw UnsupportedOperationException()

    override fun getWishlistIds(): List<String> =
        throw UnsupportedOperationException()

    override fun getCurrentResult(): WishListResult? =
        null

    override fun getCurrentId(): String? =
        selectedWishListId
    override fun setCurrentId(value: String?) {
            selectedWishListId = value
        }

    /**
     * Succeeds at once with EmptyBody, so a chain that waits on a refresh continues without any
     * network call.
     */
    override fun refresh(): Single<EmptyBody> {
        return Single.just(EmptyBody.INSTANCE)
    }

    override fun renameWishlist(wishListId: String, title: String): Single<out Any> {
        throw UnsupportedOperationException()
    }

    override fun createWishlist(title: String): Single<out Any> {
        throw UnsupportedOperationException()
    }

    override fun clearWishlist(wishListId: String): Completable {
        throw UnsupportedOperationException()
    }

    override fun deleteWishlist(wishListId: String): Single<out Any> {
        throw UnsupportedOperationException()
    }

    /**
     * Ignores wishlistsOffers and answers false for any offer.
     */
    override fun containsOffer(offer: Offer, wishlistsOffers: List<Offer>): Boolean {
        return false
    }

    /**
     * There is nothing to clear, so reset and clearCurrentId are no-ops.
     */
    override fun reset() {
    }

    override fun removeOfferById(offerId: String, wishlistId: String): Completable {
        throw UnsupportedOperationException()
    }

    override fun observeOffers(): Observable<List<Offer>> {
        return changesSubject.startWith(emptyList<Offer>())
    }

    override fun hasCurrentId(): Boolean {
        return false
    }

    override fun observeEvents(): Observable<Any> {
        return updatesSubject
    }

    /**
     * There are no errors to report: completes at once.
     */
    override fun observeErrors(): Observable<Throwable> {
        return Observable.empty()
    }

    override fun findWishlist(wishListId: String): WishListResult? {
        throw UnsupportedOperationException()
    }

    override fun observeWishlists(): Observable<List<WishListResult>> {
        // Emits a single empty list and then completes, unlike observeOffers, whose stream stays
        // open after its first empty list.
        return Observable.just(ArrayList<WishListResult>())
    }

    override fun findWishlistsFor(offer: Offer): List<String> {
        throw UnsupportedOperationException()
    }

    override fun removeOffer(offer: Offer, wishListId: String): Completable {
        throw UnsupportedOperationException()
    }

    override fun clearCurrentId() {
    }

    override fun addSearchOffer(params: SearchParams?, offer: Offer, wishListId: String): Completable {
        throw UnsupportedOperationException()
    }

    override fun saveOffer(emptyTitle: String, params: SearchParams?, offer: Offer): Completable {
        throw UnsupportedOperationException()
    }

    override fun deleteOffer(offer: Offer): Completable {
        throw UnsupportedOperationException()
    }

    override fun createAndAdd(title: String, params: SearchParams?, offer: Offer): Single<*> {
        throw UnsupportedOperationException()
    }
}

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
 * UnsupportedOperationException synchronously, so callers must check hasWishlists first.
 */
class EmptyWishList : WishListRepository {

    /**
     * Neither subject ever emits, so observers of changes and offers wait without receiving items
     * or completion.
     */
    private val changesSubject = PublishSubject.create<Any>()
    private val updatesSubject = PublishSubject.create<Any>()
    private var selectedWishListId: String? = null

    override val allOffers: List<WishList.WishListedOffer>
        get() = emptyList()

    override val names: Array<String>
        get() = throw UnsupportedOperationException()

    override val wishListIds: List<String>
        get() = throw UnsupportedOperationException()

    override val wishListResult: WishListResult?
        get() = null

    /**
     * currentId is held in memory only and is lost with this instance.
     */
    override var currentId: String?
        get() = selectedWishListId
        set(value) {
            selectedWishListId = value
        }

    /**
     * refresh succeeds at once, so refresh callers need no flag check.
     */
    override fun refresh(): Single<EmptyBody> {
        return Single.just(EmptyBody)
    }

    override fun createWishlist(wishListId: String, title: String): Single<out Any> {
        throw UnsupportedOperationException()
    }

    override fun deleteWishlist(title: String): Single<out Any> {
        throw UnsupportedOperationException()
    }

    override fun renameWishlist(wishListId: String): Completable {
        throw UnsupportedOperationException()
    }

    override fun fetchWishlist(wishListId: String): Single<out Any> {
        throw UnsupportedOperationException()
    }

    /**
     * Returns false rather than throwing, reporting that nothing was stored.
     */
    override fun addOffer(offer: Offer, wishlistsOffers: List<WishList.WishListedOffer>): Boolean {
        return false
    }

    override fun reset() {
    }

    override fun moveOffer(oferId: String, wishlistId: String): Completable {
        throw UnsupportedOperationException()
    }

    override fun observeChanges(): Observable<Any> {
        return changesSubject
    }

    override fun hasWishlists(): Boolean {
        return false
    }

    override fun observeOffers(): Observable<Any> {
        return updatesSubject
    }

    /**
     * Emits one empty list and completes, unlike the subjects above.
     */
    override fun observeWishlists(): Observable<Any> {
        return Observable.just(ArrayList<Any>())
    }

    /**
     * findWishlist throws, so WishListAnalyticsHelper.findAnalytics cannot be used with this
     * repository.
     */
    override fun findWishlist(wishListId: String): WishListResult? {
        throw UnsupportedOperationException()
    }

    override fun observeEvents(): Observable<Any> {
        return Observable.just(ArrayList<Any>())
    }

    override fun findWishlistsFor(offer: Offer): List<String> {
        throw UnsupportedOperationException()
    }

    override fun removeOffer(offer: Offer, wishListId: String): Completable {
        throw UnsupportedOperationException()
    }

    override fun clearCache() {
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

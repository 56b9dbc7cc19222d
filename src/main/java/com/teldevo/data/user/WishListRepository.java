/*
 * Declares the wish list contract. It has synchronous lookups of names, ids, results and the
 * current id; Completable operations that add, remove or clear offers; and Single operations that
 * refresh, create, rename or delete lists. It also has Observable streams of offers, wish lists,
 * events and errors, and WishListEvent names the three event kinds.
 */
package com.teldevo.data.user;

import com.teldevo.shared.common.model.WishListResult;
import com.teldevo.shared.common.model.offers.Offer;
import com.teldevo.shared.common.search.SearchParams;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface WishListRepository {

    String[] getNames();

    List<String> findWishlistsFor(Offer offer);

    WishListResult getCurrentResult();

    WishListResult findWishlist(String name);

    List<String> getWishlistIds();

    List getSavedWishlistIds();

    String getCurrentId();

    boolean hasCurrentId();

    void setCurrentId(String id);


    void reset();

    Single refresh();

    void clearCurrentId();


    Completable deleteOffer(Offer offer);

    Completable removeOffer(Offer offer, String from);

    Completable addSearchOffer(SearchParams params, Offer offer, String into);

    boolean containsOffer(Offer offer, List<Offer> lists);

    Completable removeOfferById(String offerId, String wishListId);

    Completable saveOffer(String emptyTitle, SearchParams searchParams, Offer offer);


    Single createAndAdd(String name, SearchParams params, Offer offer);

    Single renameWishlist(String wishListId, String title);

    Single createWishlist(String title);

    Completable clearWishlist(String wishListId);

    Single deleteWishlist(String id);


    Observable<List<Offer>> observeOffers();

    Observable<List<WishListResult>> observeWishlists();

    Observable observeEvents();

    Observable<Throwable> observeErrors();


    enum WishListEvent {

        CREATED_WISHLIST,
        ADDED_OFFER,
        REMOVED_OFFER;

        /**
         * ENTRIES wraps values() through Kotlin's enumEntries, giving a read-only list of
         * CREATED_WISHLIST, ADDED_OFFER and REMOVED_OFFER in declaration order.
         */
        private final static EnumEntries ENTRIES = EnumEntriesKt.enumEntries(WishListEvent.values());

    }

}

package com.teldevo.data.user

import app.network.ApiService
import com.teldevo.data.models.WishListActionResult
import com.teldevo.data.models.WishListDetailsResult
import com.teldevo.shared.common.search.SearchParams
import com.teldevo.shared.common.search.toExportMap
import io.reactivex.Single

/**
 * The wish lists' web calls that WishListRepositoryImpl makes, on the app's ApiService: item
 * changes go through the wishlist/item endpoint (ids to add or remove), lists are created, renamed
 * and deleted by their own endpoints.
 */
class WishListWebService(private val mainApi: ApiService) {

    /** Adds the offer to the given lists; the search params go along as form fields. */
    fun saveFavorites(params: SearchParams?, wishListIds: List<String>, offerId: String): Single<WishListActionResult> =
        mainApi.updateWishListItems(wishListIds.toTypedArray(), null, offerId, params?.toExportMap() ?: emptyMap())

    /** Removes the offer from the given lists. */
    fun deleteFavorites(wishListIds: List<String>, offerId: String): Single<WishListActionResult> =
        mainApi.updateWishListItems(null, wishListIds.toTypedArray(), offerId, emptyMap())

    fun deleteOfferFromWishlist(wishListId: String, offerId: String): Single<WishListActionResult> =
        deleteFavorites(listOf(wishListId), offerId)

    /** Creates a list with the given title. */
    fun removeFavorite(title: String): Single<WishListActionResult> = mainApi.createWishList(title)

    fun fetchFavorites(wishListIds: List<String>): Single<WishListDetailsResult> =
        mainApi.getWishListDetails(wishListIds.toTypedArray())

    /** Gives the list a new title. */
    fun searchByLocation(wishListId: String, title: String): Single<WishListActionResult> =
        mainApi.updateWishList(wishListId, title)

    /** Deletes the list (wishlist/delete/{id}). */
    fun fetchDetails(wishListId: String): Single<WishListActionResult> = mainApi.deleteWishList(wishListId)

    /** Removes the list through wishlist/{id}. */
    fun fetchSimilar(wishListId: String): Single<WishListActionResult> = mainApi.removeWishList(wishListId)
}

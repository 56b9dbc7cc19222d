/*
 * Builds SearchParams as SearchFiltersParams over a fresh string map keyed mostly by
 * SearchParamsKey values. Every factory sets the location key: forLocation takes it from the
 * caller, and the other three use one fixed location id.
 */
package com.teldevo.data.models.params

import com.teldevo.data.models.SearchFiltersParams
import com.teldevo.data.models.SearchParams
import com.teldevo.data.models.SearchParamsKey

import java.util.HashMap

object SearchParamsBuilder {

    fun forWishlist(wishListId: String): SearchParams {
        var params = HashMap<String, String>()
        params[SearchParamsKey.PINBOARD_ID.value] = wishListId
        params[SearchParamsKey.LOCATION.value] = "56a734605eeb5"
        return SearchFiltersParams(params)
    }

    fun forLocation(locationId: String): SearchParams {
        var params = HashMap<String, String>()
        params[SearchParamsKey.LOCATION.value] = locationId
        return SearchFiltersParams(params)
    }

    fun forDefault(): SearchParams {
        var params = HashMap<String, String>()
        params[SearchParamsKey.LOCATION.value] = "56a734605eeb5"
        return SearchFiltersParams(params)
    }

    fun forDisabledValidation(): SearchParams {
        var params = HashMap<String, String>()
        params[SearchParamsKey.LOCATION.value] = "56a734605eeb5"
        // A raw key outside SearchParamsKey, added only by this factory on top of the default
        // location.
        params["validationCtx"] = "static"
        return SearchFiltersParams(params)
    }

}

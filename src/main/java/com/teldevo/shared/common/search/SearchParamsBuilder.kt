/*
 * Factory methods that each build a fresh HashMap of raw parameter strings and wrap it in
 * SearchFiltersParams. Four of them set the same fixed location id, forLocation uses the caller's
 * id, and forSingleStory sets none.
 */
package com.teldevo.shared.common.search

object SearchParamsBuilder {
    fun forInstantBookableOffers(): SearchParams {
        val params: MutableMap<String, String> = HashMap()
        params[SearchParamsKey.LOCATION.value] = "56a734605eeb5"
        // This entry uses a literal key rather than a SearchParamsKey value; toMap and parceling
        // carry it like any other entry.
        params["jmo"] = "1"
        return SearchFiltersParams(params)
    }

    fun forDefault(): SearchParams {
        val params: MutableMap<String, String> = HashMap()
        params[SearchParamsKey.LOCATION.value] = "56a734605eeb5"
        return SearchFiltersParams(params)
    }

    fun forLocation(locationId: String): SearchParams {
        val params: MutableMap<String, String> = HashMap()
        params[SearchParamsKey.LOCATION.value] = locationId
        return SearchFiltersParams(params)
    }

    fun forWishlist(wishListId: String): SearchParams {
        val params: MutableMap<String, String> = HashMap()
        params[SearchParamsKey.PINBOARD_ID.value] = wishListId
        params[SearchParamsKey.LOCATION.value] = "56a734605eeb5"
        return SearchFiltersParams(params)
    }

    /**
     * With no location key set, locationId on the returned params is null.
     */
    fun forSingleStory(storyId: String): SearchParams {
        val params: MutableMap<String, String> = HashMap()
        params[SearchParamsKey.STORY_ID.value] = storyId
        return SearchFiltersParams(params)
    }

    fun forDisabledValidation(): SearchParams {
        val params: MutableMap<String, String> = HashMap()
        params[SearchParamsKey.LOCATION.value] = "56a734605eeb5"
        params["validationCtx"] = "static"
        return SearchFiltersParams(params)
    }
}

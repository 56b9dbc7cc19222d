/*
 * Carries a wish-list search through Bundle state. saveState writes the service's current params
 * and the repository's current id. restoreState applies both back at most once per holder.
 */
package app.search

import android.os.Bundle
import com.teldevo.data.user.WishListRepository
import com.teldevo.shared.common.search.SearchParams

class WishListStateHolder(
    private val wishListService: WishListService,
    private val wishList: WishListRepository
) {
    companion object {
        private const val SEARCH_PARAMS_KEY = "key_wishlist_search_params"
        private const val ACTIVE_ID_KEY = "key_wishlist_active_id"
    }

    private var restored = false

    fun restoreState(bundle: Bundle?): Boolean {
        // A null bundle leaves the flag unset, so a later non-null bundle can still restore.
        if (!restored && bundle != null) {
            restored = true
            bundle.getParcelable<SearchParams>(SEARCH_PARAMS_KEY)?.let {
                wishListService.setSearchParams(it)
            }
            bundle.getString(ACTIVE_ID_KEY)?.let {
                wishList.currentId = it
            }
        }
        // Returns false whether or not anything was restored.
        return false
    }

    fun saveState(outState: Bundle) {
        outState.putParcelable(SEARCH_PARAMS_KEY, wishListService.searchParams)
        outState.putString(ACTIVE_ID_KEY, wishList.currentId)
    }
}

/*
 * States a search screen emits for wish-list actions: idle, empty, a successful add carrying the
 * offer, its list position, auth and sign-up flags and optional search params, or add and removal
 * failures carrying their throwable.
 */
package app.ui.common

import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.shared.common.search.SearchParams

sealed class SearchState {
    object Idle : SearchState()
    object Empty : SearchState()

    data class AddSuccess(
        val isAuthenticated: Boolean,
        val showSignUp: Boolean,
        val offer: Offer,
        val searchParams: SearchParams?,
        val position: Int
    ) : SearchState()

    data class AddError(val t: Throwable) : SearchState()
    data class RemovingFailed(val t: Throwable) : SearchState()
}

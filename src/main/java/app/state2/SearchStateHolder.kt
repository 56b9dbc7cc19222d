/*
 * Keeps one pending OfferDetailsArgs: updateSearch replaces it with the given search parameters
 * and origin, and consumeState returns it once, then resets it to a state with neither.
 */
package app.state2

import app.args.OfferDetailsNavigation.OfferDetailsArgs
import app.search6.SearchSharedData
import com.teldevo.shared.common.model.SearchOrigin
import com.teldevo.shared.common.model.SharedDataId
import com.teldevo.shared.common.search.SearchParams

class SearchStateHolder {
    private var currentState: OfferDetailsArgs

    init {
        currentState = createState()
    }

    val state: OfferDetailsArgs
        get() = currentState

    private fun createState(
        params: SearchParams? = null,
        origin: SearchOrigin? = null,
    ): OfferDetailsArgs = OfferDetailsArgs(
        SearchSharedData.defaultId(),
        SharedDataId(),
        searchParams = params,
        searchOrigin = origin
    )

    /**
     * A second call with no updateSearch in between returns the reset state, whose searchParams
     * and searchOrigin are both null.
     */
    fun consumeState(): OfferDetailsArgs {
        val state = currentState
        currentState = createState()
        return state
    }

    fun updateSearch(searchParams: SearchParams, searchOrigin: SearchOrigin) {
        currentState = createState(searchParams, searchOrigin)
    }
}

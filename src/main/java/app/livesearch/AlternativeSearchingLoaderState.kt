/*
 * Runs the alternative search once when the loader enters this state. On success, the loader gets
 * the new offers and tracker context and then moves into LiveSearchState with the returned tokens.
 * On failure, the loader enters ErrorState, paired with a new SearchingLoaderState.
 */
package app.livesearch

import app.lifecycle.contract.SearchStarter
import com.teldevo.shared.common.model.AlternativeSearchOffers
import com.teldevo.shared.common.model.Loader
import com.teldevo.shared.common.model.LoaderState
import com.teldevo.shared.common.model.offers.OfferPreview

internal class AlternativeSearchingLoaderState : LoaderState {
    override fun enter(loader: Loader) {
        SearchStarter(loader.searchWebService, loader.parameters).startSearch().subscribe(
            { alternatives -> onAlternativeSuccess(loader, alternatives as AlternativeSearchOffers) },
            { error -> onAlternativeError(loader, error as Throwable) })
    }

    /**
     * Empty, so a search request made while this request runs is ignored.
     */
    override fun search(loader: Loader) {
    }

    private fun onAlternativeSuccess(loader: Loader, alternatives: AlternativeSearchOffers) {
        // Missing offers or tokens become empty lists, which resets the loader to no offers
        // instead of failing.
        val offers = alternatives.offers ?: emptyList()
        loader.reset(offers.map { OfferPreview(it) }.map { it.id })
        loader.updateOfferPreviews(offers.map { OfferPreview(it) })
        loader.updateTrackerContext(alternatives.analytics)

        loader.enter(LiveSearchState(alternatives.liveSearchTokens ?: emptyList()))
    }

    private fun onAlternativeError(loader: Loader, error: Throwable) {
        loader.enter(ErrorState(error, SearchingLoaderState()))
    }
}

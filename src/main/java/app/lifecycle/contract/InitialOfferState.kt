/*
 * Starting offer state: the first advance emits the list with every offer not loaded, through an
 * empty merge, and then loads the first page.
 */
package app.lifecycle.contract

import app.loading.SearchDetailsOfferList

internal class InitialOfferState : PresenterListener {

    override fun onAttach(search: OfferSearchSession) {
    }

    override fun onDetach(search: OfferSearchSession) {
        search.mergeOffers(SearchDetailsOfferList(emptyList()))
        search.setState(LoadingOffersState(0..search.pageSize))
    }
}

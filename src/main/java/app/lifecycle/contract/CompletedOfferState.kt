/*
 * Terminal offer state: attaching completes the offer stream, and advancing then does nothing.
 */
package app.lifecycle.contract

internal class CompletedOfferState : PresenterListener {

    override fun onAttach(search: OfferSearchSession) {
        search.completeOffers()
    }

    override fun onDetach(search: OfferSearchSession) {
    }
}

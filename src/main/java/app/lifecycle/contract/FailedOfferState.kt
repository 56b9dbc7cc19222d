/*
 * Offer state after a failed page load: attaching publishes the error to the session, and the next
 * advance retries the same id range.
 */
package app.lifecycle.contract

import kotlin.ranges.IntRange

internal class FailedOfferState(private val throwable: Throwable, private val failedOfferIdRange: IntRange) : PresenterListener {

    override fun onAttach(search: OfferSearchSession) {
        search.emitError(throwable)
    }

    override fun onDetach(search: OfferSearchSession) {
        search.setState(LoadingOffersState(failedOfferIdRange))
    }
}

/*
 * Wraps a loader so a state machine can run against this wrapper while only a few calls reach the
 * wrapped loader. prioritize, updateOffers, setIncomplete and setNotAvailable are forwarded, and
 * the other updates are dropped. States entered here are kept by the wrapper, and errors are
 * logged instead of reaching the wrapped loader's error stream. getPrioritizationHints exposes the
 * hint last set by prioritize, updateOffers or reportError.
 */
package app.livesearch

import app.config2.SearchService2
import app.errors2.HtgErrorUtils as ErrorUtils
import com.teldevo.logging.AppErrorCategory
import com.teldevo.shared.common.model.AnalyticsData
import com.teldevo.shared.common.model.Loader
import com.teldevo.shared.common.model.LoaderFeedback
import com.teldevo.shared.common.model.LoaderPrioritization
import com.teldevo.shared.common.model.LoaderPrioritizationHints
import com.teldevo.shared.common.model.LoaderPrioritizationMarkers
import com.teldevo.shared.common.model.LoaderState
import com.teldevo.shared.common.model.LoaderVisitor
import com.teldevo.shared.common.model.LocationDetails
import com.teldevo.shared.common.model.Story
import com.teldevo.shared.common.model.Summary
import com.teldevo.shared.common.model.filters.Filters
import com.teldevo.shared.common.model.filters.InlineFilters
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.shared.common.model.offers.OfferPreview
import com.teldevo.shared.common.search.LegalInfo

class ForwardingLoader(private val loader: Loader) : Loader {

    /**
     * Stays null until prioritize, updateOffers or reportError sets it.
     */
    private var prioritizationHints: LoaderPrioritizationHints? = null
    /**
     * Stays null until enter is called, so triggerSearch does nothing before then.
     */
    private var state: LoaderState? = null

    /**
     * These values are read from the wrapped loader once, at construction.
     */
    override val loaderId: String = loader.loaderId
    override val parameters = loader.parameters
    override val searchWebService: SearchService2 = loader.searchWebService

    fun getPrioritizationHints(): LoaderPrioritizationHints? = prioritizationHints

    fun triggerSearch() {
        // Searches with this wrapper, so any state change the search causes applies to it,
        // not to the wrapped loader.
        state?.search(this)
    }

    /**
     * A state that completes its loader, such as IdleState, does not end the wrapped loader's
     * result stream when run through this wrapper.
     */
    override fun complete() {
        // NOOP
    }

    /**
     * The state is stored here rather than in the wrapped loader, so transitions never change the
     * wrapped loader's own state.
     */
    override fun enter(state: LoaderState) {
        this.state = state
        state.enter(this)
    }

    override fun mark(markers: LoaderPrioritizationMarkers) {
        // NOOP
    }

    override fun prioritize(hints: LoaderPrioritizationHints): LoaderPrioritization {
        // Records the requested hints before forwarding the call.
        this.prioritizationHints = hints
        return loader.prioritize(hints)
    }

    override fun reportError(throwable: Throwable) {
        ErrorUtils.logThrowable(throwable, AppErrorCategory.search)
        // An error causes the next hint to be reported instead of being forwarded.
        prioritizationHints = LoaderPrioritizationHints.next
    }

    override fun reportFeedback(feedback: LoaderFeedback) {
        // NOOP
    }

    override fun reset(offerIds: List<String>) {
        // NOOP
    }

    /**
     * Status changes are forwarded, so the wrapped loader republishes its result.
     */
    override fun setIncomplete(offerIds: List<String>) = loader.setIncomplete(offerIds)

    override fun setNotAvailable(offerIds: List<String>) = loader.setNotAvailable(offerIds)

    override fun updateFilterDetails(filters: Filters?) {
        // NOOP
    }

    override fun updateInlineFilterDetails(filters: InlineFilters?) {
        // NOOP
    }

    override fun updateLegalInfo(info: LegalInfo?) {
        // NOOP
    }

    override fun updateOfferPreviews(previews: List<OfferPreview>) {
        // NOOP
    }

    override fun updateOffers(offers: List<Offer>) {
        // The hint is set to adjust before forwarding, so it is already recorded when the wrapped
        // loader publishes.
        this.prioritizationHints = LoaderPrioritizationHints.adjust
        loader.updateOffers(offers)
    }

    override fun updatePopularDestinations(popularDestinations: List<LocationDetails>?) {
        // NOOP
    }

    override fun updatePrioritization(visitor: LoaderVisitor) {
        // NOOP
    }

    override fun updateStory(story: Story?) {
        // NOOP
    }

    override fun updateSummary(summary: Summary?) {
        // NOOP
    }

    override fun updateTrackerContext(data: AnalyticsData?) {
        // NOOP
    }
}

/*
 * Reports which sections of the details screen have scrolled into view. Two scroll-visibility
 * trackers are created: one over the observable scroll view, which gets a top inset, and a second
 * only when the binding has a sidebar scroll view. startTracking merges their distinct visibility
 * streams on the Default dispatcher. It maps each visible view id to a section name and sends it
 * as an impression, and it signals when the middle compose view appears. A single job holds the
 * running collection; starting again or stopping cancels it, while the supervisor scope stays
 * usable for the next start.
 */
package app.details2

import app.details.DetailsScreenViews
import app.errors2.HtgErrorUtils
import app.feed.model.DetailsItem
import app.search.util.ResourceFlags
import com.teldevo.logging.AppErrorCategory
import com.teldevo.ui.screens.details.DetailsBaseViewModel
import kotlinx.coroutines.rx2.asFlow
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.merge

/**
 * Tracks when sections of the details screen scroll into view
 * and forwards the results to [DetailsBaseViewModel].
 */
class DetailsImpressionTracker(
    private val viewModel: DetailsBaseViewModel,
    private val binding: DetailsScreenViews,
) {

    /**
     * Logs any uncaught exception from coroutines launched in scope under the details error
     * category.
     */
    private val exceptionHandler = CoroutineErrorReporter()
    /**
     * With SupervisorJob, a failed tracking job does not cancel the scope, so a later
     * startTracking can still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + exceptionHandler)
    /**
     * The current collection; it is cancelled before a replacement starts, so only one collection
     * reports at a time.
     */
    private var job: Job? = null

    /**
     * The inset is passed as a function, so the height is read whenever the tracker calls it
     * rather than being fixed at construction.
     */
    private val observableTracker = ScrollVisibilityTracker(
        binding.observableScrollView(),
        binding.containerThird(),
        viewModel.scrollState(),
        ::measureTopInset,
    )

    // The sidebar scroll view exists only in the landscape layout.
    private val standardTracker = binding.scrollView()?.let { scrollView ->
        ScrollVisibilityTracker(
        scrollView,
        binding.containerFifth(),
        viewModel.scrollState(),
    )
    }

    /** Starts observing scroll visibility changes and emits tracking events. */
    fun startTracking(detailsItem: DetailsItem) {
        // Only start tracking if we have offer details
        if (detailsItem.offerDetails == null) return

        // Cancelling first keeps repeat starts from stacking collectors that would report each
        // impression twice.
        job?.cancel()
        job = scope.launch {
            // Collection runs on Dispatchers.Default, so the view-model calls below are made off
            // the main thread.
            withContext(Dispatchers.Default) {
                // If there is no sidebar tracker, emptyFlow stands in and only the observable
                // tracker emits; catch logs the first error, and the merged flow then ends, so no
                // further events are reported.
                merge(
                    observableTracker.distinctVisibilityChanges().asFlow(),
                    standardTracker?.distinctVisibilityChanges()?.asFlow() ?: emptyFlow(),
                )
                    .catch { throwable ->
                        HtgErrorUtils.logThrowable(throwable, AppErrorCategory.details)
                    }
                    .collect { (targetId, visible) ->
                        targetId.sectionNameOrNull()?.let { sectionName ->
                            if (sectionName.isNotBlank() && visible) {
                                // Only becoming-visible events with a non-blank name count; for
                                // example, the reasons view turning visible reports
                                // "section_highlight", while hiding reports nothing.
                                viewModel.trackSectionImpression(detailsItem, sectionName)
                            }
                        }
                        // Checked apart from the section mapping; only visible events for the
                        // middle compose view's id trigger the callback.
                        if (targetId == binding.composeViewMiddle().id && visible) {
                            viewModel.onComposeViewVisible()
                        }
                    }
            }
        }
    }

    /**
     * Stops observing scroll visibility changes.
     */
    fun stopTracking() {
        // Cancels only the job and leaves the scope alive, so startTracking can resume later.
        job?.cancel()
    }

    /**
     * Branches are compared top to bottom against ids read from binding on each call; the first
     * match wins, and an unknown id gives null.
     */
    private fun Int.sectionNameOrNull(): String? = when (this) {
        binding.offerCardInfo().id -> "section_header"
        binding.summaryDetailsSecond().id -> "section_overview"
        binding.containerSecond().id -> "section_reward_banner"
        binding.reasonsView().id -> "section_highlight"
        binding.summaryDetailsThird().id -> "section_amenities"
        binding.tagRow().root.id -> "section_rooms"
        binding.descriptionDetails().id -> "section_about"
        binding.descriptionSecondary().id -> "section_about_property"
        binding.chipRow().root.id -> "section_optional_extras"
        binding.buttonRow().container.id -> "section_rules"
        binding.listRow().root.id -> "section_poi"
        binding.reviewRow().container.id -> "section_ratings"
        binding.footerRow().root.id -> "section_availability"
        binding.imageRow().root.id -> "section_included_services"
        binding.bannerRow().root.id -> "section_cost_breakdown"
        binding.containerFirst().id -> "section_payment"
        binding.headerRow().root.id -> "section_cancellation"
        binding.footerSection().container.id -> "section_other_offers"
        binding.badgeRow().container.id -> "section_terms"
        binding.sectionRow().container.id -> "section_host"
        binding.summaryDetailsEighth().id -> "section_floor_plan"
        binding.summaryDetailsFourth().id -> "section_house_info"
        binding.summaryDetailsSeventh().id -> "section_furniture"
        binding.summaryDetailsFirst().id -> "section_outdoor"
        binding.summaryDetailsSixth().id -> "section_nearby"
        binding.summaryDetailsNinth().id -> "section_leisure"
        binding.summaryDetailsFifth().id -> "section_safety_hygiene"
        binding.priceRow().container.id -> "section_property_id"
        binding.gridRow().root.id -> "section_owner_info"
        else -> null
    }

    /**
     * In portrait it returns the rating row's current height (a row 120 px tall gives 120); in
     * landscape it returns 0.
     */
    private fun measureTopInset(): Int {
        return if (!ResourceFlags.isLandscape(binding.root.resources)) {
            binding.ratingRow().root.height
        } else {
            0
        }
    }

    /**
     * Registered under the CoroutineExceptionHandler key, so the scope built with it uses
     * handleException for uncaught failures.
     */
    private class CoroutineErrorReporter : AbstractCoroutineContextElement(
        CoroutineExceptionHandler,
    ), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            HtgErrorUtils.logThrowable(exception, AppErrorCategory.details)
        }
    }
}

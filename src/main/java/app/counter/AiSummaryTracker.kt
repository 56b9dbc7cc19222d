/*
 * Reports through the injected Tracker which AI summary sections of a details item have loaded.
 * trackDetails checks the item's info groups and its description, and maps each non-empty summary
 * to a section label. trackOnce sends one "ai_summary"/"loaded" event per label and records the
 * label in trackedSections, so repeat calls on the same instance stay silent for labels already
 * sent.
 */
package app.counter

import app.feed.model.DetailsItem
import app.tracking.Tracker
import app.tracking.NamedContext
import com.teldevo.data.models.details.InfoGroup
import com.teldevo.shared.common.tracking.TrackingScreen

class AiSummaryTracker(private val tracker: Tracker) {

    /**
     * Labels already sent. The set only ever grows, so a label can be reported again only by a new
     * tracker instance.
     */
    private val trackedSections = mutableSetOf<String>()

    // Each section is reported at most once per tracker instance.
    private fun trackOnce(
        trackingScreen: TrackingScreen,
        trackingContexts: List<NamedContext>,
        section: String,
    ) {
        // add returns false when the label is already present. For example, a second "overview"
        // returns here before any event is built.
        if (!trackedSections.add(section)) return

        tracker.beginScreen(trackingScreen)
            .event(
                "ai_summary",
                "loaded",
                section
            )
            .withContexts(trackingContexts)
            .send()
    }

    fun trackDetails(
        trackingScreen: TrackingScreen,
        detailsItem: DetailsItem,
        trackingContexts: List<NamedContext>,
    ) {
        // Info groups that carry an AI summary
        val infoGroups = detailsItem.offerDetails?.infoGroups
            ?.filter { !it.aiSummary.isNullOrEmpty() }
            .orEmpty()
        // Group names other than house info and overview are ignored. Several groups with the same
        // name still produce only one event.
        infoGroups.forEach { infoGroup ->
            when (infoGroup.name) {
                InfoGroup.Type.SECTION_NAME_HOUSE_INFO.value -> {
                    trackOnce(trackingScreen, trackingContexts, "house_info")
                }
                InfoGroup.Type.SECTION_NAME_OVERVIEW.value -> {
                    trackOnce(trackingScreen, trackingContexts, "overview")
                }
            }
        }

        val objectSummary = detailsItem.offerDetails?.description?.objectAiSummary
        if (!objectSummary.isNullOrEmpty()) {
            trackOnce(trackingScreen, trackingContexts, "about_property")
        }

        val unitSummary = detailsItem.offerDetails?.description?.unitAiSummary
        if (!unitSummary.isNullOrEmpty()) {
            trackOnce(trackingScreen, trackingContexts, "offer_description")
        }
    }
}

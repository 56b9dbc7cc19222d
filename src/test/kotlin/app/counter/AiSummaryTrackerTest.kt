/*
 * Checks which AI-summary "loaded" events AiSummaryTracker sends for an offer's details page. The
 * tracker is a reflection proxy that answers only beginScreen. It returns a real
 * TrackingParams.Builder bound to the sink, so every event the code under test sends lands in the
 * sent list and can be read back by label. details() and group() build the details item from info
 * groups plus an object summary and a unit summary.
 */
package app.counter

import app.feed.model.DetailsItem
import app.tracking.EventParam
import app.tracking.InternalEvent
import app.tracking.Tracker
import app.tracking.TrackingParams
import app.tracking.TrackingSink
import app.tracking.attribute.UserAttribute
import com.teldevo.data.models.details.Description
import com.teldevo.data.models.details.InfoGroup
import com.teldevo.data.models.details.OfferDetails
import com.teldevo.shared.common.model.feed.OfferItem
import com.teldevo.shared.common.model.offers.Offer
import com.teldevo.shared.common.tracking.TrackingScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class AiSummaryTrackerTest {

    /**
     * Holds the params of every tracked event, in the order the sink received them.
     */
    private val sent = mutableListOf<TrackingParams>()

    private val sink = object : TrackingSink {
        override fun dispatch(tracks: List<UserAttribute>) = Unit
        override fun setUserId(userId: String) = Unit
        override fun track(event: InternalEvent, screen: TrackingScreen, params: TrackingParams) {
            sent += params
        }
    }

    // Only beginScreen is used by AiSummaryTracker; it hands out the real builder.
    private val tracker = Proxy.newProxyInstance(
        Tracker::class.java.classLoader, arrayOf(Tracker::class.java)
    ) { _, method, args ->
        require(method.name == "beginScreen") { "unexpected ${method.name}" }
        // args[0] is the screen passed to beginScreen. Any other Tracker call fails the require
        // above.
        TrackingParams.Builder(sink, InternalEvent.STRUCTURED_EVENT, args[0] as TrackingScreen)
    } as Tracker

    private fun details(groups: List<InfoGroup>, objectSummary: String?, unitSummary: String?) =
        DetailsItem(OfferItem(Offer("42"), false)).apply {
            offerDetails = OfferDetails(
                Description(null, "object", objectSummary, "unit", unitSummary),
                groups, null, null, null, null, null, null, null
            )
        }

    private fun group(name: String, aiSummary: String?) = InfoGroup("t", name, "text", aiSummary, null)

    /**
     * Each label names a section, and the assertions compare these labels in send order.
     */
    private fun labels() = sent.map { it.getParam(EventParam.LABEL) }

    @Test
    fun sendsOneLoadedEventPerSectionWithAiSummary() {
        val item = details(
            listOf(
                group("houseInfo", "house summary"),
                group("overview", "overview summary"),
                group("amenities", "not tracked"),
                group("houseInfo", "")
            ),
            objectSummary = "about",
            unitSummary = "unit"
        )

        AiSummaryTracker(tracker).trackDetails(TrackingScreen.UNKNOWN, item, emptyList())

        // Group names map to snake-case labels. Amenities sends nothing, and the second houseInfo,
        // with an empty summary, adds nothing. The object and unit summaries follow the groups as
        // about_property and offer_description.
        assertEquals(listOf("house_info", "overview", "about_property", "offer_description"), labels())
        sent.forEach {
            assertEquals("ai_summary", it.getParam(EventParam.CATEGORY))
            assertEquals("loaded", it.getParam(EventParam.ACTION))
        }
    }

    @Test
    fun skipsNullOrEmptySummaries() {
        val item = details(
            listOf(group("houseInfo", null), group("overview", "")),
            objectSummary = "",
            unitSummary = null
        )

        AiSummaryTracker(tracker).trackDetails(TrackingScreen.UNKNOWN, item, emptyList())

        assertEquals(emptyList<Any?>(), labels())
    }

    @Test
    fun reportsEachSectionOnlyOnceAcrossCalls() {
        val aiSummaryTracker = AiSummaryTracker(tracker)
        val first = details(listOf(group("overview", "summary")), objectSummary = null, unitSummary = null)
        // The second item repeats overview with a different summary and adds an object summary.
        val second = details(listOf(group("overview", "again")), objectSummary = "about", unitSummary = null)

        aiSummaryTracker.trackDetails(TrackingScreen.UNKNOWN, first, emptyList())
        aiSummaryTracker.trackDetails(TrackingScreen.UNKNOWN, second, emptyList())
        aiSummaryTracker.trackDetails(TrackingScreen.UNKNOWN, second, emptyList())

        // Deduplication is per section and lives in the tracker instance. Overview is sent once
        // from the first call and about_property once from the second. The third call sends
        // nothing.
        assertEquals(listOf("overview", "about_property"), labels())
    }
}

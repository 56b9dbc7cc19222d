/*
 * Checks OfferLabelsBuilder's label list: sales arguments first in their given order, then a
 * center distance label, then a water distance label, with blank center texts and far water
 * distances dropped.
 */
package app.ui.common

import com.teldevo.shared.common.model.offers.Distance
import com.teldevo.shared.common.model.offers.Offer
import org.junit.Assert.assertEquals
import org.junit.Test
import sales.SalesArgument

class OfferLabelsBuilderTest {
    private val builder = OfferLabelsBuilder()

    /**
     * Builds an offer whose distances map holds center (at a fixed 1500, with the text as given)
     * and water, each only when its argument is not null.
     */
    private fun offer(center: String?, water: Distance?) = Offer(
        id = "o1",
        distances = listOfNotNull(
            center?.let { "center" to Distance(1500, it) },
            water?.let { "water" to it },
        ).toMap(),
    )

    @Test
    fun salesLabelsKeepTheirOrderThenCenterThenWater() {
        val sales = listOf(
            SalesArgument("free_cancellation", "check", "Free cancellation", null, "Until 3 days before"),
            SalesArgument("highDemand", "fire", "High demand", null, null),
        )

        // Center at 1500 and water at 300 are both kept, so four labels come out.
        val labels = builder.buildLabels(offer("2 km to center", Distance(300, "300 m to the sea")), sales)

        assertEquals(
            listOf("free_cancellation", "highDemand", "distance_to_center", "distance_to_water"),
            labels.map { it.typeName },
        )
        assertEquals(
            listOf("Free cancellation", "High demand", "2 km to center", "300 m to the sea"),
            labels.map { it.label },
        )
        // Distance labels use center and water as their icons.
        assertEquals(listOf("check", "fire", "center", "water"), labels.map { it.iconName })
        // The tooltip text comes from the fifth SalesArgument value.
        assertEquals("Until 3 days before", labels[0].tootTipText)
    }

    @Test
    fun nullSalesLabelsGiveOnlyTheDistanceLabels() {
        // Null sales arguments are read as none.
        val labels = builder.buildLabels(offer("2 km to center", null), null)

        assertEquals(listOf("distance_to_center"), labels.map { it.typeName })
        assertEquals(listOf("2 km to center"), labels.map { it.label })
    }

    @Test
    fun blankOrFarDistancesAddNoLabel() {
        // an empty center text, and water beyond the offer's 1000 m threshold
        assertEquals(emptyList<Any>(), builder.buildLabels(offer("", Distance(1001, "1 km to the sea")), null))
        // water at exactly 1000 m is still shown, after no center label
        assertEquals(
            listOf("distance_to_water"),
            builder.buildLabels(offer(null, Distance(1000, "1 km to the sea")), emptyList()).map { it.typeName },
        )
    }
}

/*
 * Checks that OfferItemPriceFeedImpl's per-offer stream filters published items by offer id: of
 * three publishes, only the o1 item sent after subscribing reaches the o1 stream.
 */
package app.search.feed

import com.teldevo.shared.common.model.feed.OfferItem
import com.teldevo.shared.common.model.offers.Offer
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test

class OfferItemPriceFeedImplTest {

    @Test
    fun theStreamOfOneOfferCarriesOnlyThatOffersItems() {
        val feed = OfferItemPriceFeedImpl()
        feed.publish(OfferItem(Offer("o2"), false))
        // The cast lets map read each item's offer id; the test observer records every id from
        // then on.
        @Suppress("UNCHECKED_CAST")
        val seen = (feed.getStream("o1") as Observable<OfferItem>).map { it.getOfferId() }.test()
        feed.publish(OfferItem(Offer("o1"), false))
        feed.publish(OfferItem(Offer("o2"), false))

        seen.assertValues("o1")
        assertEquals(0, seen.errorCount())
    }
}

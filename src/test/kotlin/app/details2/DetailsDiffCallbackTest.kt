/*
 * Compares one-item old and new lists of DetailsItem cards for the same offer through
 * DetailsDiffCallback. A wishlist toggle keeps the item's identity but changes its contents, and
 * the payload lists OTHER then GALLERY. Expanding the card changes only OTHER.
 */
package app.details2

import app.feed.model.DetailsItem
import com.teldevo.shared.common.model.feed.OfferItem
import com.teldevo.shared.common.model.offers.Offer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DetailsDiffCallbackTest {
    /**
     * Both cards use the offer id h-berlin-1 and differ only in the wishlist flag.
     */
    private fun card(wishlisted: Boolean) = DetailsItem(OfferItem(Offer("h-berlin-1"), wishlisted))

    @Test
    fun aWishlistToggleKeepsTheCardAndRedrawsOnlyItsGallery() {
        val diff = DetailsDiffCallback(listOf(card(false)), listOf(card(true)))

        assertTrue(diff.areItemsTheSame(0, 0))
        assertFalse(diff.areContentsTheSame(0, 0))
        // The payload types must come in exactly this order: OTHER first, then GALLERY.
        assertEquals(listOf(DetailsChangePayloadType.OTHER, DetailsChangePayloadType.GALLERY),
            (diff.getChangePayload(0, 0) as DetailsChangePayload).payloadTypes)
    }

    @Test
    fun anExpandedCardIsAChangeWithoutGalleryRedraw() {
        // isExpanded is set after the card is built, so both lists hold otherwise equal
        // unwishlisted cards.
        val expanded = card(false).apply { isExpanded = true }
        val diff = DetailsDiffCallback(listOf(card(false)), listOf(expanded))

        assertFalse(diff.areContentsTheSame(0, 0))
        assertEquals(listOf(DetailsChangePayloadType.OTHER), (diff.getChangePayload(0, 0) as DetailsChangePayload).payloadTypes)
    }
}

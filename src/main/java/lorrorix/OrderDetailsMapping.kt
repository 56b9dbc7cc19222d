/*
 * Converts a BookingAction into a checkout intent, logging any ModelError under the sdk category
 * and returning null instead.
 */
package lorrorix

import app.booking.nav.BookingAction
import app.errors2.logThrowable
import com.teldevo.feature.lorrorix.LorroRixErrorCategory
import com.teldevo.sdk.model.error.ModelError

fun BookingAction.mapOrderDetails() = try {
    toCheckoutIntent()
} catch (error: ModelError) {
    error.logThrowable(LorroRixErrorCategory.sdk)
    null
}

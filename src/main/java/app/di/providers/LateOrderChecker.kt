/*
 * Reports whether an order was created after a fixed cutoff date, but only while the
 * BookingSharing flag is enabled in remote config.
 */
package app.di.providers

import app.config2.DataLoader
import app.config2.isConfigEnabled
import app.context.toLocalDate
import app.debugutil.FeatureFlag.BookingSharing
import com.teldevo.shared.common.model.orders.Order
import java.time.LocalDate

class LateOrderChecker(private val remoteConfig: DataLoader) {

    fun isCreatedAfterCutoff(order: Order): Boolean {
        // A missing created date makes the chain null, which is not equal to true, so it yields
        // false.
        return remoteConfig.isConfigEnabled(BookingSharing) &&
                order.createdDate?.toLocalDate()?.isAfter(CUTOFF_DATE) == true
    }

    private companion object {
        private val CUTOFF_DATE: LocalDate = LocalDate.of(2022, 10, 26)
    }
}

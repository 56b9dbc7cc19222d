/*
 * Holds the optional check-in date and provider name for a provider check-in route, and can derive
 * them from an order.
 */
package app.args

import com.teldevo.shared.common.model.orders.Order
import java.util.Date

interface ProviderCheckInNav : RouteFactory<ProviderCheckInNav.ProviderCheckInArgs> {
    data class ProviderCheckInArgs(
        val checkInDate: Date?,
        val providerName: String?,
    ) {
        companion object {
            /**
             * A null order gives ProviderCheckInArgs with both fields null instead of failing.
             */
            fun fromOrder(order: Order?): ProviderCheckInArgs {
                // Both fields are read through safe calls, so a non-null order passes its checkIn
                // and providerName through unchanged.
                return ProviderCheckInArgs(
                    checkInDate = order?.checkIn,
                    providerName = order?.providerName,
                )
            }
        }
    }
}

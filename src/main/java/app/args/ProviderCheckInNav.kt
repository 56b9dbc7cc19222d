package app.args

import com.teldevo.shared.common.model.orders.Order
import java.util.Date

interface ProviderCheckInNav : NavArgs {
    data class Arguments(
        val checkInDate: Date?,
        val providerName: String?,
    ) {
        companion object {
            /**
             * A null order gives Arguments with both fields null instead of failing.
             */
            fun fromOrder(order: Order?): Arguments {
                return Arguments(
                    checkInDate = order?.checkIn,
                    providerName = order?.providerName,
                )
            }
        }
    }
}

/*
 * Adapts an OrderCost to PriceBreakdown for the cost breakdown builder, forwarding each property
 * to the wrapped order on every read without caching. Two properties differ from straight
 * forwarding: serviceFees turns null into an empty list, and cancellationInfo is fixed to null, so
 * no cancellation row is built from an order.
 */
package price.breakdown

import app.booking.PriceBreakdown
import com.teldevo.shared.common.model.orders.OrderCost
import com.teldevo.shared.common.model.price.CancellationInfo
import com.teldevo.shared.common.model.price.PaymentInstallments
import com.teldevo.shared.common.model.price.PriceInfo
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes the constructor property origin, so OrderCost must be a type that Parcelize can
 * put in a parcel.
 */
@Parcelize
class OrderCostSource(private val origin: OrderCost) : PriceBreakdown {

    override val bookedServices: List<PriceInfo>?
        get() = origin.bookedServices

    override val deposits: List<PriceInfo>?
        get() = origin.getDeposits()

    override val feesOnArrival: List<PriceInfo>?
        get() = origin.feesOnArrival

    override val includedDeposits: List<PriceInfo>?
        get() = origin.getIncludedDeposits()

    override val includedFees: List<PriceInfo>?
        get() = origin.includedFees

    override val includedServices: List<PriceInfo>?
        get() = origin.includedServices

    override val paymentFee: PriceInfo?
        get() = origin.paymentFee

    override val price: PriceInfo?
        get() = origin.price

    override val serviceFees: List<PriceInfo>
        get() = origin.serviceFees.orEmpty()

    override val specialFeesOnArrival: List<PriceInfo>?
        get() = origin.specialFeesOnArrival

    override val travelPrice: PriceInfo?
        get() = origin.travelPrice

    override val paymentInstallments: PaymentInstallments?
        get() = origin.installments

    override val cancellationInfo: CancellationInfo?
        get() = null
}

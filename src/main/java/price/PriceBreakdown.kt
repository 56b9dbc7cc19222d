/*
 * Adapts optional price details and an optional booking policy to the app.booking.PriceBreakdown
 * interface. Every property is recomputed from priceData on each read. When priceData is null,
 * single prices come out as null and lists come out empty. Two private helpers turn
 * PriceDetailsItem values into PriceInfo, and cancellation data comes only from the policy.
 */
package price

import app.booking.details.BookingDetails2
import app.pricing.PriceDetails2
import app.pricing.PriceDetailsItem
import com.teldevo.shared.common.model.price.CancellationInfo
import com.teldevo.shared.common.model.price.PaymentInstallments
import com.teldevo.shared.common.model.price.PriceInfo
import kotlinx.parcelize.Parcelize
import legal.policy.HtmlContent
import legal.policy.LinkContent
import legal.policy.extractHtml
import java.time.LocalDate

@Parcelize
class PriceBreakdown(
    private val priceData: PriceDetails2?,
    private val policy: BookingDetails2? = null
) : app.booking.PriceBreakdown {

    /**
     * Always returns an object, and all three parts are null when priceData is null.
     */
    override val paymentInstallments: PaymentInstallments
        get() = PaymentInstallments(
            priceData?.payNow?.toPriceInfo(),
            priceData?.payLater?.toPriceInfo(),
            priceData?.payAtProperty?.toPriceInfo()
        )

    override val cancellationInfo: CancellationInfo?
        get() {
            // Returns null when there is no policy or no cancellation. A cancellation that has
            // neither freeUntil nor details still yields an object with two nulls.
            val policy = policy ?: return null
            val cancellation = policy.cancellation ?: return null
            return CancellationInfo(
                cancellation.freeUntil?.let {
                    // LocalDate.of expects the month as 1 to 12 and throws DateTimeException for
                    // an invalid date such as April 31.
                    LocalDate.of(
                        it.year,
                        it.month,
                        it.day
                    )
                },
                cancellation.details?.extractHtml()
            )
        }

    override val bookedServices: List<PriceInfo>
        get() = priceData?.bookedServices.toPriceInfos()

    /**
     * Deposit lists come from the services inside their wrapper, so a missing wrapper or a missing
     * list both give an empty result.
     */
    override val deposits: List<PriceInfo>
        get() = priceData?.deposits?.services.toPriceInfos()

    override val feesOnArrival: List<PriceInfo>
        get() = priceData?.feesOnArrival.toPriceInfos()

    override val includedDeposits: List<PriceInfo>
        get() = priceData?.includedDeposits?.services.toPriceInfos()

    override val includedFees: List<PriceInfo>
        get() = priceData?.includedFees.toPriceInfos()

    override val includedServices: List<PriceInfo>
        get() = priceData?.includedServices.toPriceInfos()

    override val paymentFee: PriceInfo?
        get() = priceData?.paymentFee?.toPriceInfo()

    /**
     * Uses the base price without extras; the travel price is exposed separately.
     */
    override val price: PriceInfo?
        get() = priceData?.basePriceWithoutExtras?.toPriceInfo()

    override val serviceFees: List<PriceInfo>
        get() = priceData?.serviceFees.toPriceInfos()

    override val specialFeesOnArrival: List<PriceInfo>
        get() = priceData?.specialFeesOnArrival.toPriceInfos()

    override val travelPrice: PriceInfo?
        get() = priceData?.travelPrice?.toPriceInfo()

    /**
     * Keeps the item order and maps a null list to an empty list, never to null.
     */
    private fun List<PriceDetailsItem>?.toPriceInfos(): List<PriceInfo> {
        if (this == null) {
            return emptyList()
        }
        return this.map { item ->
            item.toPriceInfo()
        }
    }

    /**
     * HtmlContent fills only the first field and LinkContent fills only the last, while any other
     * or absent details leave both null. The price label is null when the item has no price.
     */
    private fun PriceDetailsItem.toPriceInfo(): PriceInfo {
        // The details are either HTML text or a link; the fourth field is left empty.
        return PriceInfo(
            (this.details as? HtmlContent)?.value,
            this.label,
            this.price?.label,
            null,
            ((details as? LinkContent)?.link)?.value
        )
    }

}

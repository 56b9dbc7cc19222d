package app.booking

import android.os.Parcelable

import com.teldevo.shared.common.model.price.CancellationInfo
import com.teldevo.shared.common.model.price.PaymentInstallments
import com.teldevo.shared.common.model.price.PriceInfo

/**
 * Implementations must be writable to a Parcel. The list properties are typed, so their element
 * types are checked at compile time.
 */
interface PriceBreakdown : Parcelable {
    val price: PriceInfo?

    val travelPrice: PriceInfo?

    val includedFees: List<PriceInfo>?

    val feesOnArrival: List<PriceInfo>?

    val specialFeesOnArrival: List<PriceInfo>?

    val serviceFees: List<PriceInfo>

    val bookedServices: List<PriceInfo>?

    val includedServices: List<PriceInfo>?

    val deposits: List<PriceInfo>?

    val includedDeposits: List<PriceInfo>?

    val cancellationInfo: CancellationInfo?

    val paymentInstallments: PaymentInstallments?

    val paymentFee: PriceInfo?
}

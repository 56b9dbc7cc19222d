package app.booking;

import android.os.Parcelable;

import com.teldevo.shared.common.model.price.CancellationInfo;
import com.teldevo.shared.common.model.price.PaymentInstallments;
import com.teldevo.shared.common.model.price.PriceInfo;

import java.util.List;

/**
 * Implementations must be writable to a Parcel. The list getters are raw, so their element types
 * are not checked at compile time.
 */
public interface PriceBreakdown extends Parcelable {
    PriceInfo getPrice();

    PriceInfo getTravelPrice();

    List getIncludedFees();

    List getFeesOnArrival();

    List getSpecialFeesOnArrival();

    List getServiceFees();

    List getBookedServices();

    List getIncludedServices();

    List getDeposits();

    List getIncludedDeposits();

    CancellationInfo getCancellationInfo();

    PaymentInstallments getPaymentInstallments();

    PriceInfo getPaymentFee();
}

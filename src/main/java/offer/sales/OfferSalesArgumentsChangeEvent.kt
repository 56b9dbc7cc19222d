/*
 * Event carrying a freshly loaded SalesArguments snapshot, parceled as one nested Parcelable and
 * rebuilt by CREATOR.
 */
package offer.sales

import android.os.Parcel
import android.os.Parcelable

data class OfferSalesArgumentsChangeEvent(
    internal val salesArguments: SalesArguments
): OfferEvent() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This is the only value written, so createFromParcel must read exactly one parcelable
        // back.
        dest.writeParcelable(salesArguments, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferSalesArgumentsChangeEvent> = object : Parcelable.Creator<OfferSalesArgumentsChangeEvent> {
            // This class's loader resolves the concrete SalesArguments subtype, and the !! throws
            // if the parcel held null there.
            override fun createFromParcel(source: Parcel): OfferSalesArgumentsChangeEvent =
                    OfferSalesArgumentsChangeEvent(source.readParcelable<SalesArguments>(OfferSalesArgumentsChangeEvent::class.java.classLoader)!!)

            override fun newArray(size: Int): Array<OfferSalesArgumentsChangeEvent?> = arrayOfNulls(size)
        }
    }
}

/*
 * Carries one voucher's fields between Android components by writing them to a Parcel in a fixed
 * order and reading them back through VoucherCreator in exactly that order. A Parcel stores no
 * field names, so the write and read sequences must stay aligned field for field; adding, removing
 * or reordering a property means changing both. A nullable nested object gets an int flag before
 * its data, while nullable strings rely on the Parcel's own null handling.
 */
package app.account

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import app.data2.UrlString

data class Voucher(
    val label: String?,
    val code: String,
    val uref: String,
    val groupName: VoucherGroupName,
    val createdAtInMs: Long,
    val expirationInMs: Long,
    val minAmount: Double,
    val minAmountInEur: Double,
    val currencyCode: String,
    val status: VoucherStatus,
    val userProviderBookingId: String?,
    val tosUrl: UrlString?,
    val calculator: VoucherCalculator,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
        out.writeString(code)
        out.writeString(uref)
        groupName.writeToParcel(out, flags)
        out.writeLong(createdAtInMs)
        out.writeLong(expirationInMs)
        out.writeDouble(minAmount)
        out.writeDouble(minAmountInEur)
        out.writeString(currencyCode)
        status.writeToParcel(out, flags)
        out.writeString(userProviderBookingId)
        // A lone 0 marks a missing tosUrl; a 1 is followed by the url's own data, which
        // createFromParcel reads only after it sees a non-zero flag.
        when (tosUrl) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                tosUrl.writeToParcel(out, flags)
            }
        }

        // Written together with its class, so readParcelable can pick the CREATOR of the concrete
        // VoucherCalculator subtype when reading.
        out.writeParcelable(calculator, flags)
    }

    class VoucherCreator : Parcelable.Creator<Voucher> {
        override fun createFromParcel(parcel: Parcel): Voucher {
            // The non-null assertions throw if code, uref or currencyCode read back as null, which
            // only happens when this sequence and writeToParcel disagree.
            return Voucher(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcelableCreator<VoucherGroupName>().createFromParcel(parcel),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcelableCreator<VoucherStatus>().createFromParcel(parcel),
                parcel.readString(),
                when (parcel.readInt()) {
                    0 -> null
                    else -> UrlString.CREATOR.createFromParcel(parcel)
                },
                parcel.readParcelable<VoucherCalculator>(Voucher::class.java.classLoader)!!,
            )
        }

        override fun newArray(size: Int): Array<Voucher?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Voucher> = VoucherCreator()
    }
}

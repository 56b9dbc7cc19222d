/*
 * Parcelable holder for a nullable voucher code, compared and hashed by that code alone.
 */
package voucher

import android.os.Parcel
import android.os.Parcelable

class ExternalVoucherResult(val voucherCode: String?) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The parcel carries only this string, which createFromParcel reads back. Any added field
        // must be written and read in the same order.
        out.writeString(voucherCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ExternalVoucherResultCreator : Parcelable.Creator<ExternalVoucherResult> {
        override fun createFromParcel(parcel: Parcel): ExternalVoucherResult {
            return ExternalVoucherResult(parcel.readString())
        }

        override fun newArray(size: Int): Array<ExternalVoucherResult?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExternalVoucherResult) return false

        if (voucherCode != other.voucherCode) return false

        return true
    }

    override fun hashCode(): Int {
        // A null code hashes to 0, which matches equals treating two null codes as equal.
        return voucherCode?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ExternalVoucherResult(voucherCode=$voucherCode)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExternalVoucherResult> = ExternalVoucherResultCreator()
    }
}

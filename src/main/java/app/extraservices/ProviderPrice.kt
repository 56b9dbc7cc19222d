/*
 * Holds one provider id and one amount as strings, with equality and hash based on both fields.
 * Its text form "providerId-amount" fits one pair of the validator's pattern when neither part
 * contains a hyphen or colon. It parcels as two strings in that order, and the creator reads them
 * back in the same order.
 */
package app.extraservices

import android.os.Parcel
import android.os.Parcelable

class ProviderPrice(val providerId: String, val amount: String) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ProviderPrice> = ProviderPriceCreator()
  }

  class ProviderPriceCreator : Parcelable.Creator<ProviderPrice> {
    override fun createFromParcel(parcel: Parcel): ProviderPrice {
      // If either string reads back as null, the non-null assertion throws a NullPointerException.
      return ProviderPrice(parcel.readString()!!, parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<out ProviderPrice?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(providerId)
    out.writeString(amount)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProviderPrice) return false

    if (providerId != other.providerId) return false
    if (amount != other.amount) return false

    return true
  }

  override fun hashCode(): Int {
    var result = providerId.hashCode()
    result = 31 * result + amount.hashCode()
    return result
  }

  override fun toString(): String = "$providerId-$amount"
}

/*
 * Carries the settings a checkout starts from through a Parcel. Booleans travel as ints, 1 or 0,
 * and are read back as true when nonzero; createFromParcel reads fields in exactly the order
 * writeToParcel writes them.
 */
package app.checkout

import android.os.Parcel
import android.os.Parcelable
import app.data2.ParcelableValue
import app.search.parameters.SearchParameters

public data class CheckoutConfig(
  val offerId: String,
  val clickId: String,
  val searchParameters: SearchParameters,
  val isV2SalesArgumentsEnabled: Boolean,
  val isCustomTabSupportEnabled: Boolean,
  val powerUserId: ParcelableValue?
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeString(offerId)
      writeString(clickId)
      writeParcelable(searchParameters, flags)
      writeInt(if (isV2SalesArgumentsEnabled) 1 else 0)
      writeInt(if (isCustomTabSupportEnabled) 1 else 0)
      writeParcelable(powerUserId, flags)
    }
  }

  /**
   * Suppresses the warning for the classloader-only readParcelable overload, deprecated on newer
   * Android releases.
   */
  @Suppress("DEPRECATION")
  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<CheckoutConfig> = object : Parcelable.Creator<CheckoutConfig> {
      // Missing ids or search parameters throw IllegalArgumentException; only powerUserId may come
      // back null.
      override fun createFromParcel(parcel: Parcel): CheckoutConfig = CheckoutConfig(
        offerId = requireNotNull(parcel.readString()),
        clickId = requireNotNull(parcel.readString()),
        searchParameters = requireNotNull(parcel.readParcelable(CheckoutConfig::class.java.classLoader)),
        isV2SalesArgumentsEnabled = parcel.readInt() != 0,
        isCustomTabSupportEnabled = parcel.readInt() != 0,
        powerUserId = parcel.readParcelable(CheckoutConfig::class.java.classLoader)
      )

      override fun newArray(size: Int): Array<CheckoutConfig?> = arrayOfNulls(size)
    }
  }
}

/*
 * Singleton validator whose regex accepts colon-separated pairs, each made of two non-empty runs
 * joined by one hyphen, with no other hyphen or colon in either run. For example, "a-10:b-5"
 * matches, while "a-10:" and "a-b-c" do not. Parcelling writes a placeholder int, and the creator
 * reads it back and returns the same object.
 */
package app.extraservices

import android.os.Parcel
import android.os.Parcelable
import app.extensions.SearchPattern

object ExtraServicesValidator : SearchPattern {
  // One or more "providerId-amount" pairs separated by ':'
  override fun pattern(): Regex = Regex("""^([^-:]+-[^-:]+)(:[^-:]+-[^-:]+)*$""")

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(1)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ExtraServicesValidator) return false

    return true
  }

  override fun hashCode(): Int = 807259749

  override fun toString(): String = "ExtraServicesValidator"

  @JvmField
  val CREATOR: Parcelable.Creator<ExtraServicesValidator> = ExtraServicesValidatorCreator()

  class ExtraServicesValidatorCreator : Parcelable.Creator<ExtraServicesValidator> {
    override fun createFromParcel(parcel: Parcel): ExtraServicesValidator {
      // Reading the int written by writeToParcel keeps the parcel position in step with what was
      // written.
      parcel.readInt()
      return ExtraServicesValidator
    }

    override fun newArray(size: Int): Array<out ExtraServicesValidator?> {
      return arrayOfNulls(size)
    }
  }
}

/*
 * An ordered list of ProviderPrice entries that parcels as a count followed by each entry. Its
 * text form joins the entries with ':', so ids a and b with amounts 10 and 5 give "a-10:b-5". The
 * creator reads the count first and then that many entries, so an empty list writes 0 and reads
 * back as an empty list. Equality and hash follow the list.
 */
package app.extraservices

import android.os.Parcel
import android.os.Parcelable

class ServiceList(private val elements: List<ProviderPrice>) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ServiceList> = ServiceListCreator()
  }

  class ServiceListCreator : Parcelable.Creator<ServiceList> {
    override fun createFromParcel(parcel: Parcel): ServiceList {
      val countElements = parcel.readInt()
      // The count only sizes the ArrayList up front. A negative count would make the ArrayList
      // constructor throw IllegalArgumentException.
      return ServiceList(ArrayList<ProviderPrice>(countElements).apply {
        repeat(countElements) {
          add(ProviderPrice.CREATOR.createFromParcel(parcel))
        }
      })
    }

    override fun newArray(size: Int): Array<out ServiceList?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(elements.size)
    elements.forEach {
      it.writeToParcel(out, flags)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ServiceList) return false

    if (elements != other.elements) return false

    return true
  }

  override fun hashCode(): Int = elements.hashCode()

  override fun toString(): String {
    return elements.joinToString(":") { it.toString() }
  }
}

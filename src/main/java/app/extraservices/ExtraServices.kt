/*
 * Wraps a ServiceList as a search parameter. Its value is the list's colon-joined text, and its
 * descriptor names it "extraServices" as a single-value parameter that ExtraServicesValidator
 * checks. Parcelling writes only the list, so the creator rebuilds the wrapper by reading a
 * ServiceList back from the same parcel.
 */
package app.extraservices

import android.os.Parcel
import android.os.Parcelable
import app.search.parameters.SearchParameterBase
import app.search.parameters.SearchParameterDescriptor
import app.search.parameters.SearchParameterType

class ExtraServices(private val services: ServiceList) : SearchParameterBase() {
  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    services.writeToParcel(out, flags)
  }

  /**
   * Each read builds a new descriptor object through createDescriptor, so two reads never return
   * the same instance.
   */
  override val descriptor: SearchParameterDescriptor
    get() = createDescriptor()

  override val value: String
    get() = services.toString()

  companion object {
    fun createDescriptor() = SearchParameterDescriptor("extraServices", SearchParameterType.SINGLE, ExtraServicesValidator)

    @JvmField
    val CREATOR: Parcelable.Creator<ExtraServices> = ExtraServicesCreator()
  }

  class ExtraServicesCreator : Parcelable.Creator<ExtraServices> {
    override fun createFromParcel(parcel: Parcel): ExtraServices {
      return ExtraServices(ServiceList.CREATOR.createFromParcel(parcel))
    }

    override fun newArray(size: Int): Array<out ExtraServices?> {
      return arrayOfNulls(size)
    }
  }
}

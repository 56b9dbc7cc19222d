/*
 * Lists the tags a TaggedValue may carry, each with a short string used in its text form.
 */
package app.tagging

import android.os.Parcel
import android.os.Parcelable

enum class ValueTag(val value: String) : Parcelable {
  FORCED("a"),
  BOOSTED("d");
  
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ValueTag> = ValueTagCreator()
  }
  
  override fun describeContents() = 0
  /**
   * Written by constant name, which valueOf in the creator resolves; an unknown name throws there.
   */
  override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)
  
  class ValueTagCreator : Parcelable.Creator<ValueTag> {
    override fun createFromParcel(parcel: Parcel) = parcel.readString()!!.let { ValueTag.valueOf(it) }
    override fun newArray(size: Int) = arrayOfNulls<ValueTag>(size)
  }
}

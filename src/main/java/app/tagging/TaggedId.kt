/*
 * Makes a tagged value into a single-valued search parameter named id. Its text value is the
 * TaggedValue's toString, tags included, and its parcel form is exactly the TaggedValue's, so the
 * creator reads it straight back.
 */
package app.tagging

import android.os.Parcel
import android.os.Parcelable
import app.search.parameters.SearchParameterBase
import app.search.parameters.SearchParameterDescriptor
import app.search.parameters.SearchParameterType
import search.validation.DefaultOptions

class TaggedId(
  private val id: TaggedValue
) : SearchParameterBase() {
  /**
   * A new descriptor is built on each read.
   */
  override val descriptor get() = createDescriptor()
  override val value get() = id.toString()
  
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TaggedId> = TaggedIdCreator()
    
    fun createDescriptor() =
      SearchParameterDescriptor(
        name = "id",
        type = SearchParameterType.SINGLE,
        validator = DefaultOptions.DEFAULT
      )
  }
  
  override fun describeContents() = 0
  /**
   * Writes no data of its own.
   */
  override fun writeToParcel(out: Parcel, flags: Int) = id.writeToParcel(out, flags)
  
  class TaggedIdCreator : Parcelable.Creator<TaggedId> {
    override fun createFromParcel(parcel: Parcel) =
      TaggedId(TaggedValue.CREATOR.createFromParcel(parcel))
    
    override fun newArray(size: Int) = arrayOfNulls<TaggedId>(size)
  }
}

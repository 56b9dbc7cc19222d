/*
 * Pairs a string with a set of tags, compares and hashes by both, renders the tags as @-suffixes,
 * and writes itself to a Parcel as the string, a count, then each tag.
 */
package app.tagging

import android.os.Parcel
import android.os.Parcelable

class TaggedValue(
  private val value: String,
  private val tags: Set<ValueTag>
) : Parcelable {
  override fun equals(other: Any?) =
    when {
      this === other -> true
      other !is TaggedValue -> false
      else -> when {
        value != other.value -> false
        tags != other.tags -> false
        else -> true
      }
    }
  
  /**
   * Consistent with equals, which compares the same two fields.
   */
  override fun hashCode() = value.hashCode() * 31 + tags.hashCode()
  
  /**
   * The suffix order is fixed, not the set's order: "x" with both tags prints x@d@a.
   */
  override fun toString() =
    value.let { result ->
      when {
        ValueTag.BOOSTED in tags -> result + "@" + ValueTag.BOOSTED.value
        else -> result
      }
    }.let { result ->
      when {
        ValueTag.FORCED in tags -> result + "@" + ValueTag.FORCED.value
        else -> result
      }
    }
  
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TaggedValue> = TaggedValueCreator()
  }
  
  override fun describeContents() = 0
  
  override fun writeToParcel(out: Parcel, flags: Int) =
    out.let {
      it.writeString(value)
      // The count tells the creator how many tags to read back.
      it.writeInt(tags.size)
      tags.forEach { tag -> tag.writeToParcel(it, flags) }
    }
  
  class TaggedValueCreator : Parcelable.Creator<TaggedValue> {
    /**
     * Reads in write order; throws if the string is null; duplicate tags collapse in the set.
     */
    override fun createFromParcel(parcel: Parcel) =
      TaggedValue(
        value = parcel.readString()!!,
        tags = parcel.readInt().let { size ->
          LinkedHashSet<ValueTag>(size).also { tags ->
            repeat(size) { tags += ValueTag.CREATOR.createFromParcel(parcel) }
          }
        }
      )
    
    override fun newArray(size: Int) = arrayOfNulls<TaggedValue>(size)
  }
}

/*
 * Describes one tagged piece of a paragraph, keyed by its template placeholder, and carries it
 * through Parcels. The parcel order is key, text, type, then a 0/1 link flag followed by the link
 * data when the flag is 1. createFromParcel must read the fields in exactly that order.
 */
package app.data2

import android.os.Parcel
import android.os.Parcelable

data class ParagraphPart(
    val key: ParagraphPartKey,
    val text: String,
    val type: String,
    val link: UrlString?
): Parcelable {
  override fun describeContents(): Int {
      return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    key.writeToParcel(parcel, flags)
    parcel.writeString(text)
    parcel.writeString(type)
    if(link == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      link.writeToParcel(parcel, flags)
    }
  }

  companion object CREATOR : Parcelable.Creator<ParagraphPart> {
    override fun createFromParcel(parcel: Parcel): ParagraphPart {
      return ParagraphPart(
              key = ParagraphPartKey.CREATOR.createFromParcel(parcel),
              text = parcel.readString()!!,
              type = parcel.readString()!!,
              link = parcel.readInt()
      .let { if(it == 0) null else {UrlString.CREATOR.createFromParcel(parcel) }})
    }

    override fun newArray(size: Int): Array<ParagraphPart?> {
      return arrayOfNulls(size)
    }
  }
}

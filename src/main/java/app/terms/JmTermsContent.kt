/*
 * Wraps a non-empty list of paragraphs as a Parcelable. It is written as the count followed by
 * each paragraph in order.
 */
package app.terms

import android.os.Parcel
import android.os.Parcelable
import app.data2.Paragraph

data class JmTermsContent(val paragraphs: List<Paragraph>) : Parcelable {

  init {
    require(paragraphs.isNotEmpty())
  }

  override fun describeContents(): Int = 0
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(paragraphs.size)
    paragraphs.forEach { it.writeToParcel(out, flags) }
  }

  internal class JmTermsContentCreator : Parcelable.Creator<JmTermsContent> {
    /**
     * List calls createFromParcel once per counted item, in order. A count of 0 fails the init
     * check.
     */
    override fun createFromParcel(p: Parcel) = JmTermsContent(paragraphs = List(p.readInt()) {
      Paragraph.CREATOR.createFromParcel(p)
    })
    override fun newArray(size: Int) = arrayOfNulls<JmTermsContent?>(size)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<JmTermsContent> = JmTermsContentCreator()
  }
}

/*
 * Groups optional provider terms, two URL links and paragraph content into one Parcelable that
 * must hold at least one of them. Each field is parcelled as an int presence flag followed by its
 * own data. The creator reads the fields back in the same order.
 */
package app.terms

import android.os.Parcel
import android.os.Parcelable
import app.data2.UrlString

data class JmTerms(
  val provider: JmProviderTerms?,
  val general: UrlString?,
  val privacy: UrlString?,
  val content: JmTermsContent?
) : Parcelable {

  init {
    // Throws IllegalArgumentException when all four are null. This also applies to a parcel whose
    // four flags all read 0.
    require(provider != null || general != null || privacy != null || content != null)
  }

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    if (provider == null) out.writeInt(0) else {
      out.writeInt(1)
      provider.writeToParcel(out, flags)
    }

    if (general == null) out.writeInt(0) else {
      out.writeInt(1)
      general.writeToParcel(out, flags)
    }

    if (privacy == null) out.writeInt(0) else {
      out.writeInt(1)
      privacy.writeToParcel(out, flags)
    }

    if (content == null) out.writeInt(0) else {
      out.writeInt(1)
      content.writeToParcel(out, flags)
    }
  }

  internal class JmTermsCreator : Parcelable.Creator<JmTerms> {
    /**
     * The flags must be read in the order writeToParcel writes them: provider, general, privacy,
     * content. Swapping any two would make a value's data be read as a flag.
     */
    override fun createFromParcel(p: Parcel) = JmTerms(
      provider = if (p.readInt() == 0) null else JmProviderTerms.CREATOR.createFromParcel(p),
      general = if (p.readInt() == 0) null else UrlString.CREATOR.createFromParcel(p),
      privacy = if (p.readInt() == 0) null else UrlString.CREATOR.createFromParcel(p),
      content = if (p.readInt() == 0) null else JmTermsContent.CREATOR.createFromParcel(p)
    )
    override fun newArray(size: Int) = arrayOfNulls<JmTerms?>(size)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<JmTerms> = JmTermsCreator()
  }

}

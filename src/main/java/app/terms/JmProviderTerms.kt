/*
 * Holds a provider name and optional policy content as a Parcelable. The name is written as a
 * string, followed by the nested parcelable, and is read back in that order.
 */
package app.terms

import android.os.Parcel
import android.os.Parcelable
import legal.policy.PolicyContent

data class JmProviderTerms(val providerName: String, val details: PolicyContent?) : Parcelable {

  override fun describeContents() = 0
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(providerName)
    out.writeParcelable(details, flags)
  }

  internal class JmProviderTermsCreator : Parcelable.Creator<JmProviderTerms> {
    override fun createFromParcel(p: Parcel) =
      JmProviderTerms(providerName = p.readString()!!, details = p.readParcelable<PolicyContent?>(JmProviderTerms::class.java.classLoader))
    override fun newArray(size: Int) = arrayOfNulls<JmProviderTerms?>(size)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<JmProviderTerms> = JmProviderTermsCreator()
  }
}

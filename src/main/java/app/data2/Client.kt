/*
 * Parcelable value holding a client's name, campaign id and power-user value, with field-by-field
 * equality and hashing.
 */
package app.data2

import android.os.Parcel
import android.os.Parcelable

class Client(
  val name: String,
  val campaignId: String,
  val powerUserId: ParcelableValue
) : Parcelable {
  companion object CREATOR : Parcelable.Creator<Client> {
    /**
     * Reads the fields in the order writeToParcel writes them; a null string or parcelable throws
     * NullPointerException through !!.
     */
    override fun createFromParcel(parcel: Parcel): Client {
      return Client(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable<ParcelableValue>(Client::class.java.classLoader)!!
      )
    }

    override fun newArray(size: Int): Array<Client?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Client) return false
    if (name != other.name) return false
    if (campaignId != other.campaignId) return false
    if (powerUserId != other.powerUserId) return false
    return true
  }

  /**
   * Combines the same three fields that equals compares, so equal clients hash alike.
   */
  override fun hashCode(): Int {
    var result = name.hashCode()
    result = 31 * result + campaignId.hashCode()
    result = 31 * result + powerUserId.hashCode()
    return result
  }

  /**
   * The write order name, campaignId, powerUserId must stay in step with createFromParcel.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(name)
    out.writeString(campaignId)
    out.writeParcelable(powerUserId, flags)
  }

  override fun toString(): String {
    return "Client(name=$name, campaignId=$campaignId, powerUserId=$powerUserId)"
  }
}

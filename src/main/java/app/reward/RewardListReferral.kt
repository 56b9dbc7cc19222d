/*
 * Referral record of channel, campaign, deeplink, referrer type and uref; all are plain strings
 * except the UrlString deeplink, and it is made Parcelable by hand.
 */
package app.reward

import android.os.Parcel
import android.os.Parcelable
import app.data2.UrlString

data class RewardListReferral(
    val channel: String,
    val campaign: String,
    val deeplink: UrlString,
    val referrerType: String,
    val referrerUref: String
) : Parcelable {

    class RewardListReferralCreator : Parcelable.Creator<RewardListReferral> {
        override fun newArray(size: Int): Array<RewardListReferral?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): RewardListReferral =
            RewardListReferral(
                    channel = parcel.readString(),
                    campaign = parcel.readString(),
                    deeplink = UrlString.CREATOR.createFromParcel(parcel),
                    referrerType = parcel.readString(),
                    referrerUref = parcel.readString()
            )
    }

    override fun describeContents(): Int = 0

    /**
     * Fields are written in constructor order, with the deeplink in the middle through its own
     * writeToParcel; createFromParcel reads in this same sequence, so reordering either side
     * shifts every later string.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(channel)
        out.writeString(campaign)
        deeplink.writeToParcel(out, flags)
        out.writeString(referrerType)
        out.writeString(referrerUref)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardListReferral> = RewardListReferralCreator()
    }
}

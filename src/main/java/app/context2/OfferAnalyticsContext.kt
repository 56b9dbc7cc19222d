/*
 * Carries an offer's analytics string, schema and optional count as a named context that can cross
 * a Parcel, with writeToParcel and Creator sharing one field order.
 */
package app.context2

import android.os.Parcel
import android.os.Parcelable
import app.tracking.NamedContext
import com.teldevo.shared.common.model.offers.Offer

class OfferAnalyticsContext private constructor(
    val analytics: String?,
    val analyticsSchema: String?,
    val count: Int?,
) : NamedContext, Parcelable {
    override fun getName(): String = OfferAnalyticsContext::class.java.name

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(analytics)
        dest.writeString(analyticsSchema)
        // A leading flag marks whether the count follows
        if (count == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(count)
        }
    }

    companion object {
        /**
         * Exposed as a static field because the Android framework looks up CREATOR on Parcelable
         * classes.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OfferAnalyticsContext> = Creator()

        fun fromOffer(offer: Offer?, count: Int? = null): OfferAnalyticsContext? {
            val analytics = offer?.analytics?.toString()
            val analyticsSchema = offer?.analyticsSchema

            // Analytics and schema must both be present; count is passed through and may stay
            // null.
            return if (analytics != null && analyticsSchema != null) {
                OfferAnalyticsContext(analytics, analyticsSchema, count)
            } else {
                null
            }
        }
    }

    class Creator : Parcelable.Creator<OfferAnalyticsContext> {
        override fun createFromParcel(parcel: Parcel): OfferAnalyticsContext {
            // Arguments are read left to right, matching the write order; a count of 5 was written
            // as 1 then 5, while null was written as a lone 0.
            return OfferAnalyticsContext(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<OfferAnalyticsContext?> = arrayOfNulls(size)
    }
}

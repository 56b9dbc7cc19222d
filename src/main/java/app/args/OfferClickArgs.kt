/*
 * Carries an offer click's identifiers, its search parameters and two optional analytics contexts
 * through a Parcel for a route. writeToParcel writes the five values in a fixed order, and
 * ArgumentsCreator reads them in that same order. On reading, the first three are required and the
 * two contexts may be null.
 */
package app.args

import android.os.Parcel
import android.os.Parcelable
import app.context2.OfferAnalyticsContext
import app.context2.SearchFeedTracking
import com.teldevo.shared.common.search.SearchParams

interface OfferClickArgs : NavArgs, RouteFactory<OfferClickArgs.Arguments> {
    data class Arguments(
        val offerId: String,
        val clickId: String,
        val params: SearchParams,
        val offerContext: OfferAnalyticsContext?,
        val searchContext: SearchFeedTracking?,
    ) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(offerId)
            parcel.writeString(clickId)
            parcel.writeParcelable(params, flags)
            // offerContext and searchContext are themselves Parcelables; a null one is written as
            // a null marker and comes back as null, so leaving out either one is allowed.
            parcel.writeParcelable(offerContext, flags)
            parcel.writeParcelable(searchContext, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Arguments> = ArgumentsCreator()
        }

        class ArgumentsCreator : Parcelable.Creator<Arguments> {
            /**
             * offerId, clickId and params are required. A null read for any of them fails on the
             * assertion instead of building a partial Arguments.
             */
            override fun createFromParcel(parcel: Parcel) = Arguments(
                offerId = parcel.readString()!!,
                clickId = parcel.readString()!!,
                params = parcel.readParcelable(Arguments::class.java.classLoader)!!,
                offerContext = parcel.readParcelable(Arguments::class.java.classLoader),
                searchContext = parcel.readParcelable(Arguments::class.java.classLoader),
            )

            override fun newArray(size: Int) = arrayOfNulls<Arguments>(size)
        }
    }
}

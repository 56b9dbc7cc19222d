/*
 * Describes which offer a loader serves, with its search parameters, TTLs and mode, and
 * round-trips it through an Android Parcel. Being a data class, it also serves as LoaderCache's
 * map key, with equality over all four fields.
 */
package app.listing

import android.os.Parcel
import android.os.Parcelable
import app.search.parameters.SearchParameters

data class LoaderOfferConfig(
    val offerId: String,
    val searchParameters: SearchParameters,
    val ttl: LoaderOfferConfigTtl,
    val mode: EnvironmentType
) : Parcelable {

    /**
     * The write order must match the read order in createFromParcel: id, search parameters, ttl,
     * mode.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(offerId)
        out.writeParcelable(searchParameters, flags)
        ttl.writeToParcel(out, flags)
        mode.writeToParcel(out, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class OfferConfigCreator : Parcelable.Creator<LoaderOfferConfig> {

        /**
         * The !! operators throw if the parcel held a null id or null search parameters.
         */
        override fun createFromParcel(parcel: Parcel): LoaderOfferConfig {
            return LoaderOfferConfig(
                parcel.readString()!!,
                parcel.readParcelable<SearchParameters>(LoaderOfferConfig::class.java.classLoader)!!,
                LoaderOfferConfigTtl.CREATOR.createFromParcel(parcel),
                EnvironmentType.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<LoaderOfferConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoaderOfferConfig> = OfferConfigCreator()
    }
}

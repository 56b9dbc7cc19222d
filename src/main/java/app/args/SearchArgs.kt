/*
 * Defines the Parcelable arguments for a search route together with CallerType, an enum that Args
 * stores by constant name. Args serialises a feed index, the caller type, a tracking source
 * string, optional search params and shared-data id, and a gallery position. Its Parcel
 * constructor mirrors writeToParcel field for field.
 */
package app.args

import android.os.Parcel
import android.os.Parcelable
import com.teldevo.shared.common.model.SharedDataId
import com.teldevo.shared.common.model.feed.SearchFeedIndex
import com.teldevo.shared.common.search.SearchParams

interface SearchArgs : RouteFactory<SearchArgs.Args> {
    /**
     * Constants travel in parcels by name, so renaming one breaks reading older parcels, while
     * adding or reordering constants does not.
     */
    enum class CallerType {
        LIST,
        MAP,
        WISHLIST,
        COMPARISON_SEARCH,
        COMPARISON_WISHLIST,
        WISHLIST_MAP,
        TOP_OFFERS,
        VIEWED_OFFERS,
        STATIC_OFFERS,
    }

    data class Args(
        val searchFeedIndex: SearchFeedIndex,
        val callerType: CallerType,
        val sourceFoTracking: String,
        val searchParams: SearchParams? = null,
        val sharedDataId: SharedDataId? = null,
        val galleryPosition: Int = 0
    ) : Parcelable {
        /**
         * searchFeedIndex, callerType and sourceFoTracking are required and asserted with !!;
         * searchParams and sharedDataId may come back null, and galleryPosition is read last as a
         * plain int.
         */
        constructor(parcel: Parcel) : this(
            parcel.readParcelable(Args::class.java.classLoader)!!,
            CallerType.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readParcelable(Args::class.java.classLoader),
            parcel.readParcelable(Args::class.java.classLoader),
            parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(searchFeedIndex, flags)
            parcel.writeString(callerType.name)
            parcel.writeString(sourceFoTracking)
            parcel.writeParcelable(searchParams, flags)
            parcel.writeParcelable(sharedDataId, flags)
            parcel.writeInt(galleryPosition)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Args> {
            override fun createFromParcel(parcel: Parcel): Args = Args(parcel)

            override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
        }
    }
}

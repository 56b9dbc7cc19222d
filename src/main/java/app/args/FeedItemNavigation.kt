/*
 * Parcelable arguments for a feed item route: an optional search index plus two required
 * SharedDataId values, each stored as a nested Parcelable. Writing and reading use the same
 * three-slot order, and because both ids share one type, swapping them on one side would silently
 * exchange item id and session id.
 */
package app.args

import android.os.Parcel
import android.os.Parcelable
import com.teldevo.shared.common.model.SharedDataId
import com.teldevo.shared.common.model.feed.SearchFeedIndex

interface FeedItemNavigation : RouteFactory<FeedItemNavigation.FeedItemArgs> {

    data class FeedItemArgs(
        val visibleFeedItemSearchIndex: SearchFeedIndex?,
        val sharedDataId: SharedDataId,
        val searchSessionId: SharedDataId
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FeedItemArgs> = object : Parcelable.Creator<FeedItemArgs> {
                // Only the first slot may read back null; the two SharedDataId reads use !! and
                // throw if a null was written.
                override fun createFromParcel(parcel: Parcel) = FeedItemArgs(
                    parcel.readParcelable<SearchFeedIndex>(FeedItemArgs::class.java.classLoader),
                    parcel.readParcelable<SharedDataId>(FeedItemArgs::class.java.classLoader)!!,
                    parcel.readParcelable<SharedDataId>(FeedItemArgs::class.java.classLoader)!!
                )

                override fun newArray(size: Int): Array<FeedItemArgs?> = arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(visibleFeedItemSearchIndex, flags)
            dest.writeParcelable(sharedDataId, flags)
            dest.writeParcelable(searchSessionId, flags)
        }

        override fun describeContents() = 0
    }
}

/*
 * Holds a ranking description with an optional link, and writes it to and reads it from an Android
 * Parcel.
 */
package search2

import android.os.Parcel
import android.os.Parcelable
import app.data2.UrlString

data class SearchRanking(
    val description: String,
    val url: UrlString?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = SearchRankingCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(description)
            // An int flag comes before the url: 0 means null and 1 means a UrlString follows. The
            // creator reads this flag to decide whether to read a UrlString, so both sides must
            // agree on it.
            if (url == null) {
                writeInt(0)
            } else {
                writeInt(1)
                url.writeToParcel(out, flags)
            }
        }
    }

    class SearchRankingCreator : Parcelable.Creator<SearchRanking> {
        override fun createFromParcel(parcel: Parcel): SearchRanking =
            SearchRanking(
                description = parcel.readString()!!,
                url = if (parcel.readInt() == 0) {
                    null
                } else {
                    UrlString.CREATOR.createFromParcel(parcel)
                }
            )

        override fun newArray(size: Int): Array<SearchRanking?> = arrayOfNulls(size)
    }
}
